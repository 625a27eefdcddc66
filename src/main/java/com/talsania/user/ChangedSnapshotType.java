/*
 * Captures the type HashMap<String, Object> at run time so UploadChildListener.onChildChanged can
 * read a changed Firebase snapshot as a string-keyed map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChangedSnapshotType extends GenericTypeIndicator<HashMap<String, Object>> {
    final UploadChildListener listener;

    ChangedSnapshotType(UploadChildListener uploadChildListener) {
        this.listener = uploadChildListener;
    }
}
