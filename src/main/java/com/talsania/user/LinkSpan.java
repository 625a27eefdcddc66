/*
 * Clickable text span that opens its URL through an Intent started from the activity, and draws
 * its text in the given color.
 */
package com.talsania.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import unnamed.StringDecoder;

class LinkSpan extends ClickableSpan {
    private final String colorHex;
    private final String url;
    final MontasirAutoPayActivity activity;

    LinkSpan(MontasirAutoPayActivity activity, String url, String colorHex) {
        this.activity = activity;

        this.url = url;
        this.colorHex = colorHex;
    }

    @Override
    public void onClick(View view) {
        // The intent action is a constant; the parsed URL is passed as the intent data.
        Uri webpage = Uri.parse(this.url);
        Intent intent = new Intent(StringDecoder.decode(""), webpage);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color string must be one Color.parseColor accepts, or drawing throws
        // IllegalArgumentException.
        ds.setColor(Color.parseColor(this.colorHex));
    }
}
