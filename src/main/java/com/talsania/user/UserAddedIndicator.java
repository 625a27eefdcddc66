/*
 * Type token that lets a Firebase snapshot be read as a HashMap<String, Object>, keeping the
 * creating UserChildListener.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class UserAddedIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final UserChildListener parent;

    UserAddedIndicator(UserChildListener parent) {
        this.parent = parent;
    }
}
