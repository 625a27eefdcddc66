package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class StatisticsRowBackground extends GradientDrawable {
    final StatisticsAdapter adapter;

    StatisticsRowBackground(StatisticsAdapter statisticsAdapter) {
        this.adapter = statisticsAdapter;
    }

    public GradientDrawable configure(int i, int i2) {
        setCornerRadius((float) i);
        setColor(i2);
        return this;
    }
}
