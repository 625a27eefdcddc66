package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 *
 * Response callback for the home screen. Shows a toast when a response
 * does not carry the expected value; errors are ignored.
 *
 */
class HomeAnalyticsListener implements ResponseCallback {

    final ShakibHomeActivity activity;

    HomeAnalyticsListener(final ShakibHomeActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onSuccess(final String tag, final String response, final HashMap<String, Object> headers) {
        if (!response.equals(StringDecoder.decode(""))) {
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }

    @Override
    public void onError(final String tag, final String message) {
    }
}
