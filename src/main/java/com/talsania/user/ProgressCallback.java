/*
 * On error it shows a toast and finishes MainActivity. On success it sets the progress bar maximum
 * to 100 and schedules on activity.timer a UiRefreshTask every 8 ms starting now and an
 * ActivityTimerTask once after one second.
 */
package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

class ProgressCallback implements ResponseCallback {
    final MainActivity activity;
    ProgressCallback(MainActivity activity) { this.activity = activity; }
    @Override public void onError(String code, String message) { ToastUtil.show(activity.getApplicationContext(), (StringDecoder.decode(""))); activity.finish(); }
    /**
     * New task objects are made on each success because java.util.Timer rejects a task that was
     * already scheduled. The schedule calls also throw if the timer has been cancelled.
     */
    @Override public void onSuccess(String code, String body, HashMap<String, Object> params) { activity.progressBar.setMax(0); activity.progressBar.setMax(100); activity.refreshTask = new UiRefreshTask(this); activity.timer.scheduleAtFixedRate(activity.refreshTask, 0, 8); activity.timeoutTask = new ActivityTimerTask(this); activity.timer.schedule(activity.timeoutTask, 1000); }
}
