/*
 * Click handler for a list row's action control that passes two values taken from the row's map to
 * the activity's handleItemAction.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class ItemActionClickListener implements View.OnClickListener {
    final CardListAdapter owner;
    private final int position;

    ItemActionClickListener(CardListAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // If a row field matches a fixed value, the second argument is fixed; otherwise it is
        // another row field. A stored position past the current list end throws
        // IndexOutOfBoundsException.
        if(owner.items.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            owner.activity.handleItemAction(owner.items.get(position).get(StringDecoder.decode("")).toString(), StringDecoder.decode(""));
        } else {
            owner.activity.handleItemAction(owner.items.get(position).get(StringDecoder.decode("")).toString(), owner.items.get(position).get(StringDecoder.decode("")).toString());
        }
    }

}
