package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

/**
 *
 * GradientDrawable that is configured with a corner radius and a fill color.
 *
 */
class SecondRoundedBackgroundDrawable extends GradientDrawable {

    final ShakibHomeActivity activity;

    SecondRoundedBackgroundDrawable(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable roundedBackground(final int ROUND, final int COLOR) {
        setCornerRadius(ROUND);
        setColor(COLOR);
        return this;
    }
}
