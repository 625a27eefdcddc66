/*
 * Switches MontasirAutoPayActivity to its first payment method. It stores a decoded method value
 * in paymentMethod, shows only the first indicator, and repaints both panels with pink rounded
 * backgrounds. It then puts firstAddress into addressText and restyles all three fields through
 * the activity's applyStyle.
 */
package com.talsania.user;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.StringDecoder;

class AutoPayTabOneListener implements View.OnClickListener {
    final MontasirAutoPayActivity activity;

    AutoPayTabOneListener(MontasirAutoPayActivity montasirAutoPayActivity){
        activity = montasirAutoPayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentMethod = StringDecoder.decode("");
        // Exactly one of the three indicators is visible afterwards. The tab two and tab three
        // listeners set the other two combinations, so the three handlers must stay in step.
        activity.firstMethodIndicator.setVisibility(View.VISIBLE);
        activity.secondMethodIndicator.setVisibility(View.INVISIBLE);
        activity.thirdMethodIndicator.setVisibility(View.INVISIBLE);
        // create applies radius 15 and the opaque colour 0xFFE91E63 to the new drawable and
        // returns that same object.
        GradientDrawable gd = new AutoPayTabOneOnBackground(this).create(15, 0xFFE91E63);
        activity.primaryPanel.setBackground(gd);
        activity.secondaryPanel.setBackground(new AutoPayTabOneOffBackground(this).create(15, 0xFFE91E63));
        activity.titleText.setText(StringDecoder.decode(""));
        activity.subtitleText.setText(StringDecoder.decode(""));
        activity.addressText.setText(activity.firstAddress);
        activity.applyStyle(activity.firstField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));
        activity.applyStyle(activity.secondField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));
        activity.applyStyle(activity.thirdField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));

    }
}
