/*
 * Second step of a two-read chain started by UsedTransactionsLoadListener. It rebuilds the
 * activity's transactions list from the children of one read, then schedules DelayedTask on the
 * activity's timer to run 250 ms later. The activity is reached through
 * parent.clickListener.activity.
 */
package com.talsania.user;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

class TransactionsLoadListener implements ValueEventListener {
    final UsedTransactionsLoadListener parent;

    TransactionsLoadListener(UsedTransactionsLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A new list is made on each call, so rows from an earlier read never pile up. If a child
        // fails to convert, the list keeps the rows added before the failure.
        parent.clickListener.activity.transactions = new ArrayList<>();
        try {
            GenericTypeIndicator<HashMap<String, Object>> t = new SecondChildrenTypeIndicator(this);
            for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                HashMap<String, Object> m = snapshot1.getValue(t);
                parent.clickListener.activity.transactions.add(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scheduled after every onDataChange, even when parsing failed, so the delayed step
        // follows each completed read.
        parent.clickListener.activity.checkTask = new DelayedTask(this);
        parent.clickListener.activity.timer.schedule(parent.clickListener.activity.checkTask, 250);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
