/*
 * Click handler for the log-in screen's version view; its onClick body is empty, so a click does
 * nothing.
 */
package com.talsania.user;

import android.view.View;

class VersionClickListener implements View.OnClickListener {
    final ShakibLoginActivity activity;

    VersionClickListener(ShakibLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
