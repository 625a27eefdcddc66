/*
 * Captures the type HashMap<String, Object> so WalletChildListener.onChildAdded can read an added
 * child as a string-keyed map.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class WalletAddedSnapshotType extends GenericTypeIndicator<HashMap<String, Object>> {
    final WalletChildListener listener;

    WalletAddedSnapshotType(WalletChildListener walletChildListener) {
        this.listener = walletChildListener;
    }
}
