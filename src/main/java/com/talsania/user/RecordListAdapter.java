/*
 * Feeds a list view from a list of maps, showing each map as a row with its 1-based position and
 * one text field.
 */
package com.talsania.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class RecordListAdapter extends BaseAdapter {
 final ShakibRulesActivity activity;
 /**
  * Stored by reference, so edits to the caller's list appear after notifyDataSetChanged.
  */
 ArrayList<HashMap<String, Object>> data;

 public RecordListAdapter(ShakibRulesActivity activity, ArrayList data) {
  this.activity = activity;
  this.data = data;
 }

 public HashMap<String, Object> getRecord(int index) {
  return data.get(index);
 }

 @Override
 public int getCount() {
  return data.size();
 }

 @Override
 public Object getItem(int index) {
  return getRecord(index);
 }

 @Override
 public long getItemId(int index) {
  // Positions double as ids, so ids are not stable across list changes.
  return index;
 }

 @Override
 public View getView(final int index, View cv, ViewGroup vg) {
  LayoutInflater inflater = activity.getLayoutInflater();
  View rowView = cv;
  if (rowView == null) {
   // A recycled row is reused when given; inflating with a null parent drops the XML root's layout
   // params.
   rowView = inflater.inflate(R.layout.record_list_item, null);
  }
  LinearLayout rank = rowView.findViewById(R.id.rootLayout);
  LinearLayout content = rowView.findViewById(R.id.footerLayout);
  TextView contentText = rowView.findViewById(R.id.contentText);
  TextView rankText = rowView.findViewById(R.id.rankText);
  // Display is 1-based: index 0 shows 1, index 4 shows 5.
  contentText.setText(String.valueOf(index + 1));
  // Every record needs this key with a non-null value, or toString throws.
  rankText.setText(data.get(index).get(StringDecoder.decode("")).toString());
  return rowView;
 }
}
