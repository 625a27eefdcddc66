package com.talsania.user;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

    final HomeChildListener parent;

    private final AlertDialog dialog;

    DismissClickListener2(HomeChildListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
