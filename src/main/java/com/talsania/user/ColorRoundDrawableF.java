/*
 * GradientDrawable variant whose configure sets corner rounding and solid fill, returning the
 * drawable itself so a caller can chain it.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class ColorRoundDrawableF extends GradientDrawable {
 final ShakibRulesActivity activity;

 ColorRoundDrawableF(ShakibRulesActivity activity) {
  this.activity = activity;
 }

 public GradientDrawable configure(int cornerRadius, int fillColor) {
  setCornerRadius(cornerRadius);
  setColor(fillColor);
  return this;
 }
}
