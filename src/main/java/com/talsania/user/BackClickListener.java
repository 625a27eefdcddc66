/*
 * Click handler that routes a tap to the history screen's back-press handling, like the system
 * back key.
 */
package com.talsania.user;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ShakibHistoryActivity activity;
    BackClickListener(ShakibHistoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
