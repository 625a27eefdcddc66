/*
 * Listens to child events under a Firebase database reference for the upload screen. When an added
 * or changed child has the decoded key, it copies one field of that child's map into the
 * activity's uploadKey, which UploadSubmitListener later sends with the image. Removal, move and
 * cancellation leave the activity unchanged.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class UploadChildListener implements ChildEventListener {
    final ShakibUploadActivity activity;

    UploadChildListener(ShakibUploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        AddedSnapshotType addedSnapshotType = new AddedSnapshotType(this);
        String key = dataSnapshot.getKey();
        // Reads the child as a string-keyed map through the type indicator, and the map is null
        // when the child holds no value.
        HashMap hashMap = dataSnapshot.getValue(addedSnapshotType);
        if (key.equals(StringDecoder.decode(""))) {
            // toString is called on the lookup result, so a missing field throws here.
            this.activity.uploadKey = hashMap.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        ChangedSnapshotType changedSnapshotType = new ChangedSnapshotType(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(changedSnapshotType);
        // A changed child is handled the same way as an added one, so uploadKey follows the latest
        // value.
        if (key.equals(StringDecoder.decode(""))) {
            this.activity.uploadKey = hashMap.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        RemovedSnapshotType removedSnapshotType = new RemovedSnapshotType(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(removedSnapshotType);
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        int code = databaseError.getCode();
        String message = databaseError.getMessage();
    }
}
