/*
 * Handles the statistics request for the statistics screen. On error it shows a toast and closes
 * the screen with a transition. On success it parses the JSON into a list of maps, binds a new
 * StatisticsAdapter, and then shows either the content view or the empty view, depending on
 * whether any rows came back.
 */
package com.talsania.user;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

class StatisticsCallback implements ResponseCallback {
    final ShakibStatisticsActivity activity;

    StatisticsCallback(ShakibStatisticsActivity statisticsActivity) {
        this.activity = statisticsActivity;
    }

    @Override
    public void onError(String tag, String message) {
        ToastUtil.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
        this.activity.finish();
        // The two values are the enter and exit animation resource ids, and they apply to the
        // finish called just before.
        this.activity.overridePendingTransition(2130772005, 2130772007);
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> hashMap) {
        // The loading view is hidden before parsing, so it goes away whether or not parsing
        // succeeds.
        this.activity.loadingView.setVisibility(View.GONE);
        try {
            // The type token carries the full generic type, so Gson builds a list of HashMap rows.
            this.activity.statisticsList = new Gson().fromJson(response, new StatisticsListTypeToken(this).getType());
            if (this.activity.statisticsList == null) {
                this.activity.statisticsList = new ArrayList<>(); // an empty answer holds no rows
            }
            this.activity.listView.setAdapter(new StatisticsAdapter(this.activity, this.activity.statisticsList));
            ((BaseAdapter) this.activity.listView.getAdapter()).notifyDataSetChanged();
        } catch (Exception ignored) {
        }
        (this.activity.statisticsList.size() > 0 ? this.activity.contentView : this.activity.emptyView).setVisibility(View.VISIBLE);
    }
}
