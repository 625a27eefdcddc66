/*
 * finishAffinity ends the crash screen and the activities below it in its task that share its
 * affinity.
 */
package com.talsania.user;

import android.view.View;

// Crash screen: closes the app
class SecondaryButtonClickListener implements View.OnClickListener {
    final DebugActivity activity;

    SecondaryButtonClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
