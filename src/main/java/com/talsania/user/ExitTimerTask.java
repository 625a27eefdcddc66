package com.talsania.user;

import java.util.TimerTask;

// Ends the one-second window in which a second back press leaves
class ExitTimerTask extends TimerTask {

    final ShakibLoginActivity activity;

    ExitTimerTask(final ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.attempts = 0;
    }
}
