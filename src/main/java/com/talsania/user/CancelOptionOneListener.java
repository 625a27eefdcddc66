/*
 * Cancel handler that JoinActionClickListener wires when the first option is checked; a click only
 * dismisses the confirmation dialog and leaves the join activity untouched.
 */
package com.talsania.user;

import android.app.AlertDialog;
import android.view.View;

class CancelOptionOneListener implements View.OnClickListener {
    final JoinActionClickListener parent;
    private final AlertDialog dialog;

    CancelOptionOneListener(JoinActionClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
