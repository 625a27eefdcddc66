/*
 * Switches MontasirAutoPayActivity to its third payment method. It stores a decoded method value
 * in paymentMethod, shows only the third indicator, and paints both panels purple with radius 15.
 * It then loads thirdAddress into addressText and restyles the three fields with applyStyle,
 * following the same steps as the tab one handler.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class AutoPayTabThreeListener implements View.OnClickListener {
    final MontasirAutoPayActivity  activity;

    AutoPayTabThreeListener(MontasirAutoPayActivity montasirAutoPayActivity){
        activity = montasirAutoPayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentMethod = StringDecoder.decode("");
        // The visibility pattern here (hidden, hidden, visible) must differ from the tab one and
        // tab two handlers so that exactly one indicator shows.
        activity.firstMethodIndicator.setVisibility(View.INVISIBLE);
        activity.secondMethodIndicator.setVisibility(View.INVISIBLE);
        activity.thirdMethodIndicator.setVisibility(View.VISIBLE);
        // Each panel gets its own new drawable built with the same colour, 0xFFAB47BC.
        activity.primaryPanel.setBackground(new AutoPayTabThreeOnBackground(this).create(15, 0xFFAB47BC));
        activity.secondaryPanel.setBackground(new AutoPayTabThreeOffBackground(this).create(15, 0xFFAB47BC));
        activity.subtitleText.setText(StringDecoder.decode(""));
        activity.titleText.setText(StringDecoder.decode(""));
        activity.addressText.setText(activity.thirdAddress);
        activity.applyStyle(activity.firstField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));
        activity.applyStyle(activity.secondField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));
        activity.applyStyle(activity.thirdField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));

    }
}
