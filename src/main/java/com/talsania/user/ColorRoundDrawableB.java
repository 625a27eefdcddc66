/*
 * GradientDrawable with fluent configure: applies a corner radius and one fill colour, then
 * returns this drawable for direct use as a background.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class ColorRoundDrawableB extends GradientDrawable {
 final ShakibRulesActivity activity;

 ColorRoundDrawableB(ShakibRulesActivity activity) {
  this.activity = activity;
 }

 public GradientDrawable configure(int cornerRadius, int fillColor) {
  setCornerRadius(cornerRadius);
  setColor(fillColor);
  return this;
 }
}
