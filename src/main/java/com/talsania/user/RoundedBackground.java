package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground extends GradientDrawable {
    final ShakibFreefireActivity activity;
    RoundedBackground(ShakibFreefireActivity activity) { this.activity = activity; }
    public GradientDrawable withCornerRadiusAndColor(int i, int i2) { setCornerRadius(i); setColor(i2); return this; }
}
