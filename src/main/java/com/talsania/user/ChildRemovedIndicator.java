/*
 * Lets Firebase read a removed child's snapshot as a HashMap<String, Object>; the parent listener
 * is only stored.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildRemovedIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ChildListener parent;

    ChildRemovedIndicator(ChildListener parent) {
        this.parent = parent;
    }
}
