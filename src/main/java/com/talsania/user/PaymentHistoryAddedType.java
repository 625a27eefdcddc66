/*
 * GenericTypeIndicator subclass that keeps the HashMap<String, Object> type at run time, so
 * PaymentHistoryChildListener can read added children as maps.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class PaymentHistoryAddedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final PaymentHistoryChildListener listener;

    PaymentHistoryAddedType(PaymentHistoryChildListener paymentHistoryChildListener){
        listener = paymentHistoryChildListener;
    }
}
