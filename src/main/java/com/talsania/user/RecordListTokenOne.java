/*
 * Gson type token that lets HistoryResponseHandler parse the first tab's JSON into a list of
 * string-keyed maps, with the generic type kept by subclassing.
 */
package com.talsania.user;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RecordListTokenOne extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final HistoryResponseHandler owner;

    RecordListTokenOne(HistoryResponseHandler handler) {
        owner = handler;
    }
}
