// Stand-in for the glide-slider library (com.glide.slider.library), which no registry here serves:
// only the visibility setting of the page indicator, which the stand-in slider does not draw.
package com.glide.slider.library.indicators;

public class PagerIndicator {
    public enum IndicatorVisibility {
        Visible,
        Invisible
    }
}
