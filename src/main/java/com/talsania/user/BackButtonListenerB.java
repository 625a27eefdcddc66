package com.talsania.user;

import android.view.View;

class BackButtonListenerB implements View.OnClickListener {
 final ShakibSignupActivity activity;

 BackButtonListenerB(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View view) {
  activity.onBackPressed();
 }
}
