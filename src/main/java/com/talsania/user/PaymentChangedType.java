/*
 * GenericTypeIndicator subclass that keeps the map type at run time, so PaymentChildListener can
 * read changed children as HashMap<String, Object>.
 */
package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class PaymentChangedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final PaymentChildListener listener;

    PaymentChangedType(PaymentChildListener paymentChildListener){
        listener = paymentChildListener;
    }
}
