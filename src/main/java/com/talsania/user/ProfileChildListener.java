/*
 * Keeps ShakibRulesActivity's titleText in step with one child of a Firebase Realtime Database
 * location. Added and changed events deserialize the snapshot into a map through a
 * GenericTypeIndicator subclass and, only when the child key matches a fixed constant, choose
 * between two map fields by an intent extra. Removal, move and cancellation change nothing on
 * screen.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class ProfileChildListener implements ChildEventListener {
 final ShakibRulesActivity activity;

 ProfileChildListener(ShakibRulesActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCancelled(DatabaseError databaseError) {
  // The code and message are read but not surfaced, so the title keeps its last value.
  databaseError.getCode();
  databaseError.getMessage();
 }

 @Override
 public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
  SnapshotTypeIndicator typeIndicator = new SnapshotTypeIndicator(this);
  String key = dataSnapshot.getKey();
  // Firebase returns null here when the node holds no value.
  HashMap data = dataSnapshot.getValue(typeIndicator);
  if (key.equals(StringDecoder.decode(""))) {
   // The extra must be present and the chosen field non-null, since both are dereferenced;
   // otherwise a NullPointerException leaves the callback.
   if (activity.getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
    activity.titleText.setText(data.get(StringDecoder.decode("")).toString());
   } else {
    activity.titleText.setText(data.get(StringDecoder.decode("")).toString());
   }
  }
 }

 @Override
 public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
  SnapshotTypeIndicatorB typeIndicator = new SnapshotTypeIndicatorB(this);
  String key = dataSnapshot.getKey();
  HashMap data = dataSnapshot.getValue(typeIndicator);
  // Same key test and field choice as onChildAdded, so an edit to that child replaces the title.
  if (key.equals(StringDecoder.decode(""))) {
   if (activity.getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
    activity.titleText.setText(data.get(StringDecoder.decode("")).toString());
   } else {
    activity.titleText.setText(data.get(StringDecoder.decode("")).toString());
   }
  }
 }

 @Override
 public void onChildRemoved(DataSnapshot dataSnapshot) {
  SnapshotTypeIndicatorC typeIndicator = new SnapshotTypeIndicatorC(this);
  String key = dataSnapshot.getKey();
  HashMap data = dataSnapshot.getValue(typeIndicator);
 }

 @Override
 public void onChildMoved(DataSnapshot dataSnapshot, String s) {
 }
}
