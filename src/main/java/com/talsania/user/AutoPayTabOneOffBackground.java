/*
 * GradientDrawable tied to AutoPayTabOneListener. Its create sets the corner radius and fill
 * colour on itself and returns itself.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class AutoPayTabOneOffBackground extends GradientDrawable {
    final AutoPayTabOneListener listener;

    AutoPayTabOneOffBackground(AutoPayTabOneListener autoPayTabOneListener) {
        listener = autoPayTabOneListener;
    }

    public GradientDrawable create(int i, int j) {
        this.setCornerRadius(i);
        this.setColor(j);
        return this;
    }

}
