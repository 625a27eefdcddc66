/*
 * Shows a toast, then finishAffinity closes the home activity together with the activities below
 * it in its task that share its affinity.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

// Dialog exit button
class DialogExitClickListener implements View.OnClickListener {
    final HomeApiCallback owner;

    DialogExitClickListener(HomeApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(owner.activity.getApplicationContext(), StringDecoder.decode(""));
        owner.activity.finishAffinity();

    }
}
