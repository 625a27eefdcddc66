/*
 * Opens linkUrl, which ConfigDataListener fills from Firebase, but only when it starts with a
 * decoded prefix; otherwise the click does nothing. The action and data are set on the activity's
 * reusable linkIntent before it is started.
 */
package com.talsania.user;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

// Open the configured link via intent
class HomeUrlClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeUrlClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.linkUrl.startsWith(StringDecoder.decode(""))) {
            activity.linkIntent.setAction(StringDecoder.decode(""));
            activity.linkIntent.setData(Uri.parse(activity.linkUrl));
            activity.startActivity(activity.linkIntent);
        }
    }
}
