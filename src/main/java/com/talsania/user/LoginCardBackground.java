/*
 * Rounded, filled background drawable for the login card; create sets the corner radius and fill
 * colour on itself and returns the same instance.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class LoginCardBackground extends GradientDrawable {
    final ShakibLoginActivity activity;

    LoginCardBackground(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable create(int cornerRadius, int fillColor) {
        setCornerRadius(cornerRadius);
        setColor(fillColor);
        return this;
    }
}
