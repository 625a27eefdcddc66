/*
 * Captures the type HashMap<String, Object> at run time so UploadChildListener.onChildRemoved can
 * read a removed Firebase snapshot as a string-keyed map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class RemovedSnapshotType extends GenericTypeIndicator<HashMap<String, Object>> {
    final UploadChildListener listener;

    RemovedSnapshotType(UploadChildListener uploadChildListener) {
        this.listener = uploadChildListener;
    }
}
