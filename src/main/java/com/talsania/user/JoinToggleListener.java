/*
 * Reacts when the first option checkbox becomes checked. It unchecks the second option and shows
 * only the first input panel. It then compares the displayed amount with a number from the
 * launching intent to decide whether to show the warning and which action label to set. Unchecking
 * does nothing.
 */
package com.talsania.user;

import android.view.View;
import android.widget.CompoundButton;

import unnamed.StringDecoder;

class JoinToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ShakibJoinActivity activity;

    JoinToggleListener(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.secondOptionCheck.setChecked(false);
            this.activity.optionPanel.setVisibility(View.GONE);
            this.activity.firstInputPanel.setVisibility(View.VISIBLE);
            this.activity.secondInputPanel.setVisibility(View.GONE);
            // The amount has a decoded substring stripped before parsing. A non-numeric value
            // throws NumberFormatException, and a missing extra makes parseDouble throw
            // NullPointerException. Example: an extra of 50 gives a threshold of 49, so 49.5 hides
            // the warning while 49 shows it.
            if (Double.parseDouble(this.activity.amountText.getText().toString().replace(StringDecoder.decode(""), "")) > Double.parseDouble(this.activity.getIntent().getStringExtra(StringDecoder.decode(""))) - 1.0D) {
                this.activity.warningView.setVisibility(View.GONE);
                this.activity.actionText.setText(StringDecoder.decode(Double.parseDouble(this.activity.getIntent().getStringExtra(StringDecoder.decode(""))) > Double.parseDouble(this.activity.getIntent().getStringExtra(StringDecoder.decode(""))) - 1.0D ? "" : ""));
            } else {
                this.activity.warningView.setVisibility(View.VISIBLE);
                this.activity.actionText.setText(StringDecoder.decode(""));
            }
        }

    }
}
