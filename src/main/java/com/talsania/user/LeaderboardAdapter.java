/*
 * Lists leaderboard entries from a list of maps and numbers each row by its position. The order of
 * the list is therefore the ranking shown.
 */
package com.talsania.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class LeaderboardAdapter extends BaseAdapter {
    final MontasirLeaderboardActivity activity;
    ArrayList<HashMap<String, Object>> data;

    public LeaderboardAdapter(MontasirLeaderboardActivity activity, ArrayList data) {
        this.activity = activity;
        this.data = data;
    }

    public HashMap<String, Object> getRecord(int index) {
        return data.get(index);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int index) {
        return getRecord(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            // Inflating without a parent means the layout params on the item's root view are not
            // applied.
            view = inflater.inflate(R.layout.leaderboard_item, null);
        }
        TextView rankText = view.findViewById(R.id.leaderboardRankText);
        TextView nameText = view.findViewById(R.id.leaderboardNameText);
        // The index is zero-based, so index 0 shows rank 1 and index 4 shows rank 5.
        rankText.setText(String.valueOf(index + 1));
        // Every entry needs the name key, because toString on a missing value throws.
        nameText.setText(data.get(index).get(StringDecoder.decode("")).toString());
        return view;
    }
}
