/*
 * Wallet add-money click handler that starts MontasirAutoPayActivity with a new explicit intent
 * built on the application context. No extras are passed.
 */
package com.talsania.user;

import android.content.Intent;
import android.view.View;

// Opens adding money by transaction id
class WalletAddMoneyListener implements View.OnClickListener {
    final ShakibWalletActivity activity;

    WalletAddMoneyListener(ShakibWalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MontasirAutoPayActivity.class));
    }
}
