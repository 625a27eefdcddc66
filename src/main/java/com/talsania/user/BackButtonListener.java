/*
 * Routes every click to the signup activity's onBackPressed, so this button acts exactly like
 * system back.
 */
package com.talsania.user;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
 final ShakibSignupActivity activity;

 BackButtonListener(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View view) {
  activity.onBackPressed();
 }
}
