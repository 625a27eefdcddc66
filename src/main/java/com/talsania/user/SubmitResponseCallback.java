/*
 * Handles the reply to the join request, dismissing the loading dialog first in every case. A
 * reply equal to the activity's statusText counts as success. Any other reply body is shown as a
 * toast unchanged, and the screen stays open.
 */
package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

// Answer of the join request: on success the match list is marked for reloading and the screen closes.
class SubmitResponseCallback implements ResponseCallback {
    final ShakibJoinffActivity activity;

    SubmitResponseCallback(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        activity.loadingDialog.dismiss();
        // Exact string match, so a reply that differs only by whitespace or letter case goes to
        // the else branch.
        if (response.equals(activity.statusText)) {
            // commit writes synchronously, so the value is stored before finish closes the screen.
            activity.settingsPrefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
            activity.finish();
        } else {
            ToastUtil.show(activity.getApplicationContext(), response);
        }
    }

    @Override
    public void onError(String tag, String message) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
