/*
 * Gson type token that lets HistoryResponseHandler parse the second tab's JSON into a list of
 * string-keyed maps, with the generic type kept by subclassing.
 */
package com.talsania.user;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RecordListTokenTwo extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final HistoryResponseHandler owner;

    RecordListTokenTwo(HistoryResponseHandler handler) {
        owner = handler;
    }
}
