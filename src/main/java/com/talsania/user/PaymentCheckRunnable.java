/*
 * Runs the payment check on the UI thread after the delayed task fires. It first stops the
 * activity's check timer and rejects a transaction id already recorded for the current payment
 * method, then picks a branch by payment method. Each searching branch scans the loaded
 * transactions for one whose id matches the typed id and whose other field matches a constant. On
 * a match it records the id as used in the database and sends a request through paymentRequest,
 * with paymentCallback taking the reply. The three searching branches differ only in the token
 * object placed in the request URL, and all state, including the loop cursor and match flag, lives
 * on the activity.
 */
package com.talsania.user;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Reaches the activity through the chain task, loader, parent, clickListener, so each link must
 * have been set by the listener that created the next one.
 */
class PaymentCheckRunnable implements Runnable {
    final DelayedTask task;

    PaymentCheckRunnable(DelayedTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Cancels the activity's checkTask before any check, whichever branch follows, including
        // the early return below.
        task.loader.parent.clickListener.activity.checkTask.cancel();
        // The transaction id was already used for this payment method
        if (new Gson().toJson(task.loader.parent.clickListener.activity.usedTransactions).contains(task.loader.parent.clickListener.activity.paymentMethod.concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString()))) {
            // The used-transaction map is turned into JSON text and searched for the method joined
            // to the typed id; method M and id 123 give M123. As a substring test, any key or
            // value containing that text counts, and a hit hides loading and stops here.
            ToastUtil.show(task.loader.parent.clickListener.activity.getApplicationContext(), StringDecoder.decode(""));
            task.loader.parent.clickListener.activity.setLoading(false, "");
            return;
        }
        // The payment method picks the branch: the first two constants and the last one each lead
        // to the same scan, while any method other than the third constant only gets a toast.
        if (task.loader.parent.clickListener.activity.paymentMethod.equals(StringDecoder.decode(""))) {
            MontasirAutoPayActivity activity = task.loader.parent.clickListener.activity;
            // index and found are activity fields, reset on each run; index moves in step with the
            // loop counter i, so for three transactions both go 0, 1, 2, and found stays 0.0 until
            // a match.
            activity.index = 0.0;
            activity.found = 0.0;
            // Each transaction map must hold both keys read below, since a missing key makes get
            // return null and toString then throws. The loop does not break on a match, so several
            // matching entries each write a record and send a request.
            for (int i = 0; i < task.loader.parent.clickListener.activity.transactions.size(); i++) {
                // A matching received transaction marks the id as used and sends the request
                if (task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().equals(task.loader.parent.clickListener.activity.transactionInput.getText().toString()) && task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                    // Set to 1.0 so the not-found dialog after the loop is skipped.
                    task.loader.parent.clickListener.activity.found = 1.0;
                    // A fresh one-entry map stores the typed id with a constant prefix under a
                    // constant key. It is written under the child keyed by method plus id, the
                    // same joined text the duplicate check above searches for, and is emptied
                    // after the call.
                    task.loader.parent.clickListener.activity.updateMap = new HashMap<>();
                    task.loader.parent.clickListener.activity.updateMap.put(StringDecoder.decode(""), StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString()));
                    task.loader.parent.clickListener.activity.usedTransactionsRef.child(task.loader.parent.clickListener.activity.paymentMethod.concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString())).updateChildren(task.loader.parent.clickListener.activity.updateMap);
                    task.loader.parent.clickListener.activity.updateMap.clear();
                    // The request URL is built by chained concat: the server base read from
                    // serverPrefs and the AuthToken text come first. A transaction field, two
                    // userPrefs values, the method, the typed id and another transaction field
                    // with a constant removed follow, each joined by a constant separator. The
                    // reply goes to paymentCallback, and loading is left on here.
                    task.loader.parent.clickListener.activity.paymentRequest.startRequest(StringDecoder.decode(""), task.loader.parent.clickListener.activity.serverPrefs.getString(StringDecoder.decode(""), "").concat(new AuthToken(this).toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.userPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.userPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.paymentMethod.concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().replace(StringDecoder.decode(""), "")))))))))))))), "", task.loader.parent.clickListener.activity.paymentCallback);
                }
                // Advanced together with i so the next get reads the next transaction; the int
                // cast drops the double's zero fraction.
                task.loader.parent.clickListener.activity.index += 1.0d;
            }
            // No match in the whole list: loading is turned off and a SweetAlertDialog of type 1,
            // the library's error style, is shown with constant texts.
            if (task.loader.parent.clickListener.activity.found == 0.0d) {
                task.loader.parent.clickListener.activity.setLoading(false, "");
                new SweetAlertDialog(task.loader.parent.clickListener.activity, 1).setTitleText(StringDecoder.decode("")).setContentText(StringDecoder.decode("")).setConfirmText(StringDecoder.decode("")).show();
            }
        } else if (task.loader.parent.clickListener.activity.paymentMethod.equals(StringDecoder.decode(""))) {
            // Same scan as the branch above for the second method constant, with the same reset of
            // index and found.
            MontasirAutoPayActivity activity = task.loader.parent.clickListener.activity;
            activity.index = 0.0;
            activity.found = 0.0;
            for (int i = 0; i < task.loader.parent.clickListener.activity.transactions.size(); i++) {
                if (task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().equals(task.loader.parent.clickListener.activity.transactionInput.getText().toString()) && task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                    task.loader.parent.clickListener.activity.found = 1.0;
                    task.loader.parent.clickListener.activity.updateMap = new HashMap<>();
                    task.loader.parent.clickListener.activity.updateMap.put(StringDecoder.decode(""), StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString()));
                    task.loader.parent.clickListener.activity.usedTransactionsRef.child(task.loader.parent.clickListener.activity.paymentMethod.concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString())).updateChildren(task.loader.parent.clickListener.activity.updateMap);
                    task.loader.parent.clickListener.activity.updateMap.clear();
                    // Here the URL carries ConfigToken text in place of AuthToken; the other parts
                    // keep the same order.
                    task.loader.parent.clickListener.activity.paymentRequest.startRequest(StringDecoder.decode(""), task.loader.parent.clickListener.activity.serverPrefs.getString(StringDecoder.decode(""), "").concat(new ConfigToken(this).toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.userPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.userPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.paymentMethod.concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().replace(StringDecoder.decode(""), "")))))))))))))), "", task.loader.parent.clickListener.activity.paymentCallback);
                }
                task.loader.parent.clickListener.activity.index += 1.0d;
            }
            // Same not-found handling as the first branch.
            if (task.loader.parent.clickListener.activity.found == 0.0d) {
                task.loader.parent.clickListener.activity.setLoading(false, "");
                new SweetAlertDialog(task.loader.parent.clickListener.activity, 1).setTitleText(StringDecoder.decode("")).setContentText(StringDecoder.decode("")).setConfirmText(StringDecoder.decode("")).show();
            }
        } else if (!task.loader.parent.clickListener.activity.paymentMethod.equals(StringDecoder.decode(""))) {
            // Any other method only shows a toast. setLoading is not called here, so the loading
            // state is left unchanged and nothing is written or sent.
            ToastUtil.show(task.loader.parent.clickListener.activity.getApplicationContext(), StringDecoder.decode(""));
        } else {
            // Reached only when the method equals the third constant and neither earlier one.
            MontasirAutoPayActivity activity = task.loader.parent.clickListener.activity;
            activity.index = 0.0;
            activity.found = 0.0;
            for (int i = 0; i < task.loader.parent.clickListener.activity.transactions.size(); i++) {
                if (task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().equals(task.loader.parent.clickListener.activity.transactionInput.getText().toString()) && task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                    task.loader.parent.clickListener.activity.found = 1.0;
                    task.loader.parent.clickListener.activity.updateMap = new HashMap<>();
                    task.loader.parent.clickListener.activity.updateMap.put(StringDecoder.decode(""), StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString()));
                    task.loader.parent.clickListener.activity.usedTransactionsRef.child(task.loader.parent.clickListener.activity.paymentMethod.concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString())).updateChildren(task.loader.parent.clickListener.activity.updateMap);
                    task.loader.parent.clickListener.activity.updateMap.clear();
                    // This branch puts SessionToken text into the URL.
                    task.loader.parent.clickListener.activity.paymentRequest.startRequest(StringDecoder.decode(""), task.loader.parent.clickListener.activity.serverPrefs.getString(StringDecoder.decode(""), "").concat(new SessionToken(this).toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.userPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.userPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.paymentMethod.concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactionInput.getText().toString().concat(StringDecoder.decode("").concat(task.loader.parent.clickListener.activity.transactions.get((int) task.loader.parent.clickListener.activity.index).get(StringDecoder.decode("")).toString().replace(StringDecoder.decode(""), "")))))))))))))), "", task.loader.parent.clickListener.activity.paymentCallback);
                }
                task.loader.parent.clickListener.activity.index += 1.0d;
            }
            // Same not-found handling as the first branch.
            if (task.loader.parent.clickListener.activity.found == 0.0d) {
                task.loader.parent.clickListener.activity.setLoading(false, "");
                new SweetAlertDialog(task.loader.parent.clickListener.activity, 1).setTitleText(StringDecoder.decode("")).setContentText(StringDecoder.decode("")).setConfirmText(StringDecoder.decode("")).show();
            }
        }
    }
}
