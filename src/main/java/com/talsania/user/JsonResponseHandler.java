/*
 * Handles the match list response. On error it shows a toast, finishes the activity and overrides
 * the transition. On success it rebuilds activity.historyItems from a JSON array in the body and
 * then passes the whole body to activity.loadMatches.
 */
package com.talsania.user;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class JsonResponseHandler implements ResponseCallback {
    final ShakibFreefireActivity activity;
    JsonResponseHandler(ShakibFreefireActivity activity) { this.activity = activity; }
    @Override public void onError(String code, String message) { ToastUtil.show(activity.getApplicationContext(), (StringDecoder.decode(""))); activity.finish(); activity.overridePendingTransition(2130772005, 2130772007); }
    @Override public void onSuccess(String code, String body, HashMap<String, Object> params) {
        // A fresh map is made for each element so list entries stay distinct. Any JSON error stops
        // the loop silently, and loadMatches still runs with the entries added so far.
        activity.resultMap.clear(); activity.historyItems.clear(); try { JSONArray array = new JSONObject(body).getJSONArray(StringDecoder.decode("")); for (int i = 0; i < array.length(); ++i) { JSONObject obj = array.getJSONObject(i); activity.resultMap = new HashMap(); activity.resultMap.put(StringDecoder.decode(""), (obj.getString(StringDecoder.decode("")))); activity.resultMap.put(StringDecoder.decode(""), (obj.getString(StringDecoder.decode("")))); activity.resultMap.put(StringDecoder.decode(""), (obj.getString(StringDecoder.decode("")))); activity.historyItems.add(activity.resultMap); } } catch (Exception ignored) {} activity.loadMatches(body, (StringDecoder.decode("")));
    }
}
