/*
 * Captures the type HashMap<String, Object> so WalletChildListener.onChildChanged can read a
 * changed child as a string-keyed map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class WalletChangedSnapshotType extends GenericTypeIndicator<HashMap<String, Object>> {
    final WalletChildListener listener;

    WalletChangedSnapshotType(WalletChildListener walletChildListener) {
        this.listener = walletChildListener;
    }
}
