/*
 * Rounded, single-colour background drawable for the upload screen.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class UploadButtonBackground extends GradientDrawable {
    final ShakibUploadActivity activity;

    UploadButtonBackground(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    /**
     * Sets the corner radius in pixels and the fill colour, then returns itself so the call can be
     * chained.
     */
    public GradientDrawable configure(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
