/*
 * Handles the submit button on the upload screen. It refuses when no image data has been picked
 * and closes the task when a VPN is detected. Otherwise it sends uploadKey and the image data
 * through uploadRequest, with uploadCallback receiving the reply, and turns loading on.
 */
package com.talsania.user;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class UploadSubmitListener implements View.OnClickListener {
    final ShakibUploadActivity activity;

    UploadSubmitListener(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public void onClick(View view) {
        // imageData must not be null here, and an empty string means no image has been picked yet.
        if (this.activity.imageData.isEmpty()) {
            ToastUtil.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
        } else if (VpnDetector.isVpnConnected(this.activity.getApplicationContext())) {
            this.activity.finishAffinity();
        } else {
            this.activity.requestParams = new HashMap<>();
            // uploadKey comes from UploadChildListener and holds whatever that listener last
            // stored.
            this.activity.requestParams.put(StringDecoder.decode(""), this.activity.uploadKey);
            this.activity.requestParams.put(StringDecoder.decode(""), this.activity.imageData);
            this.activity.uploadRequest.setParams(this.activity.requestParams, 0);
            this.activity.uploadRequest.startRequest(StringDecoder.decode(""), StringDecoder.decode(""), "", this.activity.uploadCallback);
            this.activity.requestParams.clear();
            // Loading goes on only after the request starts, and UploadResponseCallback turns it
            // off on error.
            this.activity.setLoading(true);
        }
    }
}
