/*
 * Type token for reading a changed child as a HashMap<String, Object>, holding the
 * UserChildListener that created it.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class UserChangedIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final UserChildListener parent;

    UserChangedIndicator(UserChildListener parent) {
        this.parent = parent;
    }
}
