package com.talsania.user;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

/**
 *
 * This class handles the click events on the banner link.
 * When the activity's banner link starts with the expected prefix,
 * it is opened through the activity's link intent.
 *
 */
class BannerLinkClickListener implements View.OnClickListener {

    final ShakibHomeActivity activity;

    BannerLinkClickListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String linkPrefix = StringDecoder.decode("");

        if (activity.bannerLink.startsWith(linkPrefix)) {
            activity.linkIntent.setAction(StringDecoder.decode(""));
            activity.linkIntent.setData(Uri.parse(activity.bannerLink));
            activity.startActivity(activity.linkIntent);
        }
    }
}
