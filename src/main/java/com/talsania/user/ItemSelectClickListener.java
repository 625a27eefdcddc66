/*
 * Click handler for selecting a list row: it passes one field of the row at the stored position,
 * plus a fixed second argument, to handleItemAction.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class ItemSelectClickListener implements View.OnClickListener {
    final CardListAdapter owner;
    private final int position;

    ItemSelectClickListener(CardListAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        owner.activity.handleItemAction(owner.items.get(position).get(StringDecoder.decode("")).toString(), StringDecoder.decode(""));
    }
}
