/*
 * Type token that lets the database library read a changed child as a HashMap of string keys to
 * values; it holds its listener.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildChangedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final AutoPayConfigListener listener;

    ChildChangedTypeIndicator(AutoPayConfigListener listener) {
        this.listener = listener;
    }
}
