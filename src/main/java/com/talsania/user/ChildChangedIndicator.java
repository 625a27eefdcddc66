/*
 * Lets Firebase read a changed child's snapshot as a HashMap<String, Object>; the parent listener
 * is only stored.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildChangedIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ChildListener parent;

    ChildChangedIndicator(ChildListener parent) {
        this.parent = parent;
    }
}
