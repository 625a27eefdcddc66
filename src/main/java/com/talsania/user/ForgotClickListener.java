/*
 * Checks the e-mail field of ShakibLoginActivity and, when it is filled, sends it through the
 * activity's reset ApiRequest with the reply going to resetCallback.
 */
package com.talsania.user;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

// Sends the password-reset request for the e-mail typed in
class ForgotClickListener implements View.OnClickListener {
    final ShakibLoginActivity activity;

    ForgotClickListener(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // trim is used only for this check: input made only of spaces counts as empty, but the
        // untrimmed text is what gets sent.
        if (activity.emailInput.getText().toString().trim().isEmpty()) {
            activity.showSnackbar(activity.rootLayout, StringDecoder.decode(""));
        } else {
            HashMap<String, Object> resetParams = new HashMap<>();
            resetParams.put(StringDecoder.decode(""), activity.emailInput.getText().toString());
            activity.resetRequest.setParams(resetParams, 0);
            // The stored base URL defaults to empty, so without a stored value the request URL is
            // just the appended path.
            String baseUrl = activity.prefs.getString(StringDecoder.decode(""), "");
            activity.resetRequest.startRequest(StringDecoder.decode(""), baseUrl.concat(StringDecoder.decode("")), "", activity.resetCallback);
            activity.showProgress(true);
        }
    }
}
