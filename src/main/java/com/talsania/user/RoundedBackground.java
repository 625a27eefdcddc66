/*
 * GradientDrawable that sets its corner radius and fill color in one call and returns itself for
 * chaining. The int radius is widened to float.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground extends GradientDrawable {
    final ShakibFreefireActivity activity;
    RoundedBackground(ShakibFreefireActivity activity) { this.activity = activity; }
    public GradientDrawable withCornerRadiusAndColor(int radius, int color) { setCornerRadius(radius); setColor(color); return this; }
}
