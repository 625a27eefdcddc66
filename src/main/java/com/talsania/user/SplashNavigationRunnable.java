/*
 * Ends the splash step. It writes a decoded preference pair, then opens the home screen if the
 * activity's stored value contains a decoded marker, or the signup screen otherwise. Finally it
 * closes the splash activity.
 */
package com.talsania.user;

import unnamed.StringDecoder;

class SplashNavigationRunnable implements Runnable
{
    final ActivityTimerTask parent;

    SplashNavigationRunnable(ActivityTimerTask parent) {
        this.parent = parent;
    }

    public void run() {
        // commit() writes synchronously, so the value is saved before the next screen starts.
        this.parent.owner.activity.prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
        if (this.parent.owner.activity.storedValue.contains(StringDecoder.decode("")))
        {
            parent.owner.activity.intent.setClass(parent.owner.activity.getApplicationContext(), ShakibHomeActivity.class);
        }

        else
        {
            parent.owner.activity.intent.setClass(parent.owner.activity.getApplicationContext(), ShakibSignupActivity.class);
        }

        parent.owner.activity.startActivity(parent.owner.activity.intent);
        parent.owner.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finish() removes the splash screen from the back stack, so Back does not return to it.
        parent.owner.activity.finish();
    }
}
