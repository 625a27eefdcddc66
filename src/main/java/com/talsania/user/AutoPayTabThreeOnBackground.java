/*
 * GradientDrawable tied to AutoPayTabThreeListener. create applies the given corner radius and
 * fill colour to this drawable and returns it.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class AutoPayTabThreeOnBackground extends GradientDrawable {

    final AutoPayTabThreeListener listener;

    AutoPayTabThreeOnBackground(AutoPayTabThreeListener autoPayTabThreeListener) {
        listener = autoPayTabThreeListener;
    }

    public GradientDrawable create(int i, int j) {
        this.setCornerRadius(i);
        this.setColor(j);
        return this;
    }
}
