/*
 * Click handler for one tab of the history screen: it restyles the three cards, blanks two text
 * views, and hides the empty-state layout and all three lists. When a VPN is detected it closes
 * the task and returns, so no request is sent and no dialog is shown. Otherwise it sends a request
 * to the historyPrefs base URL plus the ClearHistoryLabelBuilder suffix, then shows a
 * non-cancelable progress dialog held in loadingDialog.
 */
package com.talsania.user;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import java.util.HashMap;

import unnamed.StringDecoder;

class ClearHistoryClickListener implements View.OnClickListener {
    final ShakibHistoryActivity activity;
    ClearHistoryClickListener(ShakibHistoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.applyRoundedRipple(activity.firstCard, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 0.0, StringDecoder.decode(""));
        activity.applyRoundedRipple(activity.thirdCard, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 0.0, StringDecoder.decode(""));
        activity.applyRoundedRipple(activity.secondCard, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 0.0, StringDecoder.decode(""));
        activity.emptyText.setText(StringDecoder.decode(""));
        activity.secondValue.setText(StringDecoder.decode(""));
        activity.emptyLayout.setVisibility(View.GONE);
        activity.firstList.setVisibility(View.GONE);
        activity.secondList.setVisibility(View.GONE);
        activity.thirdList.setVisibility(View.GONE);

        if(VpnDetector.isVpnConnected(activity.getApplicationContext())) {
            activity.finishAffinity();
            return;
        } else {
            // A new map is built on each tap; the second entry is the session value from
            // sessionPrefs, with empty text when that key is absent.
            activity.dataMap = new HashMap<>();
            activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.dataMap.put(StringDecoder.decode(""), activity.sessionPrefs.getString(StringDecoder.decode(""), ""));
            // Parameters must reach the loader before startRequest, which is also passed
            // activity.callback.
            activity.loader.setParams(activity.dataMap, 0);
            activity.loader.startRequest(StringDecoder.decode(""), activity.historyPrefs.getString(StringDecoder.decode(""), "").concat(new ClearHistoryLabelBuilder(this).toString()), StringDecoder.decode(""), activity.callback);
            // The shared map is emptied once the request has been started.
            activity.dataMap.clear();
        }

        activity.loadingDialog = new ProgressDialog(activity);
        activity.loadingDialog.setMessage(StringDecoder.decode(""));
        // mutate gives this drawable its own state, so tinting it leaves other progress bars
        // unchanged.
        Drawable indeterminateDrawable = new ProgressBar(activity).getIndeterminateDrawable().mutate();
        indeterminateDrawable.setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN);
        activity.loadingDialog.setIndeterminateDrawable(indeterminateDrawable);
        // Back presses and outside taps cannot close this dialog, so it stays up until
        // loadingDialog is dismissed elsewhere.
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }
}
