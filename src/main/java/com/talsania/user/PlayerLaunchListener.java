/*
 * Starts the player screen for one grid item, then plays a slide transition. It reuses the home
 * activity's shared intent and sets the intent's target class. It copies several fields of the
 * item at the stored position as string extras, plus one constant extra.
 */
package com.talsania.user;

import android.view.View;

import unnamed.StringDecoder;

class PlayerLaunchListener implements View.OnClickListener {
    private final int position;
    final HomeGridAdapter adapter;

    PlayerLaunchListener(HomeGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The intent object is shared, so extras from earlier launches remain unless a key of the
        // same name overwrites them.
        this.adapter.activity.intent.setClass(this.adapter.activity.getApplicationContext(), ShakibPlayerActivity.class);
        // Each value is toString() of a map entry. A null entry throws NullPointerException, and
        // then no activity starts.
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), this.adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), this.adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), this.adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), this.adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), this.adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), this.adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.intent.putExtra(StringDecoder.decode(""), this.adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.startActivity(this.adapter.activity.intent);
        this.adapter.activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
