/*
 * Handles the server's answer to an auto-pay transaction. Only one exact reply counts as success:
 * loading is switched off, the database entry keyed by the typed transaction id is removed, a
 * dialog is shown and the input is cleared. Any other reply text is shown as a toast.
 */
package com.talsania.user;

import com.cazaea.sweetalert.SweetAlertDialog;

import java.util.HashMap;

import unnamed.StringDecoder;

class PaymentResponseCallback implements ResponseCallback {
    final MontasirAutoPayActivity activity;

    PaymentResponseCallback(MontasirAutoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        if (response.equals(StringDecoder.decode(""))) {
            activity.setLoading(false, "");
            // The transaction was accepted, so it is taken out of the pending list
            activity.transactionsRef.child(activity.transactionInput.getText().toString()).removeValue();
            // Dialog type 2 is SweetAlertDialog's success style.
            new SweetAlertDialog(activity, 2).setTitleText(StringDecoder.decode("")).setContentText(StringDecoder.decode("")).setConfirmText(StringDecoder.decode("")).show();
            // Cleared only after the removal above, which reads this text as the database key.
            activity.transactionInput.setText("");
            return;
        }
        ToastUtil.show(activity.getApplicationContext(), response);
    }

    @Override
    public void onError(String tag, String error) {
    }
}
