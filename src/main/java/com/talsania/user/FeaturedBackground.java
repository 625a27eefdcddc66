/*
 * Drawable that paints a filled shape with rounded corners; onChildAdded in HomeChildListener uses
 * it as its message dialog's background.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class FeaturedBackground extends GradientDrawable {

    final HomeChildListener parent;

    FeaturedBackground(HomeChildListener parent) {
        this.parent = parent;
    }

    /**
     * Sets the corner radius in pixels and the fill color, then returns this so the call can go
     * straight into setBackground.
     */
    public GradientDrawable withCornerAndColor(int radius, int color) {
        this.setCornerRadius(radius); this.setColor(color);
        return this;
    }
}
