/*
 * Points the activity's shared navigationIntent at the profile screen, starts it with the platform
 * fade animations and leaves the home activity open underneath.
 */
package com.talsania.user;

import android.view.View;

// Navigate to profile
class HomeProfileClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeProfileClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), ShakibProfileActivity.class);
        activity.startActivity(activity.navigationIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }
}
