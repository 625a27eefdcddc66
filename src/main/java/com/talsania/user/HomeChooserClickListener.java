/*
 * Each click builds a fresh intent with a decoded action, one decoded string extra and a decoded
 * MIME type, then lets the user pick the receiving app from a system chooser titled with a decoded
 * string.
 */
package com.talsania.user;

import android.content.Intent;
import android.view.View;

import unnamed.StringDecoder;

// Opens an app chooser for the prepared intent
class HomeChooserClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeChooserClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        activity.startActivity(Intent.createChooser(intent, StringDecoder.decode("")));

    }
}
