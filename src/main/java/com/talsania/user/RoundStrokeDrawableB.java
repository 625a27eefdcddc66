/*
 * Bordered, rounded GradientDrawable: configure takes radius, stroke width, stroke colour and fill
 * colour, applies them, and returns the same instance.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class RoundStrokeDrawableB extends GradientDrawable {
 final ShakibRulesActivity activity;

 RoundStrokeDrawableB(ShakibRulesActivity activity) {
  this.activity = activity;
 }

 public GradientDrawable configure(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
  setCornerRadius(cornerRadius);
  setStroke(strokeWidth, strokeColor);
  setColor(fillColor);
  return this;
 }
}
