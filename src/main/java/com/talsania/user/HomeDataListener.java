/*
 * Watches a Firebase child list and asks the home activity to refresh through onHomeDataChanged
 * whenever a child is added, changed or removed. The child key and value are read into locals but
 * never passed on, so the activity has to fetch whatever it needs itself. Moves and cancellation
 * do not trigger a refresh.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

// Firebase realtime database listeners
class HomeDataListener implements ChildEventListener {
    final ShakibHomeActivity activity;

    HomeDataListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        HomeAddedTypeIndicator typeIndicator = new HomeAddedTypeIndicator(this);
        String _childKey = snapshot.getKey();
        HashMap<String, Object> _childValue = snapshot.getValue(typeIndicator);
        // Firebase fires onChildAdded once per existing child when the listener attaches, so a
        // list of 5 children triggers 5 refreshes on first load.
        activity.onHomeDataChanged();
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        HomeChangedTypeIndicator typeIndicator = new HomeChangedTypeIndicator(this);
        String _childKey = snapshot.getKey();
        HashMap<String, Object> _childValue = snapshot.getValue(typeIndicator);
        activity.onHomeDataChanged();
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        HomeRemovedTypeIndicator typeIndicator = new HomeRemovedTypeIndicator(this);
        String _childKey = snapshot.getKey();
        HashMap<String, Object> _childValue = snapshot.getValue(typeIndicator);
        // Removal triggers the same refresh as add and change.
        activity.onHomeDataChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The error is only read into locals; it is not reported and no refresh happens.
        final int _errorCode = error.getCode();
        final String _errorMessage = error.getMessage();

    }
}
