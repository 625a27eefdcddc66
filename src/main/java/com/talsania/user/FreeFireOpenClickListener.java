package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

/**
 *
 * This class handles the click events on the "Open" button for Free Fire.
 * When the button is clicked, it starts the Free Fire activity and applies custom animations
 * for the transition between activities.
 *
 */
class FreeFireOpenClickListener implements View.OnClickListener {

    final ShakibHomeActivity activity;

    FreeFireOpenClickListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String extraValue = StringDecoder.decode("");
        activity.homeIntent.setClass(activity.getApplicationContext(), ShakibFreefireActivity.class);
        activity.homeIntent.putExtra(StringDecoder.decode(""), extraValue);
        activity.startActivity(activity.homeIntent);
        activity.overridePendingTransition(2130772004, 2130772006);
    }
}
