/*
 * Captures the type HashMap<String, Object> so WalletChildListener.onChildRemoved can read a
 * removed child as a string-keyed map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class WalletRemovedSnapshotType extends GenericTypeIndicator<HashMap<String, Object>> {
    final WalletChildListener listener;

    WalletRemovedSnapshotType(WalletChildListener walletChildListener) {
        this.listener = walletChildListener;
    }
}
