package com.talsania.user;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

/**
 *
 * This class creates a generic type indicator for the banner data.
 * It enables the retrieval of data from Firebase in the form of a HashMap.
 *
 */
class BannerTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {

    final BannerDataListener owner;

    BannerTypeIndicator(final BannerDataListener owner) {
        this.owner = owner;
    }
}
