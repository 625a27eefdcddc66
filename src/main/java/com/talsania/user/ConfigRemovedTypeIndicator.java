/*
 * Gives Firebase the full HashMap<String, Object> type so that ConfigDataListener.onChildRemoved
 * can read a removed child as a map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ConfigRemovedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ConfigDataListener listener;

    ConfigRemovedTypeIndicator(ConfigDataListener listener) {
        this.listener = listener;
    }
}
