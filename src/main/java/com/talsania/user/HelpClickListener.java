/*
 * Sets the action and data on the activity's shared helpIntent and starts it; because that intent
 * object is reused, each click overwrites its previous values.
 */
package com.talsania.user;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

// Opens the help link via intent
class HelpClickListener implements View.OnClickListener {
    final ShakibLoginActivity activity;

    HelpClickListener(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.helpIntent.setAction(StringDecoder.decode(""));
        activity.helpIntent.setData(Uri.parse(StringDecoder.decode("")));
        activity.startActivity(activity.helpIntent);
    }
}
