// Stand-in for the glide-slider library (com.glide.slider.library), which no registry here serves:
// a slide showing a plain grey placeholder where the image would be, with its description over the
// bottom edge; a click on it goes to the slide's click listener.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {
    private View view;

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (view == null) {
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.LTGRAY);
            TextView text = new TextView(context);
            text.setText(description);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0x77000000);
            text.setPadding(16, 8, 16, 8);
            frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSliderClickListener != null) {
                        onSliderClickListener.onSliderClick(TextSliderView.this);
                    }
                }
            });
            view = frame;
        }
        return view;
    }
}
