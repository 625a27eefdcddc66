/*
 * Both outcomes first hide the login screen's progress dialog. Success shows the server's reply
 * text as a toast; an error shows a fixed message and ignores the text passed in.
 */
package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

// Shows the answer to the password-reset request
class ResetResponseCallback implements ResponseCallback {
    final ShakibLoginActivity activity;

    ResetResponseCallback(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        activity.showProgress(false);
        ToastUtil.show(activity.getApplicationContext(), response);
    }

    @Override
    public void onError(String tag, String message) {
        activity.showProgress(false);
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
