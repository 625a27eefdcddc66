/*
 * Watches the child events of a Firebase reference for the wallet screen. When an added or changed
 * child carries the decoded key, up to four fields are copied from its map into the activity's
 * wallet values, and showWalletValues redraws them. Each field is optional, so an absent key keeps
 * the previous value and a partial update changes only the fields it contains. Removal, move and
 * cancellation leave the activity unchanged.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class WalletChildListener implements ChildEventListener {
    final ShakibWalletActivity activity;

    WalletChildListener(ShakibWalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        WalletAddedSnapshotType walletAddedSnapshotType = new WalletAddedSnapshotType(this);
        String key = dataSnapshot.getKey();
        // The map is null when the child holds no value.
        HashMap hashMap = dataSnapshot.getValue(walletAddedSnapshotType);
        if (key.equals(StringDecoder.decode(""))) {
            // containsKey guards each lookup, but a key that is present with a null value still
            // throws at toString.
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.firstWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.secondWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.thirdWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.fourthWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            // Called once per matching event, after all four fields are checked, so the screen is
            // redrawn in a single pass.
            this.activity.showWalletValues();
        }
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        // Runs the same steps as onChildAdded, so later edits overwrite the values set earlier.
        WalletChangedSnapshotType walletChangedSnapshotType = new WalletChangedSnapshotType(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(walletChangedSnapshotType);
        if (key.equals(StringDecoder.decode(""))) {
            // For example, a change that carries only the second checked key updates
            // secondWalletValue and leaves the other three as they were.
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.firstWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.secondWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.thirdWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            if (hashMap.containsKey(StringDecoder.decode(""))) {
                this.activity.fourthWalletValue = hashMap.get(StringDecoder.decode("")).toString();
            }
            // The redraw runs even when none of the four keys is present, and then it shows the
            // unchanged values.
            this.activity.showWalletValues();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        WalletRemovedSnapshotType walletRemovedSnapshotType = new WalletRemovedSnapshotType(this);
        String key = dataSnapshot.getKey();
        HashMap hashMap = dataSnapshot.getValue(walletRemovedSnapshotType);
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
