/*
 * Subclassing GenericTypeIndicator keeps the HashMap<String, Object> type at run time, so
 * PaymentChildListener can read added children as maps.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class PaymentAddedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final PaymentChildListener listener;

    PaymentAddedType(PaymentChildListener paymentChildListener){
        listener = paymentChildListener;
    }
}
