/*
 * Backs a list in ShakibHistoryActivity with rows built from a list of string-keyed maps, one map
 * per row, with positions used directly as item IDs. Each getView call inflates history_item only
 * when no recycled view is passed in, then fills five text fields from values looked up by decoded
 * keys, prefixing some with decoded labels. The status field's text and color depend on which of
 * two decoded values the record's status entry equals.
 */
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

public class HistoryAdapter extends BaseAdapter{

    final ShakibHistoryActivity activity;

    ArrayList<HashMap<String, Object>> items;

    public HashMap<String, Object> getRecord(int position) {
        return items.get(position);
    }

    /**
     * The list is taken as a raw ArrayList, so its element type is not checked here; getView later
     * assumes every element is a map holding each key it reads.
     */
    public HistoryAdapter(ShakibHistoryActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return getRecord(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // A recycled row already has the layout, so only a null view is inflated; every text field
        // and the status color are rewritten below, so nothing from the row's previous record
        // survives.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.history_item, null);
        }
        LinearLayout mainLayout = view.findViewById(R.id.historyItemMainLayout);
        LinearLayout layout1 = view.findViewById(R.id.historyItemFirst);
        LinearLayout layout2 = view.findViewById(R.id.historyItemSecond);
        TextView matchName = view.findViewById(R.id.matchNameHistoryItem);
        TextView matchType = view.findViewById(R.id.matchTypeHistoryItem);
        TextView entryFee = view.findViewById(R.id.entryFeeHistoryItem);
        TextView date = view.findViewById(R.id.dateHistoryItem);
        TextView status = view.findViewById(R.id.statusHistoryItem);


        // Values are read with toString, so a record missing any of these keys makes HashMap.get
        // return null and the call throws a NullPointerException rather than showing a blank.
        matchName.setText(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString()));
        matchType.setText(items.get(position).get(StringDecoder.decode("")).toString());
        entryFee.setText(items.get(position).get(StringDecoder.decode("")).toString());
        date.setText(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString()));
        // The status entry chooses one of three colors: a match on the first decoded value gets
        // one color and a prefixed label, a match on the second gets another color and label, and
        // any other value is shown unprefixed in a third color.
        if (items.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            status.setTextColor(-12345273);
            status.setText(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString()));
        } else if (items.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            status.setTextColor(-769226);
            status.setText(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString()));
        } else {
            status.setTextColor(-19712);
            status.setText(items.get(position).get(StringDecoder.decode("")).toString());
        }
        return view;
    }
}
