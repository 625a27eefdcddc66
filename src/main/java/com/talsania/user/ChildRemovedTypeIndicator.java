/*
 * Type token that lets the database library read a removed child as a HashMap of string keys to
 * values; it holds its listener.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildRemovedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final AutoPayConfigListener listener;

    ChildRemovedTypeIndicator(AutoPayConfigListener listener) {
        this.listener = listener;
    }
}
