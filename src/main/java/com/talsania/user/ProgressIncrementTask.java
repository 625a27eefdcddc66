/*
 * Runnable that moves the activity's progress bar up one step and shows the new value in
 * statusText, reaching both through tracker.owner.activity; since it touches views, it has to run
 * on the main thread.
 */
package com.talsania.user;

import unnamed.StringDecoder;

class ProgressIncrementTask implements Runnable {

    final UiRefreshTask tracker;

    ProgressIncrementTask(UiRefreshTask tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // Reads the current progress and sets it one higher; ProgressBar clamps to its max, so
        // repeated runs stop rising there.
        tracker.owner.activity.progressBar.
                setProgress(tracker.owner.activity.progressBar.getProgress()
                        + 1);
        // The label reads the bar again after clamping and adds a decoded suffix, so progress 41
        // shows "41" followed by that suffix.
        tracker.owner.activity.statusText.
                setText(String.valueOf(tracker.owner.activity.progressBar.getProgress()).concat(StringDecoder.decode("cA==")));
    }
}
