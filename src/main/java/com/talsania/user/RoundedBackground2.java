package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground2 extends GradientDrawable {

    final HomeChildListener parent;

    RoundedBackground2(HomeChildListener parent) {
        this.parent = parent;
    }

    public GradientDrawable withCornerAndColor(int radius, int color) {
        this.setCornerRadius(radius); this.setColor(color);
        return this;
    }
}
