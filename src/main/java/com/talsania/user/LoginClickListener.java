package com.talsania.user;

import android.view.View;

// Opens the sign-up screen
class LoginClickListener implements View.OnClickListener {
    final ShakibLoginActivity activity;

    LoginClickListener(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent.setClass(activity.getApplicationContext(), ShakibSignupActivity.class);
        activity.startActivity(activity.intent);
    }
}
