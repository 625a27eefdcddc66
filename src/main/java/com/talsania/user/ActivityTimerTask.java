package com.talsania.user;

import java.util.TimerTask;

/**
 *
 * Timer task that posts a SplashNavigationRunnable to the owner's activity UI thread.
 *
 */
class ActivityTimerTask extends TimerTask {

    final ProgressCallback owner;

    ActivityTimerTask(final ProgressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new SplashNavigationRunnable(this));
    }
}
