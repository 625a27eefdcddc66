/*
 * Handles a swipe refresh. If a VPN is reported, it closes the task's activities; otherwise it
 * sends three requests in fixed order: profileRequest, dataRequest, then countRequest. Each
 * request first takes its parameters from the shared activity.params map. Its URL is a base
 * address from configPreferences plus a suffix from one of the three key builders, and its reply
 * goes to a matching callback on the activity. The map is replaced with a new one before each
 * setParams call and cleared after that request starts.
 */
package com.talsania.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 *
 *
 * This listener handles the full refresh of the home screen.
 * It closes the app if a VPN is detected, otherwise it sends three requests
 * built from the stored base address.
 *
 */
class FullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ShakibHomeActivity activity;

    FullRefreshListener(final ShakibHomeActivity _activity) {
        this.activity = _activity;
    }

    // override interface method from the implemented interface
    @Override
    public void onRefresh() {
        if (VpnDetector.isVpnConnected(activity.getApplicationContext())) {
            // finishAffinity ends this activity and those below it in the task that share its
            // affinity, so no request is sent on this branch.
            activity.finishAffinity();
        } else {
            String key = StringDecoder.decode("");
            String value = StringDecoder.decode("");
            activity.params = new HashMap<>();
            activity.params.put(key, value);
            String key2 = StringDecoder.decode("");
            // The second profile parameter comes from stored preferences and falls back to an
            // empty string when nothing is stored.
            String value2 = activity.preferences.getString(StringDecoder.decode(""), "");
            activity.params.put(key2, value2);
            activity.profileRequest.setParams(activity.params, 0);

            String method = StringDecoder.decode("");
            // An empty stored base address leaves the URL as just the builder's suffix.
            String baseUrl = activity.configPreferences.getString(StringDecoder.decode(""), "");
            String secondPart = new FullRefreshKeyBuilder(this).toString();
            String url = baseUrl.concat(secondPart);
            String tag = "";
            activity.profileRequest.startRequest(method, url, tag, activity.profileCallback);
            // Clearing empties the map just handed to profileRequest, and the next block starts
            // from a new map instead of reusing it.
            activity.params.clear();
            String key3 = StringDecoder.decode("");
            String value3 = StringDecoder.decode("");
            activity.params = new HashMap<>();
            activity.params.put(key3, value3);
            String key4 = StringDecoder.decode("");
            String value4 = StringDecoder.decode("");
            activity.params.put(key4, value4);
            activity.dataRequest.setParams(activity.params, 0);

            String method3 = StringDecoder.decode("");
            String baseUrl3 = activity.configPreferences.getString(StringDecoder.decode(""), "");
            String secondPart3 = new SecondFullRefreshKeyBuilder(this).toString();
            String url3 = baseUrl3.concat(secondPart3);
            String tag3 = "";
            activity.dataRequest.startRequest(method3, url3, tag3, activity.dataCallback);
            activity.params.clear();
            String key5 = StringDecoder.decode("");
            String value5 = StringDecoder.decode("");
            activity.params = new HashMap<>();
            activity.params.put(key5, value5);
            // The count request carries a single parameter, unlike the two given to each earlier
            // request.
            activity.countRequest.setParams(activity.params, 0);
            String method4 = StringDecoder.decode("");
            String baseUrl4 = activity.configPreferences.getString(StringDecoder.decode(""), "");
            String secondPart4 = new ThirdFullRefreshKeyBuilder(this).toString();
            String url4 = baseUrl4.concat(secondPart4);
            String tag4 = "";
            activity.countRequest.startRequest(method4, url4, tag4, activity.countCallback);
            // After the last request the map is left cleared, so later readers of activity.params
            // see it empty.
            activity.params.clear();
        }
    }
}
