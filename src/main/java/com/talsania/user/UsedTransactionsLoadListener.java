/*
 * First step of a transaction check reached from PayClickListener. It rebuilds the activity's
 * usedTransactions list, one map per child, and then starts a single-value read of transactionsRef
 * handled by TransactionsLoadListener. This order means both lists are filled before that listener
 * schedules its delayed task.
 */
package com.talsania.user;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

class UsedTransactionsLoadListener implements ValueEventListener {
    final PayClickListener clickListener;

    UsedTransactionsLoadListener(PayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A new list is made on each call. If a child fails to convert, the list keeps the rows
        // added before the failure.
        clickListener.activity.usedTransactions = new ArrayList<>();
        try {
            GenericTypeIndicator<HashMap<String, Object>> t = new ChildrenTypeIndicator(this);
            for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                HashMap<String, Object> m = snapshot1.getValue(t);
                clickListener.activity.usedTransactions.add(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The second read starts only from here, so a cancelled first read, whose onCancelled is
        // empty, never reaches it.
        clickListener.activity.transactionsRef.addListenerForSingleValueEvent(new TransactionsLoadListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
