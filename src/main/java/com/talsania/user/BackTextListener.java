/*
 * Click handler that makes a view in ShakibSignupActivity act like the system back button by
 * calling onBackPressed.
 */
package com.talsania.user;

import android.view.View;

class BackTextListener implements View.OnClickListener {
 final ShakibSignupActivity activity;

 BackTextListener(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View view) {
  activity.onBackPressed();
 }
}
