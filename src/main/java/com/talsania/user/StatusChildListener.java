/*
 * Child event listener bound to a MainActivity. Every callback for added, changed, moved or
 * removed children has an empty body.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

class StatusChildListener implements ChildEventListener {
    final MainActivity activity;

    StatusChildListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onCancelled(DatabaseError err) {
        // The error's code and message are read but neither stored nor shown.
        err.getCode();
        err.getMessage();
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
    }
}
