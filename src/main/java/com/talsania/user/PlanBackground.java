/*
 * Another rounded solid drawable for ShakibJoinffActivity; create applies radius and colour to
 * this instance and returns it, so each instance serves one view.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class PlanBackground extends GradientDrawable {
    final ShakibJoinffActivity activity;

    PlanBackground(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable create(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
