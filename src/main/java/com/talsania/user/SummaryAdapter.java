/*
 * Backs the third history list with rows from a list of string-keyed maps, reusing the
 * history_item layout and using positions as item IDs. getView inflates a row only when no
 * recycled view is given, then fills five text fields from values looked up by decoded keys, with
 * decoded label prefixes on the status and date fields. Every row's status uses one fixed color,
 * whatever its value.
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

public class SummaryAdapter extends BaseAdapter {

    final ShakibHistoryActivity activity;

    ArrayList<HashMap<String, Object>> items;

    public HashMap<String, Object> getRecord(int i) {
        return items.get(i);
    }

    /**
     * The list is taken as a raw ArrayList, so its element type is not checked; getView assumes
     * each element is a map with every key it reads.
     */
    public SummaryAdapter(ShakibHistoryActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return getRecord(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Only a null view is inflated; all fields and the color are rewritten below, so a
        // recycled row shows nothing from its previous record.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.history_item, null);
        }
        LinearLayout mainLayout = view.findViewById(R.id.historyItemMainLayout);
        LinearLayout layout1 = view.findViewById(R.id.historyItemFirst);
        LinearLayout layout2 = view.findViewById(R.id.historyItemSecond);
        TextView matchName = view.findViewById(R.id.matchNameHistoryItem);
        TextView matchType = view.findViewById(R.id.matchTypeHistoryItem);
        TextView entryFee = view.findViewById(R.id.entryFeeHistoryItem);
        TextView winningAmount = view.findViewById(R.id.dateHistoryItem);
        TextView status = view.findViewById(R.id.statusHistoryItem);

        // The match name is shown without a prefix here, unlike HistoryAdapter and StatusAdapter;
        // a missing key makes toString throw a NullPointerException.
        matchName.setText(items.get(i).get(StringDecoder.decode("")).toString());
        matchType.setText(items.get(i).get(StringDecoder.decode("")).toString());
        entryFee.setText(items.get(i).get(StringDecoder.decode("")).toString());
        status.setText(StringDecoder.decode("").concat(items.get(i).get(StringDecoder.decode("")).toString()));
        winningAmount.setText(StringDecoder.decode("").concat(items.get(i).get(StringDecoder.decode("")).toString()));
        // The color is set on every row, so a recycled row that came from another adapter's layout
        // cannot keep an older color.
        status.setTextColor(-12345273);
        return view;
    }
}
