/*
 * Gives Firebase the full HashMap<String, Object> type so that HomeDataListener.onChildAdded can
 * read a child as a map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class HomeAddedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final HomeDataListener listener;

    HomeAddedTypeIndicator(HomeDataListener listener) {
        this.listener = listener;
    }
}
