/*
 * Turns each database snapshot of banners into a newly built image slider on the activity.
 * onDataChange reads every child into a string-keyed map in activity.bannerList. It then fills
 * three parallel lists (image URLs, descriptions, titles) from those maps. Finally it swaps the
 * old slider in bannerContainer for a new one holding one slide per image URL. All state is shared
 * through the activity's fields, and activity.index and activity.position serve as loop counters,
 * so other code reading those fields sees them change. Cancellation is ignored.
 */
package com.talsania.user;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 *
 * Reads the banner entries from the database into the activity's lists and
 * builds an image slider from them, each slide carrying its link in a bundle.
 *
 */
class BannerDataListener implements ValueEventListener {

    final ShakibHomeActivity activity;

    BannerDataListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(final DataSnapshot datasnapshot) {
        // A new list is made on each update, so entries from the previous snapshot are dropped,
        // not merged.
        activity.bannerList = new ArrayList<>();
        try {
            BannerTypeIndicator bannerTypeIndicator = new BannerTypeIndicator(this);
            for (DataSnapshot childSnapshot : datasnapshot.getChildren()) {
                HashMap<String, Object> bannerData = childSnapshot.getValue(bannerTypeIndicator);
                activity.bannerList.add(bannerData);
            }
        } catch (Exception error) {
            // The try wraps the whole loop, so a child that fails to convert ends the read.
            // Children read before it stay in bannerList, and the slider is still rebuilt from
            // them.
            error.printStackTrace();
        }
        activity.index = 0;
        activity.position = 0;
        activity.imageUrls.clear();
        activity.descriptions.clear();
        activity.titles.clear();
        // The old slider is detached before any list is read, so a snapshot with no usable entries
        // still ends with an empty new slider in its place.
        activity.bannerContainer.removeView(activity.sliderLayout);

        for (activity.index = 0; activity.index < activity.bannerList.size(); activity.index++) {
            String imageKey = StringDecoder.decode("");
            if (activity.bannerList.get((int) activity.index).containsKey(imageKey)) {
                activity.imageUrls.add(activity.bannerList.get((int) activity.index).get(imageKey).toString());
            } else {
                // An entry without an image key is skipped whole, with no description or title
                // added, which keeps the three lists the same length and aligned. For example,
                // with three entries where the second lacks an image, positions 0 and 1 hold
                // entries 0 and 2.
                continue;
            }

            String descriptionKey = StringDecoder.decode("");
            if (activity.bannerList.get((int) activity.index).containsKey(descriptionKey)) {
                activity.descriptions.add(activity.bannerList.get((int) activity.index).get(descriptionKey).toString());
            } else {
                // A missing description or title becomes an empty string so the lists stay aligned
                // by position.
                activity.descriptions.add("");
            }

            String titleKey = StringDecoder.decode("");
            if (activity.bannerList.get((int) activity.index).containsKey(titleKey)) {
                activity.titles.add(activity.bannerList.get((int) activity.index).get(titleKey).toString());
            } else {
                activity.titles.add("");
            }
        }

        activity.sliderLayout = new SliderLayout(activity);
        activity.sliderLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        activity.sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        activity.bannerContainer.addView(activity.sliderLayout);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();

        activity.position = 0;
        // Runs once per image URL and reads the description and title at the same position, which
        // the skipping rule above keeps in range.
        while (activity.position < activity.imageUrls.size()) {
            TextSliderView sliderView = new TextSliderView(activity);
            sliderView
                    .image(activity.imageUrls.get((int) activity.position))
                    .description(activity.descriptions.get((int) activity.position))
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(true)
                    .setOnSliderClickListener(new BannerSliderClickListener(this));
            // Each slide gets its own bundle, and its title-list value is the string the slider
            // click listener reads back from the bundle on a tap.
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putString(StringDecoder.decode(""), activity.titles.get((int) activity.position));
            activity.sliderLayout.addSlider(sliderView);
            activity.position++;
        }

        activity.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        activity.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        activity.sliderLayout.setCustomAnimation(new DescriptionAnimation());
        activity.sliderLayout.setDuration(4000);
        // With false passed here, cycling goes on even while the slider is being touched.
        activity.sliderLayout.stopCyclingWhenTouch(false);
    }

    /**
     * Read failures are not handled, so the slider keeps whatever it last showed.
     */
    @Override
    public void onCancelled(final DatabaseError error) {
    }
}
