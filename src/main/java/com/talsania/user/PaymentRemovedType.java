/*
 * Subclassing GenericTypeIndicator keeps the map type at run time, so PaymentChildListener can
 * read removed children as HashMap<String, Object>.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class PaymentRemovedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final PaymentChildListener listener;

    PaymentRemovedType(PaymentChildListener paymentChildListener){
        listener = paymentChildListener;
    }
}
