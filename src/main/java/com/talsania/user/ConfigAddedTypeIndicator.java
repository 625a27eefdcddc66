/*
 * Gives Firebase the full HashMap<String, Object> type so that ConfigDataListener.onChildAdded can
 * read a child as a map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ConfigAddedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ConfigDataListener listener;

    ConfigAddedTypeIndicator(ConfigDataListener listener) {
        this.listener = listener;
    }
}
