/*
 * Opens the activity's detail sheet with two fields of one row. The fields are read at click time,
 * so the position must still be a valid index in adapter.items when tapped.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class ItemActionListener implements View.OnClickListener {
    final CardListAdapter adapter;
    private final int position;
    ItemActionListener(CardListAdapter adapter, int position) { this.adapter = adapter; this.position = position; }
    @Override public void onClick(View v) { adapter.activity.showDetailSheet(adapter.items.get(position).get(StringDecoder.decode("")).toString(), adapter.items.get(position).get(StringDecoder.decode("")).toString()); }
}
