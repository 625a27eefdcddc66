/*
 * Gives Firebase the full HashMap<String, Object> type so that HomeDataListener.onChildChanged can
 * read a changed child as a map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class HomeChangedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final HomeDataListener listener;

    HomeChangedTypeIndicator(HomeDataListener listener) {
        this.listener = listener;
    }
}
