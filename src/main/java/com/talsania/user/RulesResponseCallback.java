/*
 * Fills the rules list of ShakibRulesActivity from the server reply. One exact reply shows a fixed
 * toast instead. Any other reply is parsed with Gson into the activity's list and bound through a
 * new RecordListAdapter. A failed request shows a toast and closes the screen.
 */
package com.talsania.user;

import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

class RulesResponseCallback implements ResponseCallback {
 final ShakibRulesActivity activity;

 RulesResponseCallback(ShakibRulesActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onSuccess(String tag, String data, HashMap<String, Object> extra) {
  if (data.equals(StringDecoder.decode(""))) {
   ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
  } else {
   try {
    // If the JSON does not parse, the exception is caught before rulesList is assigned, so the
    // previous list and adapter stay.
    activity.rulesList = new Gson().fromJson(data, new RecordListTypeToken(this).getType());
    activity.rulesListView.setAdapter(new RecordListAdapter(activity, activity.rulesList));
    ((BaseAdapter) activity.rulesListView.getAdapter()).notifyDataSetChanged();
   } catch (Exception ignored) {
   }
  }
 }

 @Override
 public void onError(String tag, String message) {
  ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
  activity.finish();
  // Must follow finish() so it replaces the default closing transition.
  activity.overridePendingTransition(2130772005, 2130772007);
 }
}
