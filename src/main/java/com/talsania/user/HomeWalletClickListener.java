/*
 * Points the activity's shared navigationIntent at the wallet screen, starts it with the platform
 * fade animations and leaves the home activity open underneath.
 */
package com.talsania.user;

import android.view.View;

// Navigate to wallet
class HomeWalletClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeWalletClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), ShakibWalletActivity.class);
        activity.startActivity(activity.navigationIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }
}
