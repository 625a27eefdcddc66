/*
 * Starts the launch screen, MainActivity, under Robolectric and checks both ways it can end. With
 * no settings answer it subscribes once, signs in, toasts and closes, and a second launch does not
 * subscribe again. When the test hands a settings answer to ProgressCallback, answerSettings polls
 * until the screen starts its next screen. The progress then reaches 100, and the screen opens
 * home when P is stored under P and signup otherwise.
 */
package com.talsania.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String P = StringDecoder.decode("");

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup runs what the screen posted to the main looper, such as its toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsLayoutSubscribesOnceAndEndsInSettingsErrorPath() {
        MainActivity activity = launch();
        for (int id : new int[] {2131230731, 2131231269, 2131230819, 2131230945, 2131231261, 2131231504, 2131231270, 2131230892, 2131231386}) {
            // Each number in the list is passed to findViewById and must find a view in the
            // inflated layout.
            assertNotNull("view " + id, activity.findViewById(id));
        }
        assertTrue(activity.prefs.contains(P));
        assertNotNull("signed in", FirebaseAuth.getInstance().getCurrentUser());
        // topic subscription toast + settings error toast (the settings address is hidden)
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(P, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        MainActivity again = launch();
        // The second launch adds only its settings error toast, so the count goes from 2 to 3.
        assertEquals("no second subscription", 3, ShadowToast.shownToastCount());
        assertTrue(again.isFinishing());
    }

    private static Intent answerSettings(MainActivity activity) throws InterruptedException {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop the permission request started by onCreate
        }
        // Feeds P as if the settings request had succeeded.
        new ProgressCallback(activity).onSuccess("", P, new HashMap<String, Object>());
        try {
            // Checks for a started screen up to 250 times at 20 ms, about five seconds, and
            // returns null if none appears.
            for (int i = 0; i < 250; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
            }
            return null;
        } finally {
            // The timer is cancelled in finally, so it stops whether a screen was found, none was,
            // or the wait threw.
            activity.timer.cancel();
        }
    }

    @Test
    public void settingsAnswerRunsProgressThenOpensHomeWhenMarked() throws Exception {
        // P stored under P before launch is the mark that leads to the home screen.
        app().getSharedPreferences(P, Context.MODE_PRIVATE).edit().putString(P, P).commit();
        MainActivity activity = launch();
        Intent next = answerSettings(activity);
        assertEquals(ShakibHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, activity.progressBar.getProgress());
        // The status text is the progress followed by P.
        assertEquals("100" + P, activity.statusText.getText().toString());
    }

    @Test
    public void settingsAnswerOpensSignupAndRecordsFlagWhenNotMarked() throws Exception {
        MainActivity activity = launch();
        // Clearing the preferences after launch removes the mark, so the answer leads to signup,
        // and the screen is expected to store P under P.
        activity.prefs.edit().clear().commit();
        Intent next = answerSettings(activity);
        assertEquals(ShakibSignupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(P, activity.prefs.getString(P, null));
        assertEquals(100, activity.progressBar.getProgress());
    }
}
