/*
 * Warning-dialog button handler for onChildChanged; finishAffinity ends this activity and those
 * below it sharing its affinity.
 */
package com.talsania.user;

import android.view.View;

class ExitButtonListener implements View.OnClickListener {

    final HomeChildListener parent;

    ExitButtonListener(HomeChildListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.finishAffinity();
    }
}
