package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildRemovedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final FirebaseChildListener listener;

    ChildRemovedTypeIndicator(FirebaseChildListener listener) {
        this.listener = listener;
    }
}
