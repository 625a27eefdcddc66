/*
 * Fluent GradientDrawable helper: configure takes a corner radius and fill colour, applies both,
 * and returns itself ready for a view background.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class ColorRoundDrawableD extends GradientDrawable {
 final ShakibRulesActivity activity;

 ColorRoundDrawableD(ShakibRulesActivity activity) {
  this.activity = activity;
 }

 public GradientDrawable configure(int cornerRadius, int fillColor) {
  setCornerRadius(cornerRadius);
  setColor(fillColor);
  return this;
 }
}
