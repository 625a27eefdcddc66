/*
 * GradientDrawable tied to AutoPayTabTwoListener. create sets the corner radius and fill colour on
 * this instance and returns it.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class AutoPayTabTwoOnBackground extends GradientDrawable {

    final AutoPayTabTwoListener listener;

    AutoPayTabTwoOnBackground(AutoPayTabTwoListener autoPayTabTwoListener) {
        listener = autoPayTabTwoListener;
    }

    public GradientDrawable create(int i, int j) {
        this.setCornerRadius(i);
        this.setColor(j);
        return this;
    }

}
