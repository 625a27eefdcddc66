/*
 * Switches the home screen between five tab panels when a bottom-navigation item is chosen,
 * matching the item ID against the literals 0 to 4. Tabs 1, 2 and 3 also turn on their
 * pull-to-refresh spinner and, unless a VPN is detected, build a parameter map and start network
 * requests whose URL is a base string from configPreferences followed by a suffix from a
 * NavKeyProvider. Detecting a VPN closes the activity together with the activities below it in the
 * task. Results arrive asynchronously through the activity's callbacks, which are expected to stop
 * the spinners.
 */
package com.talsania.user;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;

import unnamed.StringDecoder;

class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    final ShakibHomeActivity activity;

    HomeNavigationListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@androidx.annotation.NonNull MenuItem item) {
        // The IDs are compared with the literals 0 to 4, so the menu items must be created with
        // exactly these IDs; any other ID changes no panel but is still selected.
        int id = item.getItemId();

        // The checks are separate ifs rather than else-ifs, but an ID equals at most one literal,
        // so only one block runs.
        if (id == 0) {
            activity.tabContentLayout.setVisibility(View.VISIBLE);
            activity.firstTabLayout.setVisibility(View.VISIBLE);
            activity.secondTabRefresh.setVisibility(View.GONE);
            activity.thirdTabRefresh.setVisibility(View.GONE);
            activity.fourthTabRefresh.setVisibility(View.GONE);
            activity.fifthTabLayout.setVisibility(View.GONE);
        }
        if (id == 1) {
            activity.tabContentLayout.setVisibility(View.VISIBLE);
            activity.firstTabLayout.setVisibility(View.GONE);
            activity.secondTabRefresh.setVisibility(View.VISIBLE);
            activity.thirdTabRefresh.setVisibility(View.GONE);
            activity.fourthTabRefresh.setVisibility(View.GONE);
            activity.fifthTabLayout.setVisibility(View.GONE);
            // The spinner is turned on before the VPN check, so it is already showing if the
            // activity then closes.
            activity.secondTabRefresh.setRefreshing(true);
            // The check runs on every selection of a network tab, so connecting a VPN after launch
            // is caught the next time one of these tabs is chosen.
            if (VpnDetector.isVpnConnected(activity.getApplicationContext())) {
                activity.finishAffinity();
            } else {
                activity.requestMap = new HashMap<>();
                activity.requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // A fresh map is built for each request; the 0 passed with it is the request's
                // parameter mode.
                activity.dataRequest.setParams(activity.requestMap, 0);
                // NavKeyProviderOne and NavKeyProviderFour build their bytes from identical
                // constants, so tabs 1 and 3 call the same URL through dataRequest and differ only
                // in the parameters and the tag.
                activity.dataRequest.startRequest(StringDecoder.decode(""), activity.configPreferences.getString(StringDecoder.decode(""), "").concat(new NavKeyProviderOne(this).toString()), "", activity.dataCallback);
                activity.requestMap.clear();
            }
        }
        if (id == 2) {
            activity.tabContentLayout.setVisibility(View.VISIBLE);
            activity.firstTabLayout.setVisibility(View.GONE);
            activity.secondTabRefresh.setVisibility(View.GONE);
            activity.thirdTabRefresh.setVisibility(View.VISIBLE);
            activity.fourthTabRefresh.setVisibility(View.GONE);
            activity.fifthTabLayout.setVisibility(View.GONE);
            activity.thirdTabRefresh.setRefreshing(true);
            if (VpnDetector.isVpnConnected(activity.getApplicationContext())) {
                activity.finishAffinity();
            } else {
                activity.requestMap = new HashMap<>();
                activity.requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.countRequest.setParams(activity.requestMap, 0);
                // Tab 2 starts two independent requests, counts first and then profile, each with
                // its own request object and callback, so their replies can arrive in either
                // order.
                activity.countRequest.startRequest(StringDecoder.decode(""), activity.configPreferences.getString(StringDecoder.decode(""), "").concat(new NavKeyProviderTwo(this).toString()), "", activity.countCallback);
                activity.requestMap.clear();
                activity.requestMap = new HashMap<>();
                activity.requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // The profile request sends a value read from preferences; if that preference is
                // missing, an empty string is sent.
                activity.requestMap.put(StringDecoder.decode(""), activity.preferences.getString(StringDecoder.decode(""), ""));
                activity.profileRequest.setParams(activity.requestMap, 0);
                activity.profileRequest.startRequest(StringDecoder.decode(""), activity.configPreferences.getString(StringDecoder.decode(""), "").concat(new NavKeyProviderThree(this).toString()), "", activity.profileCallback);
                activity.requestMap.clear();
            }
        }
        if (id == 3) {
            activity.tabContentLayout.setVisibility(View.VISIBLE);
            activity.firstTabLayout.setVisibility(View.GONE);
            activity.secondTabRefresh.setVisibility(View.GONE);
            activity.thirdTabRefresh.setVisibility(View.GONE);
            activity.fourthTabRefresh.setVisibility(View.VISIBLE);
            activity.fifthTabLayout.setVisibility(View.GONE);
            activity.fourthTabRefresh.setRefreshing(true);
            if (VpnDetector.isVpnConnected(activity.getApplicationContext())) {
                activity.finishAffinity();
            } else {
                activity.requestMap = new HashMap<>();
                activity.requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.dataRequest.setParams(activity.requestMap, 0);
                activity.dataRequest.startRequest(StringDecoder.decode(""), activity.configPreferences.getString(StringDecoder.decode(""), "").concat(new NavKeyProviderFour(this).toString()), "", activity.dataCallback);
                activity.requestMap.clear();
            }
        }
        // Tab 4 hides the shared content container instead of switching panels inside it, and
        // starts no request.
        if (id == 4) {
            activity.tabContentLayout.setVisibility(View.GONE);
            activity.firstTabLayout.setVisibility(View.GONE);
            activity.secondTabRefresh.setVisibility(View.GONE);
            activity.thirdTabRefresh.setVisibility(View.GONE);
            activity.fourthTabRefresh.setVisibility(View.GONE);
            activity.fifthTabLayout.setVisibility(View.VISIBLE);
        }
        // Returning true for every ID lets the navigation view mark the tapped item as selected.
        return true;
    }
}
