/*
 * Click handler for the update button in the dialog opened by onChildAdded; it reads one value
 * from the captured child map and passes its text to a new DownloadTask.
 */
package com.talsania.user;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class DownloadClickListener implements View.OnClickListener {

    final HomeChildListener parent;

    private final HashMap<String, Object> data;

    DownloadClickListener(HomeChildListener parent, HashMap<String, Object> data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // A missing key gives null from get, so toString throws; the empty catch turns that into a
        // click that does nothing.
        try {
            new DownloadTask(parent.activity).execute(String.valueOf(data.get(StringDecoder.decode("")).toString()));
        } catch (Exception ignored) {
        }
    }
}
