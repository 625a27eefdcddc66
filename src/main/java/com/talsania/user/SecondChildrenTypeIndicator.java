/*
 * Type token that lets the database library read each transaction child as a HashMap of string
 * keys to values; it holds its listener.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SecondChildrenTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final TransactionsLoadListener listener;

    SecondChildrenTypeIndicator(TransactionsLoadListener listener) {
        this.listener = listener;
    }
}
