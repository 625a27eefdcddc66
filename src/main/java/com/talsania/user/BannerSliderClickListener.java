package com.talsania.user;

import android.net.Uri;

import com.glide.slider.library.slidertypes.BaseSliderView;

import unnamed.StringDecoder;

/**
 *
 * This class handles the click event on the banner slider.
 * When the link stored in the slide's bundle starts with the expected prefix,
 * it is opened through the activity's link intent.
 *
 */
class BannerSliderClickListener implements BaseSliderView.OnSliderClickListener {

    final BannerDataListener bannerListener;

    BannerSliderClickListener(final BannerDataListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void onSliderClick(final BaseSliderView _sliders) {
        String bannerText = new StringBuilder()
                .append(_sliders.getBundle().getString(StringDecoder.decode("")))
                .toString();
        if (bannerText.startsWith(StringDecoder.decode(""))) {
            bannerListener.activity.linkIntent.setAction(StringDecoder.decode(""));
            bannerListener.activity.linkIntent.setData(
                    Uri.parse(
                            new StringBuilder()
                                    .append(_sliders.getBundle().getString(StringDecoder.decode("")))
                                    .toString()
                    )
            );
            bannerListener.activity.startActivity(bannerListener.activity.linkIntent);
        }
    }
}
