/*
 * A GradientDrawable whose setRoundedBackground sets the corner radius in pixels and the fill
 * color, then returns itself so the result can go straight into setBackground.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class RoundedBackgroundDrawable extends GradientDrawable {
    final HomeApiCallback owner;

    RoundedBackgroundDrawable(HomeApiCallback owner) {
        this.owner = owner;
    }

    public GradientDrawable setRoundedBackground(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
