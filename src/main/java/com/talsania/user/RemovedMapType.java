/*
 * Type token that lets Firebase read a child snapshot as a String-to-Object HashMap inside
 * onChildRemoved.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class RemovedMapType extends GenericTypeIndicator<HashMap<String, Object>> {

    final HomeChildListener parent;

    RemovedMapType(HomeChildListener parent) {
        this.parent = parent;
    }
}
