/*
 * Log-in screen click handler that points the activity's shared intent field at
 * ShakibSignupActivity and starts it.
 */
package com.talsania.user;

import android.view.View;

// Opens the sign-up screen
class SignUpClickListener implements View.OnClickListener {
    final ShakibLoginActivity activity;

    SignUpClickListener(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // setClass replaces only the component, so extras or flags left on the shared intent by
        // earlier use are sent along.
        activity.intent.setClass(activity.getApplicationContext(), ShakibSignupActivity.class);
        activity.startActivity(activity.intent);
    }
}
