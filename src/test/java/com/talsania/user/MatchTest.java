/*
 * Drives the match screens under Robolectric against a local MockWebServer: the match list and its
 * rows and sheets, the rules screen, and the two join screens. Each test writes the server's root
 * URL into shared preferences through store and queues canned bodies with answer. It then polls
 * the main looper with waitFor until the asynchronous result shows up in fields or views. The
 * helpers matchList, joinff and ludoJoin run lifecycle calls in a fixed order, so that each value
 * sharing the key H in the prefs file is in place when the screen reads it.
 */
package com.talsania.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The match list, rules and joining a match (every hidden name is the placeholder H). */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
	/**
	 * Serves as prefs file name, prefs key, intent extra name and expected toast text alike,
	 * because the app reads all of these under one string.
	 */
	static final String H = "#9E9E9E";
	/**
	 * A fresh server per test, started in startServer and shut down in stopServer, so queued
	 * responses never carry over between tests.
	 */
	MockWebServer server;

	@Before
	public void startServer() throws Exception {
		Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.OFF); // request lines hold hidden paths
		server = new MockWebServer();
		server.start();
	}

	@After
	public void stopServer() throws Exception {
		server.shutdown();
	}

	/**
	 * Uses commit rather than apply, so the value is written before the next lifecycle call reads
	 * it; each call overwrites the single entry under H.
	 */
	void store(String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences(H, Context.MODE_PRIVATE).edit().putString(H, value).commit();
	}

	/**
	 * Root URL of the running server, ending in a slash; it is only valid after start has run.
	 */
	String base() {
		return server.url("/").toString();
	}

	/**
	 * Responses are served first in, first out, one per request, so each answer must be queued
	 * before the request that consumes it.
	 */
	void answer(String body) {
		server.enqueue(new MockResponse().setBody(body));
	}

	/**
	 * Up to 250 rounds of 20 ms, about 5 seconds, idling the main looper each round so that
	 * callbacks posted from background threads run; the final assert fails the test if the
	 * condition never held.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Every screen here reads its launch argument from the extra H.
	 */
	static Intent launch(Class<? extends Activity> type, String extra) {
		return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(H, extra);
	}

	// The base address and the "reload the list" flag that onStart consumes are the same placeholder key of
	// the same prefs file: the flag is cleared after create (the request is sent) and the address put back.
	ShakibFreefireActivity matchList(String body) throws Exception {
		store(base());
		answer(body);
		ActivityController<ShakibFreefireActivity> controller = Robolectric.buildActivity(ShakibFreefireActivity.class, launch(ShakibFreefireActivity.class, H)).create();
		RuntimeEnvironment.getApplication().getSharedPreferences(H, Context.MODE_PRIVATE).edit().clear().commit();
		ShakibFreefireActivity activity = controller.start().postCreate(null).resume().visible().get();
		store(base());
		// Blocks up to 5 s for the list request; null here would mean the activity never reached
		// the server.
		assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
		return activity;
	}

	/**
	 * A single-entry row: every field the adapter reads is under H, so the one value fills all of
	 * them.
	 */
	static HashMap<String, Object> row(String value) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(H, value);
		return map;
	}

	// Rows can't come from an answer: loadMatches keeps only entries whose date parses with the hidden
	// pattern, and the placeholder pattern parses none; "NaN" is the one value every numeric field takes.
	View firstRow(ShakibFreefireActivity activity) {
		ArrayList<HashMap<String, Object>> items = new ArrayList<>();
		items.add(row("NaN"));
		CardListAdapter adapter = new CardListAdapter(activity, items);
		activity.listView.setAdapter(adapter);
		// A null convertView makes the adapter inflate a new row, so its child views can be
		// clicked without the list being laid out.
		return adapter.getView(0, null, activity.listView);
	}

	@Test
	public void matchListAnswerFillsTheItemsTheRowsAreMarkedBy() throws Exception {
		ShakibFreefireActivity activity = matchList("{\"" + H + "\":[{\"" + H + "\":\"" + H + "\"},{\"" + H + "\":\"x\"}]}");
		// The answer holds two entries, so two items are expected; the second keeps its own value
		// x, which shows that order is preserved.
		waitFor(() -> activity.historyItems.size() == 2);
		assertEquals("x", activity.historyItems.get(1).get(H));
		assertEquals(View.VISIBLE, activity.refreshLayout.getVisibility()); // an entry matches the screen's extra
		assertFalse(activity.isFinishing());
	}

	@Test
	public void matchListErrorToastsAndCloses() throws Exception {
		// No address is stored and nothing is queued, so the list request fails and the error path
		// must toast H and finish the screen.
		ShakibFreefireActivity activity = Robolectric.buildActivity(ShakibFreefireActivity.class, launch(ShakibFreefireActivity.class, H)).setup().get();
		waitFor(activity::isFinishing);
		assertEquals(H, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pullToRefreshOnTheListRequestsAgainAndShowsTheAnswer() throws Exception {
		String body = "{\"" + H + "\":[{\"" + H + "\":\"" + H + "\"}]}";
		ShakibFreefireActivity activity = matchList(body);
		waitFor(() -> activity.refreshLayout.getVisibility() == View.VISIBLE);
		// The second answer is queued first; the listener is then read from the SwipeRefreshLayout
		// field mListener by reflection, and onRefresh is called directly in place of a pull
		// gesture.
		answer(body);
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.refreshLayout, "mListener")).onRefresh();
		assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
		waitFor(() -> activity.refreshLayout.getVisibility() == View.VISIBLE);
		// The answer holds an entry, so the empty-state layout stays hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.lay_empty).getVisibility());
	}

	@Test
	public void pullToRefreshOnTheEmptyViewRequestsAgain() throws Exception {
		// An empty object yields no items; the refresh listener on swiperefreshlayout1, the
		// empty-state layout, must still send a second request.
		ShakibFreefireActivity activity = matchList("{}");
		answer("{}");
		SwipeRefreshLayout empty = activity.findViewById(R.id.swiperefreshlayout1);
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(empty, "mListener")).onRefresh();
		assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
	}

	@Test
	public void rowsAreRedrawnEverySecond() throws Exception {
		ShakibFreefireActivity activity = matchList("{}");
		ArrayList<HashMap<String, Object>> items = new ArrayList<>();
		items.add(row("NaN"));
		activity.listView.setAdapter(new CardListAdapter(activity, items));
		// Making the list visible and idling lets it lay out a child for the item, so
		// getChildAt(0) below is not null.
		activity.refreshLayout.setVisibility(View.VISIBLE);
		shadowOf(Looper.getMainLooper()).idle();
		TextView matchId = activity.listView.getChildAt(0).findViewById(2131230939);
		assertEquals("NaN", matchId.getText().toString());
		// The map is changed in place without notifying the adapter; advancing the clock by 1100
		// ms, past one second, lets the periodic redraw pick up Infinity.
		items.get(0).put(H, "Infinity");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("Infinity", ((TextView) activity.listView.getChildAt(0).findViewById(2131230939)).getText().toString());
	}

	@Test
	public void rowActionsShowAndCloseTheSheetsAndOpenRulesAndJoin() throws Exception {
		ShakibFreefireActivity activity = matchList("{}");
		View row = firstRow(activity);
		row.findViewById(2131230888).performClick(); // ItemActionListener -> showDetailSheet
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		sheet.findViewById(2131230783).performClick(); // DialogDismissListener
		assertFalse(sheet.isShowing());
		row.findViewById(2131230904).performClick(); // ItemSelectClickListener -> handleItemAction
		// The item action opens a new dialog, distinct from the detail sheet that was just
		// dismissed.
		assertTrue(ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
		row.findViewById(2131230836).performClick(); // OpenJoinClickListener
		// getNextStartedActivity removes the intent it returns, so each click is checked against
		// the intent it started, in order.
		assertEquals(ShakibJoinffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		row.findViewById(2131230731).performClick(); // OpenRulesClickListener
		assertEquals(ShakibRulesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Returns the intent the row's rules action builds, so the rules screen starts with the same
	 * extras a click gives it.
	 */
	Intent rulesIntent() throws Exception {
		ShakibFreefireActivity list = matchList("{}");
		firstRow(list).findViewById(2131230731).performClick();
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void rulesShowTheTitleFromTheDatabaseAndTheListFromTheRequest() throws Exception {
		Intent intent = rulesIntent();
		// The title is written to the database before the screen starts, so its listener finds the
		// value on attach.
		FirebaseDatabase.getInstance().getReference(H).child(H).setValue(row("Match rules"));
		answer("[{\"" + H + "\":\"first\"},{\"" + H + "\":\"second\"}]");
		ShakibRulesActivity rules = Robolectric.buildActivity(ShakibRulesActivity.class, intent).setup().get();
		assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
		waitFor(() -> rules.rulesListView.getAdapter() != null);
		assertEquals("Match rules", rules.titleText.getText().toString());
		assertEquals(2, rules.rulesListView.getAdapter().getCount());
		View first = rules.rulesListView.getAdapter().getView(0, null, rules.rulesListView);
		// The first row shows its position counted from 1 and then the rule text.
		assertEquals("1", ((TextView) first.findViewById(2131230887)).getText().toString());
		assertEquals("first", ((TextView) first.findViewById(2131230863)).getText().toString());
	}

	@Test
	public void rulesEmptyAnswerToasts() throws Exception {
		Intent intent = rulesIntent();
		// A body of H is not a JSON array, so the rules request ends in the toast path; unlike the
		// list screen, this screen stays open.
		answer(H);
		ShakibRulesActivity rules = Robolectric.buildActivity(ShakibRulesActivity.class, intent).setup().get();
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(H, ShadowToast.getTextOfLatestToast());
		assertFalse(rules.isFinishing());
	}

	// The balance and the base address are read under the same hidden key of the same prefs file: the
	// balance when the screen is created, the address when a request is sent.
	ShakibJoinffActivity joinff(String balance, boolean serverAddress) {
		store(balance);
		ActivityController<ShakibJoinffActivity> controller = Robolectric.buildActivity(ShakibJoinffActivity.class, launch(ShakibJoinffActivity.class, "50")).create();
		// The refusal tests pass false, so they can assert that the server saw no request at all.
		if (serverAddress) {
			store(base());
		}
		return controller.start().postCreate(null).resume().visible().get();
	}

	@Test
	public void joinFreeFireStartsChoosesTypeAndSubmits() throws Exception {
		FirebaseDatabase.getInstance().getReference(H).child(H).setValue(row("Notice"));
		answer("{\"" + H + "\":100}");
		ShakibJoinffActivity join = joinff("40", true);
		assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
		// The balance text is H followed by the number once the balance answer has been applied.
		waitFor(() -> (H + "200").equals(join.balanceText.getText().toString()));
		assertEquals(View.VISIBLE, join.titleText.getVisibility()); // JoinChildListener
		assertEquals("Notice", join.titleText.getText().toString());
		// Clicking type two after type three must uncheck three, so the types act as a single
		// exclusive choice.
		join.typeThreeButton.performClick();
		join.typeTwoButton.performClick();
		assertFalse(join.typeThreeButton.isChecked());
		// playerCount is compared as a double, with zero tolerance.
		assertEquals(2, join.playerCount, 0);
		assertEquals(View.VISIBLE, join.emailLayout.getVisibility());
		assertEquals(View.GONE, join.phoneLayout.getVisibility());
		assertEquals(View.GONE, join.passwordLayout.getVisibility());
		assertEquals(H + "100", join.feeLabel.getText().toString());
		join.nameInput.setText("A");
		join.emailInput.setText("B");
		// The submit answer is queued before clicking subtitleText, which acts as the submit
		// control on this screen.
		answer(H);
		join.subtitleText.performClick();
		assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
		waitFor(join::isFinishing);
		assertEquals(H, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A refusal means one more toast, the same loadingDialog reference (no new loading dialog) and
	 * zero requests at the server; type two is checked first, so only name or balance varies
	 * between callers.
	 */
	void assertRefused(ShakibJoinffActivity join) {
		join.typeTwoButton.setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		Object loading = join.loadingDialog;
		int toasts = ShadowToast.shownToastCount();
		join.subtitleText.performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertSame(loading, join.loadingDialog);
		assertEquals(0, server.getRequestCount());
	}

	@Test
	public void closedJoinShowsNoLaterNotice() {
		store("10");
		ActivityController<ShakibJoinffActivity> controller = Robolectric.buildActivity(ShakibJoinffActivity.class, launch(ShakibJoinffActivity.class, "50")).setup();
		controller.pause().stop().destroy();
		// The notice is written only after destroy; the title must stay GONE, which shows the
		// destroyed screen no longer reacts to the database.
		FirebaseDatabase.getInstance().getReference(H).child(H).setValue(row("Later"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, controller.get().titleText.getVisibility());
	}

	@Test
	public void joinRefusesAnEmptyName() {
		// 1000 is above the fee of 100 shown in the submit test, so only the empty name can cause
		// the refusal.
		ShakibJoinffActivity join = joinff("1000", false);
		join.emailInput.setText("B");
		assertRefused(join);
	}

	@Test
	public void joinRefusesABalanceBelowTheFee() {
		// Name and email are filled and 10 is below that fee, so only the balance check can
		// refuse.
		ShakibJoinffActivity join = joinff("10", false);
		join.nameInput.setText("A");
		join.emailInput.setText("B");
		assertRefused(join);
	}

	@Test
	public void joinBackCloses() {
		ShakibJoinffActivity join = joinff("10", false);
		ArrayList<View> navigation = new ArrayList<>();
		// The toolbar's navigation button is found by its content description H, because the test
		// reaches it without an id.
		join.findViewById(R.id.toolbar).findViewsWithText(navigation, H, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		navigation.get(0).performClick();
		assertTrue(join.isFinishing());
	}

	ShakibJoinActivity ludoJoin(String balance) {
		store(balance);
		return Robolectric.buildActivity(ShakibJoinActivity.class, launch(ShakibJoinActivity.class, "50")).setup().get();
	}

	@Test
	public void ludoJoinActionOpensTheWalletOnLowBalance() {
		ShakibJoinActivity join = ludoJoin("10");
		// With balance 10, checking the first option hides the option panel and shows its input
		// panel and the warning.
		join.firstOptionCheck.setChecked(true);
		assertEquals(View.GONE, join.optionPanel.getVisibility());
		assertEquals(View.VISIBLE, join.firstInputPanel.getVisibility());
		assertEquals(View.VISIBLE, join.warningView.getVisibility());
		// On a low balance the action opens the wallet instead of joining.
		join.actionText.performClick();
		assertEquals(ShakibWalletActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
		join.findViewById(R.id.backButton).performClick();
		assertTrue(join.isFinishing());
	}

	// Under the placeholder the action always reads as the low-balance label, so the confirm dialog is
	// reached here through its own listener.
	@Test
	public void ludoConfirmSendsTheJoinRequest() throws Exception {
		ShakibJoinActivity join = ludoJoin("30");
		// The balance is read at setup, and the key is then overwritten with the address before
		// the request is sent.
		store(base());
		join.firstInput.setText("A");
		answer("joined");
		// The listeners are built by hand around the activity and a new dialog, and onClick is
		// called with a null view.
		new ConfirmOptionOneListener(new JoinActionClickListener(join), new AlertDialog.Builder(join).create()).onClick(null);
		// Confirming option one sets selectedOption to 1, and the request that follows shows that
		// a balance of 30 passes the check.
		assertEquals(1.0, join.selectedOption, 0);
		assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
		waitFor(join::isFinishing);
		// The server's body comes back as the toast text.
		assertEquals("joined", ShadowToast.getTextOfLatestToast());
	}
}
