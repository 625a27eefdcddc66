/*
 * Click handler that calls ShakibJoinActivity's onBackPressed, giving a view the same effect as
 * the system back button.
 */
package com.talsania.user;

import android.view.View;

class JoinBackClickListener implements View.OnClickListener {
    final ShakibJoinActivity activity;

    JoinBackClickListener(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
