/*
 * Warning-dialog button handler for onChildAdded; finishAffinity ends this activity and those
 * below it sharing its affinity.
 */
package com.talsania.user;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final HomeChildListener parent;

    ExitClickListener(HomeChildListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.finishAffinity();
    }
}
