/*
 * Gives Firebase the full HashMap<String, Object> type so that HomeDataListener.onChildRemoved can
 * read a removed child as a map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class HomeRemovedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final HomeDataListener listener;

    HomeRemovedTypeIndicator(HomeDataListener listener) {
        this.listener = listener;
    }
}
