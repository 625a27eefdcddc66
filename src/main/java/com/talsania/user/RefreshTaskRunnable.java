package com.talsania.user;

/**
 *
 * This Runnable is executed on the UI thread and resets the back-press exit flag.
 *
 */
class RefreshTaskRunnable implements Runnable {

    final ActivityRefreshTask task;

    RefreshTaskRunnable(final ActivityRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.exitFlag = 0;
    }
}
