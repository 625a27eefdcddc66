/*
 * Click handler on the join screen that acts like the system back key by calling the activity's
 * onBackPressed.
 */
package com.talsania.user;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final ShakibJoinffActivity activity;

    NavigationClickListener(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
