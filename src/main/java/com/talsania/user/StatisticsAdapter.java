package com.talsania.user;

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
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        if (view == null) {
            view = layoutInflater.inflate(2131427471, (ViewGroup) null);
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131230731);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(2131230742);
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(2131230750);
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(2131230759);
        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(2131230760);
        TextView textView = (TextView) view.findViewById(2131230887);
        TextView textView2 = (TextView) view.findViewById(2131230939);
        TextView textView3 = (TextView) view.findViewById(2131230938);
        TextView textView4 = (TextView) view.findViewById(2131230873);
        TextView textView5 = (TextView) view.findViewById(2131230981);
        linearLayout.setElevation(5.0f);
        linearLayout.setBackground(new StatisticsRowBackground(this).configure(5, -1));
        textView.setText(String.valueOf((long) (i + 1)));
        textView2.setText(this.items.get(i).get(StringDecoder.decode("")).toString());
        textView3.setText(StringDecoder.decode("").concat(this.items.get(i).get(StringDecoder.decode("")).toString()));
        textView4.setText(StringDecoder.decode("").concat(this.items.get(i).get(StringDecoder.decode("")).toString()));
        textView5.setText(StringDecoder.decode("").concat(this.items.get(i).get(StringDecoder.decode("")).toString()));
        return view;
    }
}
