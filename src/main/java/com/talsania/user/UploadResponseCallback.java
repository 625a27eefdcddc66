/*
 * Handles the reply to the image upload request. On success it takes a string from a nested object
 * in the JSON reply and, unless a VPN is detected, builds the parameters for a second save request
 * from stored preferences, intent extras and that string, then starts it with the activity's
 * saveCallback. A failed request or a parsing error clears the loading state and shows a toast,
 * and a VPN closes the whole task instead.
 */
package com.talsania.user;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.StringDecoder;

class UploadResponseCallback implements ResponseCallback {
    final ShakibUploadActivity activity;

    UploadResponseCallback(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public void onError(String tag, String message) {
        // Loading is cleared so the screen can be used again after a failed upload.
        this.activity.setLoading(false);
        ToastUtil.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> hashMap) {
        try {
            // Throws JSONException when the reply is not JSON or lacks either key, and that lands
            // in the catch below.
            String string = new JSONObject(response).getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
            // The check runs after parsing and before the save request, so with a VPN no save
            // request is sent.
            if (VpnDetector.isVpnConnected(this.activity.getApplicationContext())) {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                this.activity.finishAffinity();
                return;
            }
            // A fresh map is made for each request and handed to setParams before it is cleared.
            this.activity.requestParams = new HashMap<>();
            this.activity.requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Falls back to an empty string when the stored preference is absent.
            this.activity.requestParams.put(StringDecoder.decode(""), this.activity.userPrefs.getString(StringDecoder.decode(""), ""));
            // getStringExtra returns null when the launching intent did not set that extra.
            this.activity.requestParams.put(StringDecoder.decode(""), this.activity.getIntent().getStringExtra(StringDecoder.decode("")));
            this.activity.requestParams.put(StringDecoder.decode(""), this.activity.getIntent().getStringExtra(StringDecoder.decode("")));
            this.activity.requestParams.put(StringDecoder.decode(""), this.activity.getIntent().getStringExtra(StringDecoder.decode("")));
            this.activity.requestParams.put(StringDecoder.decode(""), string);
            this.activity.requestParams.put(StringDecoder.decode(""), this.activity.getIntent().getStringExtra(StringDecoder.decode("")));
            this.activity.saveRequest.setParams(this.activity.requestParams, 0);
            // The target URL is a base address stored in configPrefs with a decoded path appended.
            this.activity.saveRequest.startRequest(StringDecoder.decode(""), this.activity.configPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), "", this.activity.saveCallback);
            this.activity.requestParams.clear();
        } catch (Exception e) {
            e.printStackTrace();
            // Loading is turned off on a parse failure too, so the screen does not stay blocked.
            this.activity.setLoading(false);
            ToastUtil.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }
}
