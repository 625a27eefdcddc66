/*
 * Logs out by opening the login screen on the shared navigationIntent, clearing every entry in one
 * named preferences file, and finishing the home activity so back cannot return to it. Clearing
 * uses apply, which writes in the background; HomeApiCallback's failure path ends with the same
 * steps.
 */
package com.talsania.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import unnamed.StringDecoder;

// Returns to login and clears the saved preferences
class HomeLogoutClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    HomeLogoutClickListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), ShakibLoginActivity.class);
        activity.startActivity(activity.navigationIntent);
        SharedPreferences.Editor editor = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        activity.overridePendingTransition(R.anim.slic_enter, R.anim.slic_exit);
        activity.finish();

    }
}
