/*
 * Pay button handler: an empty transaction id only shows a toast, and an active VPN closes the
 * whole task stack with finishAffinity.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class PayClickListener implements View.OnClickListener {
    final MontasirAutoPayActivity activity;

    PayClickListener(MontasirAutoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.transactionInput.getText().toString().equals("")) {
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
        } else if (VpnDetector.isVpnConnected(activity.getApplicationContext())) {
            activity.finishAffinity();
        } else {
            // Loading is shown before the read and stays on until a later step turns it off.
            activity.setLoading(true, StringDecoder.decode(""));
            // The single read hands this listener to UsedTransactionsLoadListener, which carries
            // on the check.
            activity.usedTransactionsRef.addListenerForSingleValueEvent(new UsedTransactionsLoadListener(this));
        }
    }
}
