package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class ColorRoundDrawableG extends GradientDrawable {
 final ShakibSignupActivity activity;

 ColorRoundDrawableG(ShakibSignupActivity activity) {
  this.activity = activity;
 }

 public GradientDrawable configure(int cornerRadius, int fillColor) {
  setCornerRadius(cornerRadius);
  setColor(fillColor);
  return this;
 }
}
