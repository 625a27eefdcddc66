/*
 * Firebase child listener for MontasirAutoPayActivity. On add, change and remove it reads the
 * child's value as a HashMap through a matching GenericTypeIndicator subclass, and it reads the
 * child's key. Both go only into locals, so no state is updated. Moves are ignored, and
 * cancellation only reads the error code and message.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

class PaymentChildListener implements ChildEventListener {
    final MontasirAutoPayActivity activity;

    PaymentChildListener(MontasirAutoPayActivity montasirAutoPayActivity){
        activity = montasirAutoPayActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
        // getValue returns null when the child holds no data. The map is never dereferenced here,
        // so null does no harm.
        HashMap<String, Object> ts = dataSnapshot.getValue(new PaymentAddedType(this));
        String string = dataSnapshot.getKey();
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        HashMap<String, Object> ts = dataSnapshot.getValue(new PaymentChangedType(this));
        String string = dataSnapshot.getKey();
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        HashMap<String, Object> ts = dataSnapshot.getValue(new PaymentRemovedType(this));
        String string = dataSnapshot.getKey();
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

    }

    /**
     * The code and message are read but not reported, so a cancelled listener fails silently.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
        int code = databaseError.getCode();
        String message = databaseError.getMessage();
    }
}
