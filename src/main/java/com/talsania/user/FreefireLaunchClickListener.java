/*
 * Handles a tap by pointing the home activity's shared intent at ShakibFreefireActivity, adding
 * one decoded extra, starting that activity and applying the two transition animations.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class FreefireLaunchClickListener implements View.OnClickListener {

    final ShakibHomeActivity activity;

    FreefireLaunchClickListener(ShakibHomeActivity shakibHomeActivity) {
        activity = shakibHomeActivity;
    }

    @Override
    public void onClick(View view) {
        // The intent belongs to the activity and is reused, so extras put on it by earlier taps
        // remain unless replaced.
        activity.intent.setClass(activity.getApplicationContext(), ShakibFreefireActivity.class);
        activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activity.startActivity(activity.intent);
        activity.overridePendingTransition(2130772004, 2130772006);
    }
}
