/*
 * Points the activity's shared navigationIntent at the leaderboard screen, starts it and plays
 * slic_enter and slic_exit. The home activity stays open underneath.
 */
package com.talsania.user;

import android.view.View;

// Navigate to leaderboard
class HomeLeaderboardClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeLeaderboardClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), MontasirLeaderboardActivity.class);
        activity.startActivity(activity.navigationIntent);
        activity.overridePendingTransition(R.anim.slic_enter, R.anim.slic_exit);

    }
}
