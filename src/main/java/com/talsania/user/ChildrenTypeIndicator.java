/*
 * Type token that lets the database library read each used-transaction child as a HashMap of
 * string keys to values; it holds its listener.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildrenTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final UsedTransactionsLoadListener listener;

    ChildrenTypeIndicator(UsedTransactionsLoadListener listener) {
        this.listener = listener;
    }
}
