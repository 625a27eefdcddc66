package com.talsania.user;

import java.util.TimerTask;

class DelayedTask extends TimerTask {
    final SecondLoadListener loader;

    DelayedTask(SecondLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.parent.clickListener.activity.runOnUiThread(new PaymentCheckRunnable(this));
    }
}
