/*
 * Redraws activity.listView and then reposts itself on the same handler after one second. It keeps
 * repeating, even while the list is null, until it is removed from the handler.
 */
package com.talsania.user;

import android.os.Handler;

class ListRefreshTask implements Runnable {
    final ShakibFreefireActivity activity;
    private final Handler handler;
    ListRefreshTask(ShakibFreefireActivity activity, Handler handler) { this.activity = activity; this.handler = handler; }
    @Override public void run() { if (activity.listView != null) { activity.listView.invalidateViews(); } handler.postDelayed(this, 1000); }
}
