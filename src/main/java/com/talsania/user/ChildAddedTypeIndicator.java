package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildAddedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final FirebaseChildListener listener;

    ChildAddedTypeIndicator(FirebaseChildListener listener) {
        this.listener = listener;
    }
}
