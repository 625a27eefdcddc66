/*
 * Type token that lets Firebase read a child snapshot as a String-to-Object HashMap inside
 * onChildAdded.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class AddedMapType extends GenericTypeIndicator<HashMap<String, Object>> {

    final HomeChildListener parent;

    AddedMapType(HomeChildListener parent) {
        this.parent = parent;
    }
}
