package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

/**
 * GenericTypeIndicator subclass letting getValue deserialize a snapshot into
 * HashMap<String,Object>; holds the creating ProfileChildListener.
 */
class SnapshotTypeIndicatorB extends GenericTypeIndicator<HashMap<String, Object>> {
 final ProfileChildListener listener;

 SnapshotTypeIndicatorB(ProfileChildListener listener) {
  this.listener = listener;
 }
}
