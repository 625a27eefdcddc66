/*
 * Checked-change listener for the one-player entry type. When its button becomes checked, it sets
 * playerCount to 1, leaves only the name input visible and writes the fee for one player into
 * feeLabel. An uncheck does nothing, so the listener of the newly checked button sets the state.
 */
package com.talsania.user;

import android.view.View;
import android.widget.CompoundButton;

import unnamed.StringDecoder;

// Choosing the entry type shows one input per player and the fee for that many players.
class TypeOneCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ShakibJoinffActivity activity;

    TypeOneCheckedListener(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // SubtitleClickListener uses this count, and it checks only the visible inputs.
            activity.playerCount = 1;
            activity.nameLayout.setVisibility(View.VISIBLE);
            activity.emailLayout.setVisibility(View.GONE);
            activity.phoneLayout.setVisibility(View.GONE);
            activity.passwordLayout.setVisibility(View.GONE);
            // The per-player fee extra is parsed as a double, multiplied by 1, cut to a long and
            // put after a decoded prefix; for example, "12.5" becomes 12.
            activity.feeLabel.setText(StringDecoder.decode("").concat(String.valueOf((long)(Double.parseDouble(activity.getIntent().getStringExtra(StringDecoder.decode(""))) * 1))));
        }
    }
}
