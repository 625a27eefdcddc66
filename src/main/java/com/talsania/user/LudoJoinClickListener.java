package com.talsania.user;

import android.view.View;

class LudoJoinClickListener implements View.OnClickListener {
    final ShakibLudoActivity activity;

    LudoJoinClickListener(ShakibLudoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent.setClass(activity.getApplicationContext(), ShakibJoinActivity.class);
        activity.intent.putExtras(activity.getIntent());
        activity.startActivity(activity.intent);
    }
}
