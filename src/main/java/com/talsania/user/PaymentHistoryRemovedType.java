/*
 * GenericTypeIndicator subclass that keeps the HashMap<String, Object> type at run time, so
 * PaymentHistoryChildListener can read removed children as maps.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class PaymentHistoryRemovedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final PaymentHistoryChildListener listener;

    PaymentHistoryRemovedType(PaymentHistoryChildListener paymentHistoryChildListener){
        listener = paymentHistoryChildListener;
    }
}
