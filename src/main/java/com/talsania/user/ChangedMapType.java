/*
 * Type token that lets Firebase read a child snapshot as a String-to-Object HashMap inside
 * onChildChanged.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChangedMapType extends GenericTypeIndicator<HashMap<String, Object>> {

    final HomeChildListener parent;

    ChangedMapType(HomeChildListener parent) {
        this.parent = parent;
    }
}
