/*
 * Drawable for input fields with rounded corners: cornerRadiusAndColor sets the radius and fill
 * color, then returns this same instance so it can be set inline.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class InputBackground extends GradientDrawable {
    final MontasirAutoPayActivity activity;

    InputBackground(MontasirAutoPayActivity activity) {
        this.activity = activity;
    }


    public GradientDrawable cornerRadiusAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
