package com.talsania.user;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

class LeaderboardResponseHandler implements ResponseCallback {
    final MontasirLeaderboardActivity activity;

    LeaderboardResponseHandler(MontasirLeaderboardActivity mla) {
        activity = mla;
    }

    @Override
    public void onSuccess(String str1, String str2, HashMap<String, Object> headers) {
        activity.loadingView.setVisibility(View.GONE);
        if (str2.equals(StringDecoder.decode(""))) {
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
            return;
        }
        try {
            Gson gson = new Gson();
            activity.leaderboardList = gson.fromJson(str2, new ListMapTypeToken(this).getType());
            activity.leaderboardListView.setAdapter(new LeaderboardAdapter(activity, activity.leaderboardList));
            ((BaseAdapter) (activity.leaderboardListView.getAdapter())).notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    @Override
    public void onError(String str1, String str2) {
    }
}
