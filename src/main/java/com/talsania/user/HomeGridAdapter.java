/*
 * Extends HomeListAdapter with a card layout and reuses its data, count and item lookup; each card
 * shows a title and two buttons that act on that card's position.
 */
package com.talsania.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

// Cards of the home screen's item grid: details sheet and player screen per item
class HomeGridAdapter extends HomeListAdapter {

    HomeGridAdapter(ShakibHomeActivity activity, ArrayList<HashMap<String, Object>> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled card is reused as it is, so every text and listener is set again below for
        // the new position.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.home_grid_item, parent, false);
        }
        TextView titleText = (TextView) view.findViewById(R.id.homeGridTitle);
        TextView detailsButton = (TextView) view.findViewById(R.id.homeGridDetails);
        TextView playButton = (TextView) view.findViewById(R.id.homeGridPlay);
        titleText.setText(data.get(position).get(StringDecoder.decode("")).toString());
        // New listeners are built on each bind and carry the current position, so a recycled card
        // never keeps its old row's index.
        detailsButton.setOnClickListener(new OpenDetailsSheetListener(this, position));
        playButton.setOnClickListener(new PlayerLaunchListener(this, position));
        return view;
    }
}
