/*
 * Handles a swipe refresh. If a VPN is reported, it closes the task's activities; otherwise it
 * sends two requests: dataRequest with a two-entry parameter map, then analyticsRequest. Each URL
 * joins a base address read from configPreferences with a suffix from PartialRefreshKeyBuilder or
 * SecondPartialRefreshKeyBuilder. Each reply goes to the matching callback on the activity.
 */
package com.talsania.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 *
 *
 * This listener performs a partial refresh.
 * It closes the app if a VPN is detected, otherwise it sends two requests
 * built from the stored base address.
 *
 */
class PartialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ShakibHomeActivity activity;

    PartialRefreshListener(final ShakibHomeActivity _activity) {
        this.activity = _activity;
    }

    // override interface method from the implemented interface
    @Override
    public void onRefresh() {
        if (VpnDetector.isVpnConnected(activity.getApplicationContext())) {
            activity.finishAffinity();
        } else {
            String key1 = StringDecoder.decode("");
            String value1 = StringDecoder.decode("");
            activity.params = new HashMap<>();
            activity.params.put(key1, value1);
            String key2 = StringDecoder.decode("");
            String value2 = StringDecoder.decode("");
            activity.params.put(key2, value2);
            activity.dataRequest.setParams(activity.params, 0);
            String method = StringDecoder.decode("");
            // An empty stored base address leaves the URL as the suffix alone.
            String base = activity.configPreferences.getString(StringDecoder.decode(""), "");
            String path = new PartialRefreshKeyBuilder(this).toString();
            String url = base.concat(path);
            String tag = "";
            activity.dataRequest.startRequest(method, url, tag, activity.dataCallback);
            // The map is cleared once the data request starts, and the analytics request gets no
            // setParams call in this method.
            activity.params.clear();
            String method2 = StringDecoder.decode("");
            String base2 = activity.configPreferences.getString(StringDecoder.decode(""), "");
            String path2 = new SecondPartialRefreshKeyBuilder(this).toString();
            String url2 = base2.concat(path2);
            String tag2 = "";
            activity.analyticsRequest.startRequest(method2, url2, tag2, activity.analyticsCallback);
        }
    }
}
