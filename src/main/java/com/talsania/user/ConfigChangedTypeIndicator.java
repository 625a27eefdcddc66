/*
 * Gives Firebase the full HashMap<String, Object> type so that ConfigDataListener.onChildChanged
 * can read a changed child as a map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ConfigChangedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ConfigDataListener listener;

    ConfigChangedTypeIndicator(ConfigDataListener listener) {
        this.listener = listener;
    }
}
