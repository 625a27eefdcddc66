/*
 * Any reply that reaches onSuccess, whatever its HTTP status, is shown as a toast and then closes
 * the join screen. A network or build failure shows a fixed message and leaves the screen open so
 * the user can try again.
 */
package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

// Answer of the join request of the Ludo join screen.
class JoinResponseCallback implements ResponseCallback {
    final ShakibJoinActivity activity;

    JoinResponseCallback(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        ToastUtil.show(activity.getApplicationContext(), response);
        activity.finish();
    }

    @Override
    public void onError(String tag, String message) {
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
