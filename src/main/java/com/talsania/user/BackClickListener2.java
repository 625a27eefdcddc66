package com.talsania.user;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final ShakibJoinActivity activity;

    BackClickListener2(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
