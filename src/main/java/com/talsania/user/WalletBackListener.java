/*
 * Sends a tap on the wallet screen's back control to the activity's normal back handling.
 */
package com.talsania.user;

import android.view.View;

class WalletBackListener implements View.OnClickListener {
    final ShakibWalletActivity activity;

    WalletBackListener(ShakibWalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
