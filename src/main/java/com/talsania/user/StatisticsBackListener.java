/*
 * Sends a tap on the statistics screen's back control to the activity's normal back handling.
 */
package com.talsania.user;

import android.view.View;

class StatisticsBackListener implements View.OnClickListener {
    final ShakibStatisticsActivity activity;

    StatisticsBackListener(ShakibStatisticsActivity statisticsActivity) {
        this.activity = statisticsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
