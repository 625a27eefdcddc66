/*
 * Feeds a ListView with one row per statistics entry, where each entry is a string-keyed map
 * parsed from a server reply by StatisticsCallback. getView reuses a recycled row when one is
 * passed in and otherwise inflates the row layout, then fills a rank number and four text fields
 * from the entry at that position. The list is held by reference, so changes made to the caller's
 * list appear after notifyDataSetChanged.
 */
package com.talsania.user;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class StatisticsAdapter extends BaseAdapter {
    final ShakibStatisticsActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public StatisticsAdapter(ShakibStatisticsActivity statisticsActivity, ArrayList arrayList) {
        this.activity = statisticsActivity;
        this.items = arrayList;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
     */
    public HashMap<String, Object> getEntry(int i) {
        return this.items.get(i);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it shifts if rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        if (view == null) {
            // Inflating with a null parent skips the list's layout parameters for the row root.
            view = layoutInflater.inflate(R.layout.statistics_item, null);
        }
        LinearLayout rowLayout = view.findViewById(R.id.rootLayout);
        LinearLayout linearLayout2 = view.findViewById(R.id.footerLayout);
        LinearLayout linearLayout3 = view.findViewById(R.id.gameDetailsRow);
        LinearLayout linearLayout4 = view.findViewById(R.id.matchDetailsRow);
        LinearLayout linearLayout5 = view.findViewById(R.id.entryPlayRow);
        TextView rankText = view.findViewById(R.id.contentText);
        TextView textView2 = view.findViewById(R.id.matchIdText);
        TextView textView3 = view.findViewById(R.id.groupIdText);
        TextView textView4 = view.findViewById(R.id.textView4);
        TextView textView5 = view.findViewById(R.id.textView5);
        rowLayout.setElevation(5.0f);
        // A new rounded white background with a radius of 5 pixels is built for every row that is
        // bound.
        rowLayout.setBackground(new StatisticsRowBackground(this).configure(5, Color.WHITE));
        // The rank is one-based: position 0 shows 1 and position 4 shows 5.
        rankText.setText(String.valueOf(i + 1));
        // toString is called directly on the map value, so an entry without this key throws
        // NullPointerException.
        textView2.setText(this.items.get(i).get(StringDecoder.decode("")).toString());
        // Each of the other three fields puts a decoded prefix in front of the entry's value.
        textView3.setText(StringDecoder.decode("").concat(this.items.get(i).get(StringDecoder.decode("")).toString()));
        textView4.setText(StringDecoder.decode("").concat(this.items.get(i).get(StringDecoder.decode("")).toString()));
        textView5.setText(StringDecoder.decode("").concat(this.items.get(i).get(StringDecoder.decode("")).toString()));
        return view;
    }
}
