/*
 * Gson type token that captures ArrayList<HashMap<String, Object>> at run time, so a JSON array of
 * objects can be parsed into that type.
 */
package com.talsania.user;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final LeaderboardResponseHandler handler;

    ListMapTypeToken(LeaderboardResponseHandler handler) {
        this.handler = handler;
    }
}
