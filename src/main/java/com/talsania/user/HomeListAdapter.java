/*
 * BaseAdapter over a list of maps owned by the caller; the list is held, not copied, so changes
 * made to it appear after notifyDataSetChanged.
 */
package com.talsania.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

// Rows of the home screen's item list
class HomeListAdapter extends BaseAdapter {

    final ShakibHomeActivity activity;
    final ArrayList<HashMap<String, Object>> data;

    HomeListAdapter(ShakibHomeActivity activity, ArrayList<HashMap<String, Object>> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflating with the parent but attachToRoot false applies the list's layout params
            // while leaving the list to add the row itself.
            view = activity.getLayoutInflater().inflate(R.layout.home_list_item, parent, false);
        }
        TextView titleText = (TextView) view.findViewById(R.id.homeListTitle);
        // Each item map must hold the title key, because toString on a missing value throws.
        titleText.setText(data.get(position).get(StringDecoder.decode("")).toString());
        return view;
    }
}
