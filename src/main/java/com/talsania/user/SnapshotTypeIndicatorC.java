package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

/**
 * Captures HashMap<String,Object> as Firebase's deserialization target for removed-child
 * snapshots; stores the ProfileChildListener that created it.
 */
class SnapshotTypeIndicatorC extends GenericTypeIndicator<HashMap<String, Object>> {
 final ProfileChildListener listener;

 SnapshotTypeIndicatorC(ProfileChildListener listener) {
  this.listener = listener;
 }
}
