/*
 * Confirm handler for the first-option dialog: it closes the dialog, asks the join activity to
 * confirm with option 1.0, then stores 1.0 as the selected option.
 */
package com.talsania.user;

import android.app.AlertDialog;
import android.view.View;

class ConfirmOptionOneListener implements View.OnClickListener
{
    private final AlertDialog dialog;
    final JoinActionClickListener parent;

    ConfirmOptionOneListener(JoinActionClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        this.parent.activity.confirmJoin(1.0D);
        // Set only after confirmJoin returns, so anything confirmJoin reads from this field still
        // holds the earlier value.
        this.parent.activity.selectedOption = 1.0D;
    }
}
