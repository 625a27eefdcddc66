/*
 * GenericTypeIndicator subclass that keeps the map type argument at run time, so
 * PaymentHistoryChildListener can read changed children as HashMap<String, Object>.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class PaymentHistoryChangedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final PaymentHistoryChildListener listener;

    PaymentHistoryChangedType(PaymentHistoryChildListener paymentHistoryChildListener){
        listener = paymentHistoryChildListener;
    }
}
