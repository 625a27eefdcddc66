package com.talsania.user;

import unnamed.StringDecoder;

// Its text is hidden like the app's other strings.
class MainPasswordHolder {
    final MainActivity activity;

    MainPasswordHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("");
    }
}
