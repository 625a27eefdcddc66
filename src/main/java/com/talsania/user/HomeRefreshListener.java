package com.talsania.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 *
 *
 * This class handles refresh events on the home screen.
 * When a refresh is triggered it closes the app if a VPN is detected,
 * otherwise it sends two requests built from the stored base address.
 *
 */
class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ShakibHomeActivity activity;

    HomeRefreshListener(final ShakibHomeActivity _activity) {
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
            String urlKey3 = StringDecoder.decode("");
            String baseSuffix3 = new RefreshKeyBuilder(this).toString();
            String completeUrl3 = activity.configPreferences.getString(urlKey3, "").concat(baseSuffix3);
            String method3 = StringDecoder.decode("");
            activity.dataRequest.startRequest(method3, completeUrl3, "", activity.dataCallback);
            activity.params.clear();
            String urlKey4 = StringDecoder.decode("");
            String baseSuffix4 = new SecondRefreshKeyBuilder(this).toString();
            String completeUrl4 = activity.configPreferences.getString(urlKey4, "").concat(baseSuffix4);
            String method4 = StringDecoder.decode("");
            activity.analyticsRequest.startRequest(method4, completeUrl4, "", activity.analyticsCallback);
        }
    }
}
