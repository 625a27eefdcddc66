package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

/**
 * Fixes HashMap<String,Object> at runtime as the target type for Firebase getValue; keeps its
 * ProfileChildListener.
 */
class SnapshotTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
 final ProfileChildListener listener;

 SnapshotTypeIndicator(ProfileChildListener listener) {
  this.listener = listener;
 }
}
