/*
 * Opens the system account chooser whenever the watched view gains focus, after first dropping
 * focus from the signup activity's email field; losing focus does nothing.
 */
package com.talsania.user;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

import unnamed.StringDecoder;

class AccountPickerFocusListener implements View.OnFocusChangeListener {
 final ShakibSignupActivity activity;

 AccountPickerFocusListener(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onFocusChange(View view, boolean hasFocus) {
  if (hasFocus) {
   activity.emailInput.clearFocus();
   String[] accountTypes = new String[1];
   accountTypes[0] = StringDecoder.decode("");
   // With alwaysPromptForAccount false, a single matching account may come back without a prompt,
   // delivered to onActivityResult with request code 94.
   Intent accountPicker = AccountManager.newChooseAccountIntent(null, null, accountTypes, false, null, null, null, null);
   activity.startActivityForResult(accountPicker, 94);
  }
 }
}
