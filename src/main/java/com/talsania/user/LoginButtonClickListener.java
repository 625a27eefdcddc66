/*
 * Checks the e-mail field first and then the password, showing one snackbar for the first empty
 * field. When both are filled it sends four parameters through loginRequest, with replies going to
 * loginCallback.
 */
package com.talsania.user;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

// Checks the fields and sends the log-in request
class LoginButtonClickListener implements View.OnClickListener {
    final ShakibLoginActivity activity;

    LoginButtonClickListener(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.emailInput.getText().toString().trim().isEmpty()) {
            activity.showSnackbar(activity.rootLayout, StringDecoder.decode(""));
        } else if (activity.passwordInput.getText().toString().trim().isEmpty()) {
            activity.showSnackbar(activity.rootLayout, StringDecoder.decode(""));
        } else {
            // A fresh map on each click, so no value from an earlier attempt carries over.
            activity.params = new HashMap<>();
            activity.params.put(StringDecoder.decode(""), activity.emailInput.getText().toString());
            activity.params.put(StringDecoder.decode(""), activity.passwordInput.getText().toString());
            // The device id and push token are sent as they stand; ApiRequest turns a null one
            // into the text null.
            activity.params.put(StringDecoder.decode(""), activity.androidId);
            activity.params.put(StringDecoder.decode(""), activity.pushToken);
            activity.loginRequest.setParams(activity.params, 0);
            String baseUrl = activity.prefs.getString(StringDecoder.decode(""), "");
            activity.loginRequest.startRequest(StringDecoder.decode(""), baseUrl.concat(StringDecoder.decode("")), "", activity.loginCallback);
            // The progress indicator is shown after startRequest returns; both callback paths are
            // posted to the UI thread, so the code that hides it can't run first.
            activity.showProgress(true);
        }
    }
}
