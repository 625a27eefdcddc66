/*
 * Added and changed children both go through show(), so editing the notice in the database updates
 * the title while the screen is open. The title is only ever made visible and never hidden again
 * here. Removing the node therefore leaves the last text on screen.
 */
package com.talsania.user;

import android.view.View;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

// A notice for the join screen, kept in the database: shown in the title text.
class JoinChildListener implements ChildEventListener {
    final ShakibJoinffActivity activity;

    JoinChildListener(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        show(dataSnapshot);
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        show(dataSnapshot);
    }

    private void show(DataSnapshot dataSnapshot) {
        // An anonymous subclass lets Firebase read the map type at run time.
        HashMap<String, Object> data = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {});
        // The key is checked first, and because && stops early, the field is never looked up in
        // other children's data.
        if (dataSnapshot.getKey().equals(StringDecoder.decode("")) && data.containsKey(StringDecoder.decode(""))) {
            activity.titleText.setText(data.get(StringDecoder.decode("")).toString());
            activity.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
