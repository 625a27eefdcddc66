package com.talsania.user;

import android.view.View;

// Crash screen: starts the app again from the splash screen
class PrimaryButtonClickListener implements View.OnClickListener {
    final DebugActivity activity;

    PrimaryButtonClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchIntent.setClass(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(activity.launchIntent);
        activity.finish();
    }
}
