/*
 * Click handler that calls the leaderboard activity's onBackPressed, so a button on screen acts
 * like the system back key.
 */
package com.talsania.user;

import android.view.View;

class LeaderboardBackListener implements View.OnClickListener {
    final MontasirLeaderboardActivity activity;

    LeaderboardBackListener(MontasirLeaderboardActivity leaderboardActivity){
        activity = leaderboardActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
