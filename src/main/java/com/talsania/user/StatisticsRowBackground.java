/*
 * Rounded, single-colour background drawable built for each statistics row.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class StatisticsRowBackground extends GradientDrawable {
    final StatisticsAdapter adapter;

    StatisticsRowBackground(StatisticsAdapter statisticsAdapter) {
        this.adapter = statisticsAdapter;
    }

    /**
     * Sets the corner radius in pixels and the fill colour, then returns itself so it can go
     * straight into setBackground.
     */
    public GradientDrawable configure(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
