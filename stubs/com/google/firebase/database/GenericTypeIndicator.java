// Stand-in for Firebase Realtime Database, which can't be had here: the type token the app subclasses
// to ask a DataSnapshot for a typed value. It carries nothing; the value is handed back as stored.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
