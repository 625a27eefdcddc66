/*
 * Runs the history, leaderboard, statistics and upload screens under Robolectric against a local
 * MockWebServer. setUp stores the server's root address under P in the preferences named P, and
 * the screens' requests reach the server through that address. Each test queues its canned bodies
 * with answer before it starts a screen, because the server hands out queued bodies in order, one
 * per request. Replies are handled off the main thread, so waitFor alternates sleeping with idling
 * the main looper until the screen shows the result. Some tests call a screen's callback directly
 * to reach branches that a real answer cannot.
 */
package com.talsania.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.FirebaseDatabase;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** History, leaderboard, statistics and image upload, each through its screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	private static final String P = "#9E9E9E"; // every hidden key, name and tag
	/**
	 * Two JSON objects, each keyed by P, so a list built from this has two rows: Alice at position
	 * 0 and Bob at position 1.
	 */
	private static final String ROWS = "[{\"" + P + "\":\"Alice\"},{\"" + P + "\":\"Bob\"}]";
	/**
	 * JUnit builds a new test instance for each test, so every test gets its own server and its
	 * request count starts at zero.
	 */
	private final MockWebServer server = new MockWebServer();

	@Before
	public void setUp() throws Exception {
		Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.OFF); // request lines hold hidden paths
		server.start();
		// Screens started after this point send their requests to this server, unless a test
		// overwrites the address as fromHomeMenu and statisticsErrorCloses do.
		setBaseAddress(server.url("/").toString());
	}

	@After
	public void tearDown() throws Exception {
		server.shutdown();
	}

	private static void setBaseAddress(String url) {
		// commit writes synchronously, so the address is stored before the next screen is created.
		RuntimeEnvironment.getApplication().getSharedPreferences(P, Activity.MODE_PRIVATE).edit().putString(P, url).commit();
	}

	private void answer(String body) {
		// MockWebServer serves these bodies in the order queued, and each request takes one.
		server.enqueue(new MockResponse().setBody(body));
	}

	/**
	 * Polls at most 50 times at 100 ms each, about five seconds, and idles the main looper after
	 * each sleep so that work posted back by background threads gets run; the final assert fails
	 * the test if the condition still does not hold.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("callback ran", done.getAsBoolean());
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, resume and visible; setClass retargets
		// the caller's intent in place, so any extras it carries still reach the screen.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** The intent that a click on one of the home screen's menu entries sends (home's own requests kept off the server). */
	private Intent fromHomeMenu(int menuId, Class<?> expected) {
		setBaseAddress("");
		ShakibHomeActivity home = Robolectric.buildActivity(ShakibHomeActivity.class).setup().get();
		while (shadowOf(home).getNextStartedActivity() != null) { } // whatever home itself started on the way
		home.findViewById(menuId).performClick();
		// getNextStartedActivity returns the oldest started intent not yet taken, which is why the
		// loop above drains the queue before the click.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The server address is restored before the caller queues answers and starts the target
		// screen.
		setBaseAddress(server.url("/").toString());
		return intent;
	}

	private static String text(View row, int id) {
		// The cast fails if id is not a TextView, and the call fails with a null pointer if row
		// does not contain it.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void historyLoadsItsListAndEachCardAsksAgain() throws Exception {
		answer(ROWS);
		// The single queued ROWS answers the screen's first request.
		ShakibHistoryActivity a = start(ShakibHistoryActivity.class, new Intent());
		waitFor(() -> a.firstList.getVisibility() == View.VISIBLE);
		assertTrue(a.firstList.getAdapter() instanceof HistoryAdapter);
		assertEquals(2, a.firstList.getAdapter().getCount());
		assertTrue(!a.loadingDialog.isShowing());
		// The test expects each of the three cards to change its background, hide the list, show
		// the loading dialog and send a new request.
		LinearLayout[] cards = {a.firstCard, a.secondCard, a.thirdCard};
		for (int i = 0; i < cards.length; i++) {
			answer(ROWS);
			Object before = cards[i].getBackground();
			cards[i].performClick();
			assertNotSame(before, cards[i].getBackground());
			assertEquals(View.GONE, a.firstList.getVisibility());
			assertTrue(a.loadingDialog.isShowing());
			// The first load is request 1, so card i sends request i + 2: requests 2, 3 and 4 for
			// the three cards.
			final int sent = i + 2;
			waitFor(() -> server.getRequestCount() == sent && a.firstList.getVisibility() == View.VISIBLE);
		}
		Toolbar toolbar = a.findViewById(R.id.toolbar);
		// The toolbar's navigation icon is an ImageButton child, so clicking every ImageButton
		// found is expected to close the screen.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
		assertTrue(a.isFinishing());
	}

	@Test
	public void historyHandlerBranches() throws Exception {
		answer(P); // an empty answer to the screen's own tag: the empty view
		ShakibHistoryActivity a = start(ShakibHistoryActivity.class, new Intent());
		waitFor(() -> a.emptyLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.firstList.getVisibility());
		// any other tag fills the third list (the placeholder makes every tag compare equal to the
		// second tag as well, so the StatusAdapter branch cannot be reached here)
		a.callback.onSuccess("other", ROWS, new HashMap<>());
		assertTrue(a.thirdList.getAdapter() instanceof SummaryAdapter);
		assertEquals(View.VISIBLE, a.thirdList.getVisibility());
		assertEquals(View.GONE, a.emptyLayout.getVisibility());
		// The same tag with an empty answer is expected to hide the third list and show the empty
		// view again.
		a.callback.onSuccess("other", P, new HashMap<>());
		assertEquals(View.GONE, a.thirdList.getVisibility());
		assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
		// a recycled row takes the status of its new record, known or not
		a.callback.onSuccess(P, "[{\"" + P + "\":\"" + P + "\"},{\"" + P + "\":\"Other\"}]", new HashMap<>());
		// A null convertView makes the adapter build row 0 from scratch; row 1 then reuses that
		// view, so a status left over from row 0 would show up in the second assert.
		View row = a.firstList.getAdapter().getView(0, null, a.firstList);
		// A record whose status equals P is shown as P followed by P, while an unmatched status
		// such as Other is shown as it is.
		assertEquals(P + P, text(row, R.id.statusHistoryItem));
		assertEquals("Other", text(a.firstList.getAdapter().getView(1, row, a.firstList), R.id.statusHistoryItem));
		// A failed request is expected to toast P and close the screen.
		a.callback.onError(P, "down");
		assertEquals(P, ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void leaderboardShowsRankedNamesAndGoesBack() throws Exception {
		// Starting the screen from the intent that the home menu really sends keeps whatever
		// extras home puts on it.
		Intent intent = fromHomeMenu(R.id.menuLayoutFour, MontasirLeaderboardActivity.class);
		answer(ROWS);
		MontasirLeaderboardActivity a = start(MontasirLeaderboardActivity.class, intent);
		waitFor(() -> a.leaderboardListView.getAdapter() != null);
		assertTrue(a.leaderboardListView.getAdapter() instanceof LeaderboardAdapter);
		assertEquals(View.GONE, a.loadingView.getVisibility());
		// Position 1 is the second row, Bob, and its rank is the position plus one, 2.
		View row = a.leaderboardListView.getAdapter().getView(1, null, a.leaderboardListView);
		assertEquals("2", text(row, R.id.leaderboardRankText));
		assertEquals("Bob", text(row, R.id.leaderboardNameText));
		a.findViewById(R.id.backButton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void leaderboardEmptyAnswerToasts() throws Exception {
		// An answer of P alone counts as empty: the loading view hides, P is toasted and no
		// adapter is set.
		answer(P);
		MontasirLeaderboardActivity a = start(MontasirLeaderboardActivity.class, new Intent());
		waitFor(() -> a.loadingView.getVisibility() == View.GONE);
		assertEquals(P, ShadowToast.getTextOfLatestToast());
		assertNull(a.leaderboardListView.getAdapter());
	}

	@Test
	public void statisticsShowsRowsOrEmptyViewAndGoesBack() throws Exception {
		Intent intent = fromHomeMenu(R.id.menuLayoutThree, ShakibStatisticsActivity.class);
		answer(ROWS);
		ShakibStatisticsActivity a = start(ShakibStatisticsActivity.class, intent);
		waitFor(() -> a.contentView.getVisibility() == View.VISIBLE);
		assertTrue(a.listView.getAdapter() instanceof StatisticsAdapter);
		assertEquals(2, a.listView.getAdapter().getCount());
		assertEquals(View.GONE, a.emptyView.getVisibility());
		a.findViewById(R.id.backButton).performClick();
		assertTrue(a.isFinishing());

		// An empty JSON array and, below, an empty body are both expected to show the empty view
		// instead of the content.
		answer("[]");
		ShakibStatisticsActivity empty = start(ShakibStatisticsActivity.class, new Intent());
		waitFor(() -> empty.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, empty.contentView.getVisibility());

		answer(""); // no list at all
		ShakibStatisticsActivity none = start(ShakibStatisticsActivity.class, new Intent());
		waitFor(() -> none.emptyView.getVisibility() == View.VISIBLE);
	}

	@Test
	public void statisticsErrorCloses() throws Exception {
		setBaseAddress(""); // no stored address: the request fails
		ShakibStatisticsActivity a = start(ShakibStatisticsActivity.class, new Intent());
		// The failed request is expected to toast P and close the screen.
		waitFor(a::isFinishing);
		assertEquals(P, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void uploadPicksImageUploadsWithKeyThenSaves() throws Exception {
		HashMap<String, Object> keyNode = new HashMap<>();
		keyNode.put(P, "KEY");
		// The upload key is seeded as the map {P: KEY} under child P of database node P before the
		// screen starts, because the screen is expected to read it on start.
		FirebaseDatabase.getInstance().getReference(P).child(P).setValue(keyNode);
		ShakibUploadActivity a = start(ShakibUploadActivity.class, new Intent().putExtra(P, "M1"));
		waitFor(() -> "KEY".equals(a.uploadKey));

		a.findViewById(R.id.imageView).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		// The click is expected to start a picker for a result with request code 101.
		assertEquals(101, pick.requestCode);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		byte[] image = {1, 2, 3, 4, 5};
		// The shadow content resolver returns these five bytes when the screen opens uri.
		shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		// The picked bytes are kept as NO_WRAP Base64, a single line with no newline: bytes 1 to 5
		// give AQIDBAU=.
		assertEquals(Base64.encodeToString(image, Base64.NO_WRAP), a.imageData);

		View loading = a.findViewById(R.id.loadingView);
		a.findViewById(R.id.submitButton).performClick();
		assertEquals(View.VISIBLE, loading.getVisibility());
		// the image host's address is hidden (the placeholder is no URL): the upload ends in its error path
		waitFor(() -> loading.getVisibility() == View.GONE);
		assertEquals(P, ShadowToast.getTextOfLatestToast());

		// the host's answer carries the image link: the save request goes to the stored base address
		answer("saved");
		// The JSON nests the image link under P twice; a successful upload answer like this is
		// expected to send one save request and toast the server's reply.
		a.uploadCallback.onSuccess("", "{\"" + P + "\":{\"" + P + "\":\"http://img/1\"}}", new HashMap<>());
		waitFor(() -> "saved".equals(ShadowToast.getTextOfLatestToast()));
		// Only the save request reached the server, because the earlier upload ended in its error
		// path without calling it.
		assertEquals(1, server.getRequestCount());
		assertEquals(View.GONE, loading.getVisibility());
		a.findViewById(R.id.backButton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void uploadRefusesEmptyImage() throws Exception {
		ShakibUploadActivity a = start(ShakibUploadActivity.class, new Intent());
		// No image has been picked, so the screen is expected to refuse at once with a toast and
		// never show the loading view.
		a.findViewById(R.id.submitButton).performClick();
		assertEquals(P, ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.findViewById(R.id.loadingView).getVisibility());
		// Posted work gets a chance to run before the test checks that nothing was sent.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, server.getRequestCount());
	}
}
