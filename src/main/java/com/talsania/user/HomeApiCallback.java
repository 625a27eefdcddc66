/*
 * Turns the profile request's JSON reply into a map on the activity, fills the home screen's text
 * views from it and saves selected entries to the activity's preferences. On success the order is
 * parse, set texts, stop the refresh indicator, write preferences, call onProfileLoaded, then show
 * a non-cancelable dialog when one entry matches a decoded value. Any exception on that path, such
 * as a missing entry or an unparsable number, sends the user to the login screen and wipes a named
 * preferences file. A request error instead shows a toast and closes the activity stack.
 */
package com.talsania.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Handles the response of the profile request
 */
class HomeApiCallback implements ResponseCallback {
    final ShakibHomeActivity activity;

    HomeApiCallback(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String errorMessage) {
        // A failed request is not retried: the user sees a toast, and finishAffinity closes this
        // activity and those below it in the task.
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
        activity.finishAffinity();

    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            // Gson needs the TypeToken subclass to keep HashMap<String, Object> at runtime; the
            // new map replaces any earlier profile on the activity.
            activity.profileMap = new Gson().fromJson(response, new ProfileMapTypeToken(this).getType());
            // Joins two entries with one space, e.g. "A" and "B" give "A B"; a missing entry makes
            // get return null, toString throws, and control jumps to the catch below.
            activity.titleText.setText(activity.profileMap.get(StringDecoder.decode("")).toString().concat(" ".concat(activity.profileMap.get(StringDecoder.decode("")).toString())));
            activity.subtitleText.setText(activity.profileMap.get(StringDecoder.decode("")).toString());
            activity.infoText.setText(activity.profileMap.get(StringDecoder.decode("")).toString());
            activity.labelText.setText(StringDecoder.decode("").concat(activity.profileMap.get(StringDecoder.decode("")).toString()));
            // Both entries are parsed as doubles, summed and cast to long, which drops the
            // fraction: "12.5" and "3.75" sum to 16.25 and display as 16 after the decoded prefix.
            activity.totalText.setText(StringDecoder.decode("").concat(String.valueOf((long) (Double.parseDouble(activity.profileMap.get(StringDecoder.decode("")).toString()) + Double.parseDouble(activity.profileMap.get(StringDecoder.decode("")).toString())))));
            // Reached only if every text above was set; otherwise the catch handles the exit
            // instead.
            activity.thirdTabRefresh.setRefreshing(false);
            // commit writes synchronously, so each value is stored before the next line runs; this
            // key receives the same space-joined pair shown in titleText.
            activity.preferences.edit().putString(StringDecoder.decode(""), activity.profileMap.get(StringDecoder.decode("")).toString().concat(" ".concat(activity.profileMap.get(StringDecoder.decode("")).toString()))).commit();
            // These two keys are written only when absent, so later refreshes keep whatever value
            // they already hold.
            if (!activity.preferences.contains(StringDecoder.decode(""))) {
                activity.preferences.edit().putString(StringDecoder.decode(""), activity.profileMap.get(StringDecoder.decode("")).toString()).commit();
            }
            if (!activity.preferences.contains(StringDecoder.decode(""))) {
                activity.preferences.edit().putString(StringDecoder.decode(""), activity.profileMap.get(StringDecoder.decode("")).toString()).commit();
            }
            // These three keys are overwritten on every successful load.
            activity.preferences.edit().putString(StringDecoder.decode(""), activity.profileMap.get(StringDecoder.decode("")).toString()).commit();
            activity.preferences.edit().putString(StringDecoder.decode(""), activity.profileMap.get(StringDecoder.decode("")).toString()).commit();
            activity.preferences.edit().putString(StringDecoder.decode(""), activity.profileMap.get(StringDecoder.decode("")).toString()).commit();
            // Called only after every preference above has been committed.
            activity.onProfileLoaded();
            // When this entry equals the decoded value, a blocking dialog is built over the loaded
            // screen; any other value skips it.
            if (activity.profileMap.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                View dialogView = activity.getLayoutInflater().inflate(R.layout.shakib_dialog_banned, null);
                // The transparent window background lets the rounded root drawable set below show
                // its corners.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setView(dialogView);
                LinearLayout rootLayout = (LinearLayout) dialogView.findViewById(R.id.shakibDialogBanRoot);
                TextView messageText = (TextView) dialogView.findViewById(R.id.shakibDialogBannedText);
                Button exitButton = (Button) dialogView.findViewById(R.id.shakibDialogBannedExitButton);
                rootLayout.setBackground(new RoundedBackgroundDrawable(this).setRoundedBackground(5, 0xFFFFFFFF));
                messageText.setText(StringDecoder.decode("").concat(activity.profileMap.get(StringDecoder.decode("")).toString().concat(" ".concat(activity.profileMap.get(StringDecoder.decode("")).toString()))));
                activity.styleButton(exitButton, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 0.0, StringDecoder.decode(""));
                exitButton.setOnClickListener(new DialogExitClickListener(this));
                // Back presses and outside taps cannot dismiss it, so the exit button is the only
                // way out.
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            // Any failure above logs the user out: toast, open login, clear the named preferences
            // file, then finish; apply writes in the background, unlike the commit calls above.
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
            activity.navigationIntent.setClass(activity.getApplicationContext(), ShakibLoginActivity.class);
            activity.startActivity(activity.navigationIntent);
            SharedPreferences.Editor editor = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
            activity.overridePendingTransition(R.anim.slic_enter, R.anim.slic_exit);
            activity.finish();
        }
    }
}
