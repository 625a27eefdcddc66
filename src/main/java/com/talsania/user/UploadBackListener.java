/*
 * Sends a tap on the upload screen's back control to the activity's normal back handling.
 */
package com.talsania.user;

import android.view.View;

class UploadBackListener implements View.OnClickListener {
    final ShakibUploadActivity activity;

    UploadBackListener(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
