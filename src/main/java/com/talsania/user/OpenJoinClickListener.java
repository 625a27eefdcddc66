/*
 * Click handler that opens ShakibJoinffActivity for the tapped row. It copies several of that
 * row's fields into the activity's shared intent as string extras, including one computed
 * difference.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class OpenJoinClickListener implements View.OnClickListener {
    final CardListAdapter owner;
    private final int position;

    OpenJoinClickListener(CardListAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // The shared intent is reused, so extras from earlier launches stay unless their key is
        // written again.
        owner.activity.intent.setClass(owner.activity.getApplicationContext(), ShakibJoinffActivity.class);
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        // Both fields are parsed as doubles, subtracted, and cut toward zero by the long cast
        // before a fixed suffix is added. For example, 50 minus 12.5 gives 37.5, which becomes 37.
        // Text that is not a number throws NumberFormatException.
        owner.activity.intent.putExtra(StringDecoder.decode(""), String.valueOf((long)(Double.parseDouble(owner.items.get(position).get(StringDecoder.decode("")).toString()) - Double.parseDouble(owner.items.get(position).get(StringDecoder.decode("")).toString()))).concat(StringDecoder.decode("")));
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.startActivity(owner.activity.intent);
        // The two ids are the enter and exit animation resources for this transition.
        owner.activity.overridePendingTransition(2130772004, 2130772006);

    }
}
