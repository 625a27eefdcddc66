/*
 * Captures the type HashMap<String, Object> at run time so a Firebase snapshot read by
 * UploadChildListener.onChildAdded comes back as a string-keyed map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class AddedSnapshotType extends GenericTypeIndicator<HashMap<String, Object>> {
    final UploadChildListener listener;

    AddedSnapshotType(UploadChildListener uploadChildListener) {
        this.listener = uploadChildListener;
    }
}
