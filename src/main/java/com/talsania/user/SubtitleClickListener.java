/*
 * Join button click handler that runs three checks in order, each ending with a toast on failure.
 * Only when all three pass does it call activity.submit with the chosen player count.
 */
package com.talsania.user;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.StringDecoder;

// The join action: every shown input must be filled and the balance must cover the fee.
class SubtitleClickListener implements View.OnClickListener {
    final ShakibJoinffActivity activity;

    SubtitleClickListener(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A playerCount of 0 means no entry type is chosen yet; the type listeners set it to 1, 2
        // or 4.
        if (activity.playerCount == 0) {
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
            return;
        }
        if (isEmpty(activity.nameLayout, activity.nameInput) || isEmpty(activity.emailLayout, activity.emailInput) || isEmpty(activity.phoneLayout, activity.phoneInput) || isEmpty(activity.passwordLayout, activity.passwordInput)) {
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
            return;
        }
        // Both texts have a decoded prefix removed before parsing. Example: a balance of 15
        // against a fee of 20 shows the toast, while 20 against 20 goes on to submit.
        if (Double.parseDouble(activity.balanceText.getText().toString().replace(StringDecoder.decode(""), "")) < Double.parseDouble(activity.feeLabel.getText().toString().replace(StringDecoder.decode(""), ""))) {
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
            return;
        }
        activity.submit(activity.playerCount);
    }

    private boolean isEmpty(TextInputLayout layout, TextInputEditText input) {
        // A layout that is not VISIBLE counts as filled. For a playerCount of 2, only the name and
        // email inputs are checked.
        return layout.getVisibility() == View.VISIBLE && input.getText().toString().trim().isEmpty();
    }
}
