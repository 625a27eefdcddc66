/*
 * Type token that lets the database library read a child as a HashMap of string keys to values; it
 * also holds its listener.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildAddedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final AutoPayConfigListener listener;

    ChildAddedTypeIndicator(AutoPayConfigListener listener) {
        this.listener = listener;
    }
}
