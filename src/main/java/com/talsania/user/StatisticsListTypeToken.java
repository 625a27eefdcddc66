/*
 * Keeps the full generic type ArrayList<HashMap<String, Object>> so Gson can rebuild the
 * statistics rows from JSON.
 */
package com.talsania.user;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StatisticsListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final StatisticsCallback owner;

    StatisticsListTypeToken(StatisticsCallback statisticsCallback) {
        this.owner = statisticsCallback;
    }
}
