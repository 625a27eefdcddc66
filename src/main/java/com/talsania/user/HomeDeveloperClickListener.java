/*
 * Points the activity's shared navigationIntent at the developer screen, starts it and plays
 * slic_enter and slic_exit. Extras already on that intent go along, and the home activity stays
 * open underneath.
 */
package com.talsania.user;

import android.view.View;

// Open developer screen
class HomeDeveloperClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeDeveloperClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), ShakibDeveloperActivity.class);
        activity.startActivity(activity.navigationIntent);
        activity.overridePendingTransition(R.anim.slic_enter, R.anim.slic_exit);

    }
}
