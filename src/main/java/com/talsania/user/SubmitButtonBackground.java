/*
 * Rounded-rectangle background for the sign-up screen; configure sets the corner radius and fill
 * colour and returns itself, so the call can be chained.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class SubmitButtonBackground extends GradientDrawable {
 final ShakibSignupActivity activity;

 SubmitButtonBackground(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 public GradientDrawable configure(int cornerRadius, int fillColor) {
  setCornerRadius(cornerRadius);
  setColor(fillColor);
  return this;
 }
}
