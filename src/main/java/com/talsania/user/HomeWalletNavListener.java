/*
 * Opens the same wallet screen as HomeWalletClickListener through the shared navigationIntent, but
 * plays slic_enter and slic_exit instead of the fade animations.
 */
package com.talsania.user;

import android.view.View;

class HomeWalletNavListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeWalletNavListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), ShakibWalletActivity.class);
        activity.startActivity(activity.navigationIntent);
        activity.overridePendingTransition(R.anim.slic_enter, R.anim.slic_exit);

    }
}
