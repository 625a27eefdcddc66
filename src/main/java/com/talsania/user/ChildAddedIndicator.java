/*
 * Type token that lets a Firebase snapshot be read as a HashMap<String, Object>, keeping the
 * creating ChildListener.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildAddedIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ChildListener parent;

    ChildAddedIndicator(ChildListener parent) {
        this.parent = parent;
    }
}
