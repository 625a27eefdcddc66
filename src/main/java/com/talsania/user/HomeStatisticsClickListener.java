/*
 * Points the activity's shared navigationIntent at the statistics screen, starts it with the
 * platform fade-in and fade-out animations, and leaves the home activity open underneath.
 */
package com.talsania.user;

import android.view.View;

// Navigate to statistics
class HomeStatisticsClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeStatisticsClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), ShakibStatisticsActivity.class);
        activity.startActivity(activity.navigationIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }
}
