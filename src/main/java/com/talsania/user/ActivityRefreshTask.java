package com.talsania.user;

import java.util.TimerTask;

/**
 *
 * Timer task that posts a RefreshTaskRunnable to the activity's UI thread.
 *
 */
class ActivityRefreshTask extends TimerTask {

    final ShakibHomeActivity activity;

    ActivityRefreshTask(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RefreshTaskRunnable(this));
    }
}
