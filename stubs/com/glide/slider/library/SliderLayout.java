// Stand-in for the glide-slider library (com.glide.slider.library), which no registry here serves:
// shows one slide at a time and, while on screen, moves to the next every `duration` ms (optionally no
// more once touched). Transitions, description animations and page indicators are not drawn, so their
// settings are accepted and change nothing.
package com.glide.slider.library;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the current slide's view as its child; a self-reposting runnable advances the index
 * modulo the slide count. Attaching or setDuration restarts that timer; detaching, or a touch-down
 * with the flag set, cancels it until the next restart.
 */
public class SliderLayout extends FrameLayout {
    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private int current;
    private long duration = 4000;
    private boolean stopCyclingWhenTouch;
    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                show((current + 1) % slides.size());
            }
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        super(context);
    }

    public void addSlider(BaseSliderView slider) {
        slides.add(slider);
        if (slides.size() == 1) {
            show(0);
        }
    }

    private void show(int index) {
        current = index;
        removeAllViews();
        addView(slides.get(index).getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
        startCycling();
    }

    public void stopCyclingWhenTouch(boolean stop) {
        stopCyclingWhenTouch = stop;
    }

    private void startCycling() {
        removeCallbacks(nextSlide);
        postDelayed(nextSlide, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycling();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (stopCyclingWhenTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(nextSlide);
        }
        return super.onInterceptTouchEvent(event);
    }
}
