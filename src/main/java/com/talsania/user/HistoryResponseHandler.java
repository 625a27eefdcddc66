/*
 * Receives the history activity's successful and failed request results and routes each success
 * into one of three lists by its tag. A response equal to a decoded marker means no data: that
 * tab's list and the caption are hidden, the empty layout is shown and two value fields are reset.
 * Otherwise Gson parses the JSON into a list of maps, which is stored on the activity and wrapped
 * in the adapter for that tab: HistoryAdapter, StatusAdapter or SummaryAdapter.
 */
package com.talsania.user;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

class HistoryResponseHandler implements ResponseCallback {

    final ShakibHistoryActivity activity;

    HistoryResponseHandler(ShakibHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String str, String str2) {
        // Any failure, whatever its arguments, shows a toast and leaves the screen with an exit
        // transition instead of retrying.
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
        activity.finish();
        activity.overridePendingTransition(2130772005, 2130772007);
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // The dialog is dismissed before the tag is examined, so every successful response, with
        // or without data, clears it.
        activity.loadingDialog.dismiss();
        if (tag.equals(StringDecoder.decode(""))) {
            if (!response.equals(StringDecoder.decode(""))) {
                activity.emptyText.setText(StringDecoder.decode(""));
                // The TypeToken subclass keeps the generic list-of-maps type available at runtime;
                // a response that is not a JSON array of objects makes fromJson throw.
                activity.firstItems = new Gson().fromJson(response, new RecordListTokenOne(this).getType());
                activity.firstList.setAdapter(new HistoryAdapter(activity, activity.firstItems));
                ((BaseAdapter) activity.firstList.getAdapter()).notifyDataSetChanged();
                // With data, emptyText stays visible to carry the caption set above, and only
                // emptyLayout is hidden.
                activity.emptyLayout.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.firstList.setVisibility(View.VISIBLE);
                return;
            }
            activity.emptyText.setVisibility(View.GONE);
            activity.firstList.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.firstValue.setText(StringDecoder.decode(""));
            activity.secondValue.setText(StringDecoder.decode(""));
            return;
        }
        // Any tag other than the two compared here lands in the third list, so an unrecognised tag
        // is shown through SummaryAdapter.
        if (!tag.equals(StringDecoder.decode(""))) {
            if (response.equals(StringDecoder.decode(""))) {
                activity.emptyText.setVisibility(View.GONE);
                activity.thirdList.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.firstValue.setText(StringDecoder.decode(""));
                activity.secondValue.setText(StringDecoder.decode(""));
                return;
            }
            activity.thirdItems = new Gson().fromJson(response, new RecordListTokenThree(this).getType());
            activity.thirdList.setAdapter(new SummaryAdapter(activity, activity.thirdItems));
            ((BaseAdapter) activity.thirdList.getAdapter()).notifyDataSetChanged();
            activity.emptyLayout.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.thirdList.setVisibility(View.VISIBLE);
            activity.emptyText.setText(StringDecoder.decode(""));
            return;
        }
        // Only the second tag reaches this point; it fills secondList through StatusAdapter.
        if (!response.equals(StringDecoder.decode(""))) {
            activity.secondItems = new Gson().fromJson(response, new RecordListTokenTwo(this).getType());
            activity.emptyText.setText(StringDecoder.decode(""));
            activity.secondList.setAdapter(new StatusAdapter(activity, activity.secondItems));
            ((BaseAdapter) activity.secondList.getAdapter()).notifyDataSetChanged();
            activity.emptyLayout.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.secondList.setVisibility(View.VISIBLE);
            return;
        }
        // An empty result for the second tab hides only secondList; the other lists keep whatever
        // visibility they had.
        activity.emptyText.setVisibility(View.GONE);
        activity.secondList.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.firstValue.setText(StringDecoder.decode(""));
        activity.secondValue.setText(StringDecoder.decode(""));
    }
}
