package com.talsania.user;

import android.graphics.drawable.GradientDrawable;

class UploadButtonBackground extends GradientDrawable {
    final ShakibUploadActivity activity;

    UploadButtonBackground(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    public GradientDrawable configure(int i, int i2) {
        setCornerRadius((float) i);
        setColor(i2);
        return this;
    }
}
