/*
 * Close handler created by OpenDetailsSheetListener and attached to the sheet's base layout, so a
 * tap anywhere on that layout dismisses the details bottom sheet.
 */
package com.talsania.user;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class DismissSheetListener implements View.OnClickListener {
    private final BottomSheetDialog dialog;
    final OpenDetailsSheetListener parent;

    DismissSheetListener(OpenDetailsSheetListener parent, BottomSheetDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
