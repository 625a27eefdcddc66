/*
 * Listens for child events under a Firebase Realtime Database reference. For each added, changed
 * or removed child it reads the child's key and converts its value into a HashMap<String, Object>
 * through a GenericTypeIndicator subclass built for that event, each subclass keeping a
 * back-reference to this listener.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildListener implements ChildEventListener {
    final MainActivity activity;

    ChildListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onCancelled(DatabaseError err) {
        err.getCode();
        err.getMessage();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        // GenericTypeIndicator has to be subclassed so the HashMap<String, Object> type argument
        // survives erasure and getValue can build a map of field names to values.
        GenericTypeIndicator<HashMap<String, Object>> ind = new ChildAddedIndicator(this);
        String key = snapshot.getKey();
        // getValue returns null when the snapshot holds no data, and throws a DatabaseException if
        // the child's value cannot be converted to this map type.
        HashMap<String, Object> entry = snapshot.getValue(ind);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new ChildChangedIndicator(this);
        String key = snapshot.getKey();
        HashMap<String, Object> entry = snapshot.getValue(ind);
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        // On removal the snapshot holds the child's data as it was before deletion, so the key and
        // map describe the entry that is gone.
        GenericTypeIndicator<HashMap<String, Object>> ind = new ChildRemovedIndicator(this);
        String key = snapshot.getKey();
        HashMap<String, Object> entry = snapshot.getValue(ind);
    }
}
