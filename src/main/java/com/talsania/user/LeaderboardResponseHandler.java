/*
 * Receives the leaderboard request result for MontasirLeaderboardActivity. It hides the loading
 * view, then either shows a toast and stops when the body equals a decoded marker, or parses the
 * JSON with Gson into leaderboardList and installs a new LeaderboardAdapter.
 */
package com.talsania.user;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

class LeaderboardResponseHandler implements ResponseCallback {
    final MontasirLeaderboardActivity activity;

    LeaderboardResponseHandler(MontasirLeaderboardActivity leaderboardActivity) {
        activity = leaderboardActivity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // Loading is hidden first, so it disappears on every success path, including the early
        // return.
        activity.loadingView.setVisibility(View.GONE);
        if (response.equals(StringDecoder.decode(""))) {
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
            return;
        }
        // Any exception from parsing or from setting the adapter is swallowed.
        try {
            activity.leaderboardList = new Gson().fromJson(response, new ListMapTypeToken(this).getType());
            activity.leaderboardListView.setAdapter(new LeaderboardAdapter(activity, activity.leaderboardList));
            ((BaseAdapter) (activity.leaderboardListView.getAdapter())).notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    /**
     * Errors are ignored here, so after a failed request the loading view keeps its current
     * visibility.
     */
    @Override
    public void onError(String tag, String message) {
    }
}
