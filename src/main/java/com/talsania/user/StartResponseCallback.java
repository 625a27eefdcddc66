/*
 * Handles the HTTP reply to the join screen's start request. Both outcomes first dismiss the
 * loading dialog. A JSON object reply is parsed into the activity's extras map, and two of its
 * numeric fields are added together into balanceText. An error reply shows a toast instead.
 */
package com.talsania.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import unnamed.StringDecoder;

// Answer of the start request: the user's current balance.
class StartResponseCallback implements ResponseCallback {
    final ShakibJoinffActivity activity;

    StartResponseCallback(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        activity.loadingDialog.dismiss();
        try {
            // If the reply is not a JSON object, or a key is missing, the exception is caught and
            // balanceText keeps its previous text.
            activity.extras = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
            // Example: field values "12.5" and "3" sum to 15.5, the long cast cuts this to 15, and
            // the decoded prefix is written before it.
            activity.balanceText.setText(StringDecoder.decode("").concat(String.valueOf((long)(Double.parseDouble(activity.extras.get(StringDecoder.decode("")).toString()) + Double.parseDouble(activity.extras.get(StringDecoder.decode("")).toString())))));
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String tag, String message) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
