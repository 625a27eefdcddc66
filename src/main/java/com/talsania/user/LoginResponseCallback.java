/*
 * Both paths hide the progress indicator first. Success means the reply equals one expected
 * decoded text; any other reply is treated as a server message and shown in a toast.
 */
package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

// Saves the user and opens Home on success, shows the answer otherwise
class LoginResponseCallback implements ResponseCallback {
    final ShakibLoginActivity activity;

    LoginResponseCallback(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        activity.showProgress(false);
        if (response.equals(StringDecoder.decode(""))) {
            // Each edit and commit pair writes to disk synchronously on the UI thread, one write
            // at a time; the e-mail and password are taken straight from the input fields.
            activity.userPrefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
            activity.userPrefs.edit().putString(StringDecoder.decode(""), activity.emailInput.getText().toString()).commit();
            activity.userPrefs.edit().putString(StringDecoder.decode(""), activity.passwordInput.getText().toString()).commit();
            // Reuses the activity's intent object and changes only its target class.
            activity.intent.setClass(activity.getApplicationContext(), ShakibHomeActivity.class);
            activity.startActivity(activity.intent);
            // finish removes the login screen from the back stack, so pressing back in Home
            // doesn't return here.
            activity.finish();
        } else {
            ToastUtil.show(activity.getApplicationContext(), response);
        }
    }

    @Override
    public void onError(String tag, String message) {
        activity.showProgress(false);
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
