package com.talsania.user;

/**
 *
 * This Runnable is executed on the UI thread and resets the elapsed time.
 *
 */
class RefreshTaskRunnable implements Runnable {

    final ActivityRefreshTask task;

    RefreshTaskRunnable(final ActivityRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.elapsed = 0;
    }
}
