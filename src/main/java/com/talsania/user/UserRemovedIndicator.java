/*
 * Type token for reading a removed child as a HashMap<String, Object>, holding the
 * UserChildListener that created it.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class UserRemovedIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final UserChildListener parent;

    UserRemovedIndicator(UserChildListener parent) {
        this.parent = parent;
    }
}
