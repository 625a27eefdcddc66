/*
 * Handles the signup request's reply for ShakibSignupActivity; both callbacks first hide the
 * progress indicator. A reply is matched against a chain of fixed strings: the first match saves
 * credentials and the device id to userPrefs and opens the home screen, several matches echo the
 * server text as a toast, and any other reply gets a fixed toast.
 */
package com.talsania.user;

import java.util.HashMap;

import unnamed.StringDecoder;

class SignupResponseHandler implements ResponseCallback {
 final ShakibSignupActivity activity;

 SignupResponseHandler(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onSuccess(String tag, String data, HashMap<String, Object> headers) {
  activity.showProgress(false);
  try {
   // A null reply makes equals throw, and the empty catch then ends the call with no toast.
   if (data.equals(StringDecoder.decode(""))) {
    ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    // Each write uses its own editor and synchronous commit, so all four values are stored before
    // the home screen starts.
    activity.userPrefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
    activity.userPrefs.edit().putString(StringDecoder.decode(""), activity.emailInput.getText().toString()).commit();
    activity.userPrefs.edit().putString(StringDecoder.decode(""), activity.passwordInput.getText().toString()).commit();
    activity.userPrefs.edit().putString(StringDecoder.decode(""), activity.androidId).commit();
    // Reuses the activity's intent object, keeping any extras already on it.
    activity.intent.setClass(activity.getApplicationContext(), ShakibHomeActivity.class);
    activity.startActivity(activity.intent);
    // Enter and exit animation resource ids for the transition; finish removes signup from the
    // back stack.
    activity.overridePendingTransition(2130772004, 2130772006);
    activity.finish();
   } else if (data.equals(StringDecoder.decode(""))) {
    // Known server replies are shown as they are.
    ToastUtil.show(activity.getApplicationContext(), data);
   } else if (data.equals(StringDecoder.decode(""))) {
    ToastUtil.show(activity.getApplicationContext(), data);
   } else if (data.equals(StringDecoder.decode(""))) {
    ToastUtil.show(activity.getApplicationContext(), data);
   } else if (data.equals(StringDecoder.decode(""))) {
    ToastUtil.show(activity.getApplicationContext(), data);
   } else if (data.equals(StringDecoder.decode(""))) {
    ToastUtil.show(activity.getApplicationContext(), data);
   } else if (data.equals(StringDecoder.decode(""))) {
    // Unlike the echo branches, this match shows a fixed message instead of the reply.
    ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
   } else {
    ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
   }
  } catch (Exception e) {
  }
 }

 @Override
 public void onError(String tag, String error) {
  // Error text is not shown; the user sees one fixed message.
  activity.showProgress(false);
  ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
 }
}
