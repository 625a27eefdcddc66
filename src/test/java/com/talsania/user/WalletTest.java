/*
 * Checks the wallet screen and the auto-pay screen against a MockWebServer and the Firebase
 * database node P. setUp stores the server's address in preferences, put seeds records under the
 * node, and keys reads the node's child keys back after a screen has acted. pay drives the
 * auto-pay form: it picks the first method, types an id, presses pay and polls until the caller's
 * condition holds. The tests then tell the outcomes apart by the dialog, the toast, the number of
 * server requests and the keys left in the database.
 */
package com.talsania.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    // every hidden key, path, pref name and expected answer is the stand-in decoder's placeholder
    private static final String P = "#9E9E9E";
    /**
     * JUnit makes a new instance for each test, so each test has its own server and request count.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.OFF); // request lines hold hidden paths
        server.start();
        // Stored with commit before any screen starts, so the screens' requests reach this server.
        RuntimeEnvironment.getApplication().getSharedPreferences(P, Context.MODE_PRIVATE).edit()
                .putString(P, server.url("/").toString()).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static DatabaseReference node() {
        // Seeding and reading both use this same root, so the tests see what the screens wrote
        // there.
        return FirebaseDatabase.getInstance().getReference(P);
    }

    /**
     * setValue replaces whatever was under key with the one-entry map {field: value}; idling
     * afterwards lets listeners that are already attached, such as an open screen's, react before
     * the caller asserts.
     */
    private static void put(String key, String field, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(field, value);
        node().child(key).setValue(map);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the keys of the node's direct children from a single read; the list is filled only
     * in onDataChange, so if the read is cancelled or has not finished by the idle, the list comes
     * back empty.
     */
    private static List<String> keys() {
        final List<String> keys = new ArrayList<>();
        node().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) keys.add(child.getKey());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return keys;
    }

    /**
     * Unlike the waitFor in RecordsTest, this one never fails: after at most 250 rounds of 20 ms
     * it idles once more and returns, so each caller must assert the outcome itself.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MontasirAutoPayActivity autoPay() {
        MontasirAutoPayActivity activity = Robolectric.buildActivity(MontasirAutoPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MontasirAutoPayActivity.class)).setup().get();
        // Idling after setup lets the screen's first database reads reach it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // clicks pay for id P with the first method chosen and lets the payment check run
    private static MontasirAutoPayActivity pay(String id, BooleanSupplier done) throws InterruptedException {
        MontasirAutoPayActivity activity = autoPay();
        // The first payment method is chosen before the id is typed and pay is pressed.
        activity.firstField.performClick();
        activity.transactionInput.setText(id);
        activity.findViewById(R.id.payButton).performClick();
        // The caller's condition decides when the background check counts as finished.
        waitFor(done);
        return activity;
    }

    /**
     * True only while the latest dialog is a SweetAlertDialog that is still showing; toasts do not
     * count.
     */
    private static boolean dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing();
    }

    @Test
    public void walletShowsItsFourValuesGoesBackAndOpensAddingMoney() {
        // A single record with value 250 is expected to fill all four text views.
        put(P, P, "250");
        ShakibWalletActivity wallet = Robolectric.buildActivity(ShakibWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShakibWalletActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.firstValueText, R.id.secondValueText, R.id.thirdValueText, R.id.fourthValueText}) {
            assertEquals("250", ((TextView) wallet.findViewById(id)).getText().toString());
        }
        // Writing 300 while the screen is open updates the fourth view, which shows that the
        // screen listens for changes rather than reading once.
        put(P, P, "300");
        assertEquals("300", ((TextView) wallet.findViewById(R.id.fourthValueText)).getText().toString());

        wallet.findViewById(R.id.addMoneyButton).performClick();
        Intent started = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MontasirAutoPayActivity.class.getName(), started.getComponent().getClassName());
        wallet.findViewById(R.id.backButton).performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void choosingAMethodShowsItsAddressAndTheLinkOpensItsAddress() {
        put(P, P, P + "/help");
        MontasirAutoPayActivity activity = autoPay();
        assertEquals(P + "/help", activity.addressText.getText().toString());
        Spanned link = (Spanned) activity.linkView.getText();
        // Exactly one LinkSpan is expected, and clicking it starts an intent whose data is the
        // seeded address.
        LinkSpan[] spans = link.getSpans(0, link.length(), LinkSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(activity.linkView);
        assertEquals(P + "/help", shadowOf(activity).getNextStartedActivity().getDataString());

        // Blanking the address first shows that choosing the second method writes the address back
        // in.
        activity.addressText.setText("");
        activity.secondField.performClick();
        assertEquals(P, activity.paymentMethod);
        assertEquals(View.VISIBLE, activity.secondMethodIndicator.getVisibility());
        assertEquals(View.INVISIBLE, activity.firstMethodIndicator.getVisibility());
        assertEquals(P, activity.titleText.getText().toString());
        assertEquals(P + "/help", activity.addressText.getText().toString());
        assertNotNull(activity.primaryPanel.getBackground());
        // the clipboard service is looked up by a hidden name: none answers to the placeholder
        assertThrows(NullPointerException.class, () -> activity.findViewById(R.id.copyButton).performClick());
    }

    @Test
    public void payingWithAMatchingIdMarksItUsedAddsTheBalanceAndRemovesTheTransaction() throws Exception {
        // One answer is queued for the single request that a matching id is expected to send.
        server.enqueue(new MockResponse().setBody(P));
        // The record's value P is the id paid with below, so the payment check finds a match.
        put(P, P, P);
        MontasirAutoPayActivity activity = pay(P, WalletTest::dialogShown);
        assertTrue(dialogShown());
        assertEquals(1, server.getRequestCount());
        // Even the HTTP method of the request is compared with P.
        assertEquals(P, server.takeRequest().getMethod());
        List<String> keys = keys();
        // After the payment a key P + P is expected to exist and key P to be gone: the id is
        // recorded as used and the transaction record is removed.
        assertTrue(keys.contains(P + P));
        assertFalse(keys.contains(P));
        assertEquals("", activity.transactionInput.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void anAlreadyUsedIdIsRefused() throws Exception {
        // A record holding P + P under the key used is expected to make id P count as already
        // used, so payment is refused with a toast and nothing is sent.
        put("used", P, P + P);
        MontasirAutoPayActivity activity = pay(P, () -> ShadowToast.getLatestToast() != null);
        assertEquals(P, ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShown());
        assertEquals(0, server.getRequestCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void anUnknownIdShowsTheErrorDialog() throws Exception {
        // The only record holds a different id, so nothing matches: the error dialog shows, no
        // request is sent and the one seeded key is still there.
        put(P, P, "another id");
        MontasirAutoPayActivity activity = pay(P, WalletTest::dialogShown);
        assertTrue(dialogShown());
        assertEquals(0, server.getRequestCount());
        assertEquals(1, keys().size());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void anEmptyIdIsRefusedWithAToast() throws Exception {
        // The condition is true from the start, so pay returns after a single idle; the empty id
        // is expected to be refused at once, before any check task is created.
        MontasirAutoPayActivity activity = pay("", () -> true);
        assertEquals(P, ShadowToast.getTextOfLatestToast());
        assertNull(activity.checkTask);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }
}
