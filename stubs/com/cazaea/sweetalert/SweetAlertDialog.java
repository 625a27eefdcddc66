// Stand-in for the sweet-alert dialog library (com.cazaea.sweetalert), which no registry here serves:
// a plain dialog built in code with a coloured mark for its type (none for the normal type), its title,
// its text and a confirm button that dismisses it. No animations and no layout resources.
package com.cazaea.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    // by type: 0 normal, 1 error, 2 success, 3 warning
    private static final int[] TYPE_COLORS = {Color.TRANSPARENT, 0xFFF27474, 0xFFA5DC86, 0xFFF8BB86};

    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(24 * dp, 24 * dp, 24 * dp, 16 * dp);
        layout.setBackgroundColor(Color.WHITE);
        View mark = new View(context);
        mark.setBackgroundColor(TYPE_COLORS[alertType]);
        layout.addView(mark, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        layout.addView(contentView);
        confirmButton = new Button(context);
        confirmButton.setText("OK");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout.addView(confirmButton);
        setContentView(layout);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }
}
