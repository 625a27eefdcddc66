/*
 * GradientDrawable tied to AutoPayTabTwoListener. Its create sets the corner radius and fill
 * colour on itself and returns itself.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class AutoPayTabTwoOffBackground extends GradientDrawable {

    final AutoPayTabTwoListener listener;

    AutoPayTabTwoOffBackground(AutoPayTabTwoListener autoPayTabTwoListener) {
        listener = autoPayTabTwoListener;
    }

    public GradientDrawable create(int i, int j) {
        this.setCornerRadius(i);
        this.setColor(j);
        return this;
    }

}
