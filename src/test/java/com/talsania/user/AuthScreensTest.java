/*
 * Robolectric tests of the sign-up and log-in screens against a local MockWebServer. Before each
 * test, the server starts and its base URL is written into shared preferences, with P as both the
 * file name and the key. start builds an activity through setup, and waitFor pumps the main looper
 * until a condition holds. fillSignup types a complete valid form, which single tests then spoil
 * one field at a time. The tests check toasts, dialogs, snackbars, request counts and the next
 * started activity.
 */
package com.talsania.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;


import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {
    /**
     * One decoded value used wherever the screens use a decoded string: preference file, key,
     * reply body, toast text, email suffix, phone prefix and intent action.
     */
    private static final String P = StringDecoder.decode("");
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() throws Exception {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.OFF); // request lines hold hidden paths
        server.start();
        // Written before any test starts an activity, so the address is already stored when a
        // screen builds its request.
        RuntimeEnvironment.getApplication().getSharedPreferences(P, Context.MODE_PRIVATE)
                .edit().putString(P, server.url("/").toString()).commit();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds in all. Each round idles the
     * main looper so callbacks posted from the network thread can run. The final assert fails the
     * test if the condition never became true.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void fillSignup(Activity a) {
        type(a, R.id.nameInput, "Ann");
        type(a, R.id.secondaryNameInput, "Lee");
        type(a, R.id.usernameInput, "annlee");
        type(a, R.id.emailInput, "ann" + P);
        // Pads with zeros and keeps the first 11 characters, so the number is exactly 11
        // characters long and starts with as much of P as fits.
        type(a, R.id.phoneInput, (P + "0000000000").substring(0, 11));
        type(a, R.id.passwordInput, "secret7");
    }

    private static String nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Gives the class name of the next started activity, or null if none was started; each
        // call takes one entry off Robolectric's queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signupSendsRequestAndOpensHome() throws Exception {
        ShakibSignupActivity a = start(ShakibSignupActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // After setup and one idle pass, the screen must already hold a non-empty device token.
        assertTrue(!a.deviceToken.isEmpty());
        fillSignup(a);
        // Enqueued before the click, so the single request gets body P as its reply.
        server.enqueue(new MockResponse().setBody(P));
        a.findViewById(R.id.submitButton).performClick();
        // The loading dialog shows while the request is in flight, and the last assert checks it
        // is dismissed again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The screen finishing marks the end of the request round trip.
        waitFor(() -> a.isFinishing());
        assertEquals(1, server.getRequestCount());
        assertEquals(ShakibHomeActivity.class.getName(), nextStarted(a));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signupWithEmptyFieldShowsToastAndSendsNothing() {
        ShakibSignupActivity a = start(ShakibSignupActivity.class);
        type(a, R.id.nameInput, "Ann");
        a.findViewById(R.id.submitButton).performClick();
        // Only the name is typed, so validation stops with the P toast and no request is sent.
        assertEquals(P, ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void signupRejectsEachBadFieldWithToast() {
        ShakibSignupActivity a = start(ShakibSignupActivity.class);
        // phoneInput appears twice, paired with two different bad values, so each of the five
        // values is tested on its own.
        int[] ids = {R.id.usernameInput, R.id.emailInput, R.id.phoneInput, R.id.phoneInput, R.id.passwordInput};
        String[] bad = {"abc", "ann@example.org", P + "12", "01234567890", "12345"};
        for (int i = 0; i < ids.length; i++) {
            // The form is refilled on each pass so that only the field under test is invalid. One
            // new toast per pass keeps the count at i + 1.
            fillSignup(a);
            type(a, ids[i], bad[i]);
            a.findViewById(R.id.submitButton).performClick();
            assertEquals(i + 1, ShadowToast.shownToastCount());
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void emailFocusOpensAccountChooserAndResultFillsEmail() {
        ShakibSignupActivity a = start(ShakibSignupActivity.class);
        // Focusing the email field must start an activity for result; the test then returns an
        // account name the way an account chooser does.
        a.findViewById(R.id.emailInput).requestFocus();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNotNull(chooser);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.org"));
        assertEquals("ann@example.org", a.emailInput.getText().toString());
    }

    @Test
    public void bothSignupBackButtonsLeave() {
        // A new activity is built for each id, because the first click already finishes its
        // screen.
        for (int id : new int[] {R.id.backButton, R.id.backText}) {
            ShakibSignupActivity a = start(ShakibSignupActivity.class);
            a.findViewById(id).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void loginSendsRequestSavesUserAndOpensHome() throws Exception {
        ShakibLoginActivity a = start(ShakibLoginActivity.class);
        type(a, R.id.loginEmailInput, "ann" + P);
        type(a, R.id.loginPasswordInput, "secret7");
        server.enqueue(new MockResponse().setBody(P));
        a.findViewById(R.id.loginButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> a.isFinishing());
        assertEquals(1, server.getRequestCount());
        assertEquals(ShakibHomeActivity.class.getName(), nextStarted(a));
        // After a successful log-in, the typed password must be stored in userPrefs under key P.
        assertEquals("secret7", a.userPrefs.getString(P, null));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginRefusedShowsAnswer() throws Exception {
        ShakibLoginActivity a = start(ShakibLoginActivity.class);
        type(a, R.id.loginEmailInput, "ann" + P);
        type(a, R.id.loginPasswordInput, "wrong");
        // A reply other than the success body must be shown as a toast word for word, and no
        // screen must be started.
        server.enqueue(new MockResponse().setBody("refused"));
        a.findViewById(R.id.loginButton).performClick();
        waitFor(() -> "refused".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(a));
    }

    @Test
    public void loginWithEmptyPasswordSendsNothing() {
        ShakibLoginActivity a = start(ShakibLoginActivity.class);
        type(a, R.id.loginEmailInput, "ann" + P);
        a.findViewById(R.id.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty password is reported with a snackbar rather than a toast, and no request is
        // made.
        assertNotNull(a.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void loginLinksAndBackTwice() throws Exception {
        ShakibLoginActivity a = start(ShakibLoginActivity.class);
        a.findViewById(R.id.signUpText).performClick();
        assertEquals(ShakibSignupActivity.class.getName(), nextStarted(a));
        a.findViewById(R.id.helpText).performClick();
        // The help link starts an intent whose action is P.
        assertEquals(P, shadowOf(a).getNextStartedActivity().getAction());
        // The first back press only shows the P toast, and the screen must stay open.
        a.onBackPressed();
        assertEquals(P, ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        // Waiting 1.2 s lets the exit window lapse, so the next press only arms it again and the
        // press after that finishes the screen.
        Thread.sleep(1200);
        a.onBackPressed();
        assertTrue("window reset by ExitTimerTask", !a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgotPasswordSendsResetRequestAndShowsAnswer() throws Exception {
        ShakibLoginActivity a = start(ShakibLoginActivity.class);
        type(a, R.id.loginEmailInput, "ann" + P);
        server.enqueue(new MockResponse().setBody("mail sent"));
        // sectionTwoText sends a reset request for the typed email; the reply body appears as a
        // toast and the dialog must be closed afterwards.
        a.findViewById(R.id.sectionTwoText).performClick();
        waitFor(() -> "mail sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.getRequestCount());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
