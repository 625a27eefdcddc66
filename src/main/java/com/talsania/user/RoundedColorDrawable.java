/*
 * A GradientDrawable whose roundedWithColor sets its own pixel corner radius and fill color and
 * returns itself, so building and assigning fit in one expression.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class RoundedColorDrawable extends GradientDrawable {
    final OpenDetailsSheetListener owner;

    RoundedColorDrawable(OpenDetailsSheetListener owner) {
        this.owner = owner;
    }

    public GradientDrawable roundedWithColor(int radius, int color) {
        this.setCornerRadius(radius);
        this.setColor(color);
        return this;
    }
}
