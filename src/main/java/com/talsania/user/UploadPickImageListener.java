/*
 * Opens an image picker over the device's external image store when the control is tapped.
 */
package com.talsania.user;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import unnamed.StringDecoder;

class UploadPickImageListener implements View.OnClickListener {
    final ShakibUploadActivity activity;

    UploadPickImageListener(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(StringDecoder.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType(StringDecoder.decode(""));
        // Request code 101 lets the activity recognise this pick when the result comes back.
        this.activity.startActivityForResult(intent, 101);
    }
}
