/*
 * Captures HashMap<String, Object> as a runtime type so that Gson can parse the profile JSON into
 * that map.
 */
package com.talsania.user;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ProfileMapTypeToken extends TypeToken<HashMap<String, Object>> {
    final HomeApiCallback owner;

    ProfileMapTypeToken(HomeApiCallback owner) {
        this.owner = owner;
    }
}
