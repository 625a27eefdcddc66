/*
 * Timer job that, on each run, posts a ProgressIncrementTask to the UI thread of the activity held
 * by its ProgressCallback, because TimerTask.run executes on the timer's background thread.
 */
package com.talsania.user;

import java.util.TimerTask;

class UiRefreshTask extends TimerTask {

    final ProgressCallback owner;

    UiRefreshTask(ProgressCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new ProgressIncrementTask(this));
    }
}
