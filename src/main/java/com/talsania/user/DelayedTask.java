/*
 * Timer callback that moves the payment check onto the activity's UI thread, where its views and
 * dialogs must be touched.
 */
package com.talsania.user;

import java.util.TimerTask;

class DelayedTask extends TimerTask {
    final TransactionsLoadListener loader;

    DelayedTask(TransactionsLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.parent.clickListener.activity.runOnUiThread(new PaymentCheckRunnable(this));
    }
}
