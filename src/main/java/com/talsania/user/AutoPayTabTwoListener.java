/*
 * Switches MontasirAutoPayActivity to its second payment method. It stores a decoded method value,
 * shows only the middle indicator, and paints both panels orange with radius 15. It then puts
 * secondAddress into addressText and restyles the three fields through applyStyle, following the
 * same steps as the other tab handlers.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class AutoPayTabTwoListener implements View.OnClickListener {
    final MontasirAutoPayActivity activity;

    AutoPayTabTwoListener(MontasirAutoPayActivity montasirAutoPayActivity){
        activity = montasirAutoPayActivity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentMethod = StringDecoder.decode("");
        // Only the second indicator ends visible. This complements the tab one and tab three
        // handlers.
        activity.firstMethodIndicator.setVisibility(View.INVISIBLE);
        activity.secondMethodIndicator.setVisibility(View.VISIBLE);
        activity.thirdMethodIndicator.setVisibility(View.INVISIBLE);
        // 0xFFD84315 is an opaque colour, since its alpha byte is FF. Both panels get separate
        // drawable instances of it.
        activity.primaryPanel.setBackground(new AutoPayTabTwoOnBackground(this).create(15, 0xFFD84315) );
        activity.secondaryPanel.setBackground(new AutoPayTabTwoOffBackground(this).create(15, 0xFFD84315));
        activity.subtitleText.setText(StringDecoder.decode(""));
        activity.titleText.setText(StringDecoder.decode(""));
        activity.addressText.setText(activity.secondAddress);
        activity.applyStyle(activity.firstField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));
        activity.applyStyle(activity.secondField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));
        activity.applyStyle(activity.thirdField, StringDecoder.decode(""), StringDecoder.decode(""), 9, 0,StringDecoder.decode(""));
    }
}
