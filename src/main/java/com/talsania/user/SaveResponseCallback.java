/*
 * Ends the upload screen's loading state for either outcome of the save request, which brings the
 * submit button back. Success shows the server's reply as a toast; failure shows a fixed message
 * and leaves the error text unused.
 */
package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

class SaveResponseCallback implements ResponseCallback {
    final ShakibUploadActivity activity;

    SaveResponseCallback(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public void onError(String tag, String message) {
        this.activity.setLoading(false);
        ToastUtil.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> hashMap) {
        this.activity.setLoading(false);
        ToastUtil.show(this.activity.getApplicationContext(), response);
    }
}
