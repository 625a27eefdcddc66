/*
 * Validates the six signup fields on click and, if all pass and no VPN is detected, sends them
 * with device identifiers as a signup request. Checks run in a fixed order and the first failure
 * shows its own toast: empty fields, username length, email ending, phone shape, then password
 * length.
 */
package com.talsania.user;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class SignupSubmitListener implements View.OnClickListener {
 final ShakibSignupActivity activity;

 SignupSubmitListener(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View view) {
  if (!activity.nameInput.getText().toString().isEmpty() && !activity.secondaryNameInput.getText().toString().isEmpty() && !activity.usernameInput.getText().toString().isEmpty() && !activity.emailInput.getText().toString().isEmpty() && !activity.phoneInput.getText().toString().isEmpty() && !activity.passwordInput.getText().toString().isEmpty()) {
   // Needs at least 4 characters: "abc" gives 3 < 3, false, and reaches the username toast.
   if (3 < activity.usernameInput.getText().toString().length()) {
    if (activity.emailInput.getText().toString().endsWith(StringDecoder.decode("").trim())) {
     // Exactly 11 characters with a fixed prefix; a 10-digit entry fails here.
     if (activity.phoneInput.getText().toString().length() == 11 && activity.phoneInput.getText().toString().startsWith(StringDecoder.decode(""))) {
      // Only the password is trimmed before measuring: "  abcde " trims to 5 and fails, since 6 or
      // more are needed.
      if (5 < activity.passwordInput.getText().toString().trim().length()) {
       if (VpnDetector.isVpnConnected(activity.getApplicationContext())) {
        // With a VPN up, finishAffinity closes this activity and those below it in the task
        // instead of submitting.
        activity.finishAffinity();
       } else {
        // A fresh map on each submission, holding nine entries, the last with an empty value.
        activity.signupData = new HashMap<>();
        activity.signupData.put(StringDecoder.decode(""), activity.nameInput.getText().toString());
        activity.signupData.put(StringDecoder.decode(""), activity.secondaryNameInput.getText().toString());
        activity.signupData.put(StringDecoder.decode(""), activity.usernameInput.getText().toString());
        activity.signupData.put(StringDecoder.decode(""), activity.emailInput.getText().toString());
        activity.signupData.put(StringDecoder.decode(""), activity.phoneInput.getText().toString());
        activity.signupData.put(StringDecoder.decode(""), activity.passwordInput.getText().toString());
        activity.signupData.put(StringDecoder.decode(""), activity.deviceToken);
        activity.signupData.put(StringDecoder.decode(""), activity.androidId);
        activity.signupData.put(StringDecoder.decode(""), "");
        activity.signupRequest.setParams(activity.signupData, 0);
        // With no stored base URL the default is empty, so the request URL is only the
        // SignupSuffix string.
        String baseUrl = activity.configPrefs.getString(StringDecoder.decode(""), "");
        activity.signupRequest.startRequest(StringDecoder.decode(""), baseUrl.concat(new SignupSuffix(this).toString()), "", activity.signupListener);
        activity.signupData.clear();
        // Progress turns on only after the request has been started.
        activity.showProgress(true);
       }
      } else {
       ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
      }
     } else {
      ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
     }
    } else {
     ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    }
   } else {
    ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
   }
  } else {
   ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
  }
 }
}
