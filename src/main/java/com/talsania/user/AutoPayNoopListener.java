/*
 * Click listener tied to MontasirAutoPayActivity whose onClick does nothing, so a view using it
 * takes clicks with no effect.
 */
package com.talsania.user;

import android.view.View;

class AutoPayNoopListener implements View.OnClickListener {
    final MontasirAutoPayActivity activity;

    AutoPayNoopListener(MontasirAutoPayActivity montasirAutoPayActivity){
        activity = montasirAutoPayActivity;
    }

    @Override
    public void onClick(View view) {

    }
}
