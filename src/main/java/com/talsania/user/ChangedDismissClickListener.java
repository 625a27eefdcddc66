/*
 * Click handler that closes the AlertDialog it was built with; the HomeChildListener reference is
 * stored but the click does not use it.
 */
package com.talsania.user;

import android.app.AlertDialog;
import android.view.View;

class ChangedDismissClickListener implements View.OnClickListener {

    final HomeChildListener parent;

    private final AlertDialog dialog;

    ChangedDismissClickListener(HomeChildListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
