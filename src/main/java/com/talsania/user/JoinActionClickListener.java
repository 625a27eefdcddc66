/*
 * Handles taps on the join screen's action view, choosing the route from the current action text.
 * One label sends the user to the wallet screen. The other builds a confirmation dialog from
 * popup_two that shows the entered text. It wires the option-one listeners when the first checkbox
 * is checked, and the option-two listeners when both inputs are filled. Missing input falls
 * through to a toast.
 */
package com.talsania.user;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.StringDecoder;

class JoinActionClickListener implements View.OnClickListener {
    final ShakibJoinActivity activity;

    JoinActionClickListener(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // A new dialog is built on every tap, but it is shown only in the two confirm branches.
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.popup_two, null);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(dialogView);
        final TextView bodyView = dialogView.findViewById(R.id.body);
        Button cancelButton = dialogView.findViewById(R.id.button_one);
        Button confirmButton = dialogView.findViewById(R.id.button_two);
        this.activity.styleButton(cancelButton, StringDecoder.decode(""), StringDecoder.decode(""), 10.0D, 0.0D, StringDecoder.decode(""));
        this.activity.styleButton(confirmButton, StringDecoder.decode(""), StringDecoder.decode(""), 10.0D, 0.0D, StringDecoder.decode(""));
        // If the action text matches neither decoded label, the tap does nothing.
        if (this.activity.actionText.getText().toString().equals(StringDecoder.decode(""))) {
            this.activity.intent.setClass(this.activity.getApplicationContext(), ShakibWalletActivity.class);
            this.activity.startActivity(this.activity.intent);
            this.activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else if (this.activity.actionText.getText().toString().equals(StringDecoder.decode(""))) {
            // With the first option checked, only firstInput is required. Otherwise both inputs
            // must be non-empty, and the body joins them with a blank line.
            if (this.activity.firstOptionCheck.isChecked()) {
                if (!this.activity.firstInput.getText().toString().isEmpty()) {
                    bodyView.setText(this.activity.firstInput.getText().toString());
                    confirmButton.setOnClickListener(new ConfirmOptionOneListener(this, dialog));
                    cancelButton.setOnClickListener(new CancelOptionOneListener(this, dialog));
                    dialog.show();
                    // Returning here skips the toast below, which is reached only when required
                    // input is empty.
                    return;
                }
            } else if (!this.activity.firstInput.getText().toString().isEmpty() && !this.activity.secondInput.getText().toString().isEmpty()) {
                bodyView.setText(this.activity.firstInput.getText().toString() + "\n\n" + this.activity.secondInput.getText().toString());
                confirmButton.setOnClickListener(new ConfirmOptionTwoListener(this, dialog));
                cancelButton.setOnClickListener(new CancelOptionTwoListener(this, dialog));
                dialog.show();
                return;
            }

            ToastUtil.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
        }

    }
}
