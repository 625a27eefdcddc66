/*
 * Click handler that opens ShakibRulesActivity for the tapped row. It sets the target class on the
 * activity's shared intent and copies many of the row's fields into it as string extras, along
 * with one computed difference. It then adds one more extra whose key depends on the current text
 * of a status label in the same row, and starts the activity with custom transition animations.
 */
package com.talsania.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import unnamed.StringDecoder;

class OpenRulesClickListener implements View.OnClickListener {
    final CardListAdapter owner;
    private final int position;
    /**
     * A label from the row's view, read at click time so that its current text chooses the extra
     * key.
     */
    private final TextView statusText;
    OpenRulesClickListener(CardListAdapter adapter, int pos, TextView tv) {
        this.owner = adapter;
        this.position = pos;
        this.statusText = tv;
    }

    @Override
    public void onClick(View v) {
        // Reusing the shared intent keeps extras from earlier launches unless they are
        // overwritten. This includes a value stored under the other status key.
        owner.activity.intent.setClass(owner.activity.getApplicationContext(), ShakibRulesActivity.class);
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        // The difference of two numeric fields is truncated to a whole number; for example, 100
        // and 33.3 give 66.7, which becomes 66. A non-numeric field throws NumberFormatException.
        owner.activity.intent.putExtra(StringDecoder.decode(""), String.valueOf((long)(Double.parseDouble(owner.items.get(position).get(StringDecoder.decode("")).toString()) - Double.parseDouble(owner.items.get(position).get(StringDecoder.decode("")).toString()))).concat(StringDecoder.decode("")));
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());
        owner.activity.intent.putExtra(StringDecoder.decode(""), owner.items.get(position).get(StringDecoder.decode("")).toString());

        // The status label picks which extra is added before launching
        Intent target;
        String key;
        String encodedValue;
        // The branches differ only in the key; both target the same intent with the same encoded
        // value.
        if(statusText.getText().toString().equals(StringDecoder.decode(""))) {
            target = owner.activity.intent;
            key = StringDecoder.decode("");
            encodedValue = "";
        } else {
            target = owner.activity.intent;
            key = StringDecoder.decode("");
            encodedValue = "";
        }
        // The extra is added before startActivity, so the launched screen receives it.
        target.putExtra(key, StringDecoder.decode(encodedValue));
        owner.activity.startActivity(owner.activity.intent);
        // Enter and exit animation resources for this transition.
        owner.activity.overridePendingTransition(2130772004, 2130772006);
    }
}
