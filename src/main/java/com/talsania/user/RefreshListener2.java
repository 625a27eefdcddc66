/*
 * Handles swipe-to-refresh. If VpnDetector reports a VPN, it finishes the whole task. Otherwise it
 * builds a parameter map, starts a request through activity.loader using activity.callback, and
 * hides the refresh layout.
 */
package com.talsania.user;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import unnamed.StringDecoder;

class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final ShakibFreefireActivity activity;
    RefreshListener2(ShakibFreefireActivity activity) { this.activity = activity; }
    @Override public void onRefresh() {
        // dataMap is cleared right after startRequest returns, so the loader must have read the
        // parameters by then.
        if (VpnDetector.isVpnConnected(activity.getApplicationContext())) { activity.finishAffinity(); }
        else { activity.dataMap = new HashMap(); activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode("")); activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode("")); activity.loader.setParams(activity.dataMap, 0); activity.loader.startRequest(StringDecoder.decode(""), ((activity.prefs.getString(StringDecoder.decode(""), "").concat((new RefreshKeyProvider(this).toString())))), "", (activity.callback)); activity.dataMap.clear(); activity.refreshLayout.setVisibility(View.GONE); } }
}
