/*
 * Robolectric tests of ShakibHomeActivity, backed by a MockWebServer whose dispatcher picks a
 * reply for each request. Requests without the user value get constBody, the one sent to the bare
 * root path gets listBody, and the rest get profileBody. setUp stores the server address under H
 * and grants H as a permission. start builds the screen, waits for its first requests to be
 * answered and stores the address again. putChild writes map children into the Firebase database
 * at H for the screen's database listeners to react to. The tests then check views, started
 * intents, dialogs and back handling.
 */
package com.talsania.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home screen, started as the app starts it: its tabs, banners, lists, menu, notices and update download. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/** Every hidden name (pref file, keys, paths, permissions, messages) under the stand-in decoder. */
	private static final String H = "#9E9E9E";
	/**
	 * One key H with the value "7", so every field the screen reads from a profile reply comes out
	 * as "7".
	 */
	private static final String PROFILE = "{\"#9E9E9E\":\"7\"}";

	private final Application app = RuntimeEnvironment.getApplication();
	private MockWebServer server;
	/** Answers to the requests without a user value (data, count, activity) and with one (profile, list). */
	private volatile String constBody = "{\"#9E9E9E\":[{\"#9E9E9E\":\"#9E9E9E\"},{\"#9E9E9E\":\"#9E9E9E\"}]}";
	/**
	 * volatile because the dispatcher reads these bodies on the server's thread while tests change
	 * them on the test thread.
	 */
	private volatile String profileBody = PROFILE;
	private volatile String listBody = PROFILE;

	@Before
	public void setUp() throws Exception {
		server = new MockWebServer();
		// The dispatcher decides for each request and must read the request body to tell whether
		// the user value was sent.
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				// the user value sent is the stored setting, i.e. the server's address
				boolean user = request.getBody().readUtf8().contains("%3A%2F%2F");
				// the list request's address is the stored one plus a hidden name, i.e. the placeholder, which starts a URL fragment
				String body = !user ? constBody : "/".equals(request.getPath()) ? listBody : profileBody;
				// A new MockResponse for each request, so a body a test changes applies to the
				// next request.
				return new MockResponse().setBody(body);
			}
		});
		java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.OFF); // request lines hold hidden paths
		server.start();
		// Writes the server address before any screen starts.
		storeBase();
		// Granting H lets the screen's start-up permission check pass in most tests; the first
		// test denies it again to see the permission request.
		shadowOf(app).grantPermissions(H);
	}

	@After
	public void tearDown() throws Exception {
		server.shutdown();
	}

	/** The stored base address; the profile answer overwrites it (all hidden keys are one key), so tests put it back. */
	private void storeBase() {
		// The preference file name and the key are both H, and mode 0 is MODE_PRIVATE.
		app.getSharedPreferences(H, 0).edit().putString(H, server.url("/").toString()).commit();
	}

	private ShakibHomeActivity start() {
		ShakibHomeActivity a = Robolectric.buildActivity(ShakibHomeActivity.class, new Intent(app, ShakibHomeActivity.class)).setup().get();
		// Waits for the first five requests, then gives eight more idle rounds of 100 ms for their
		// replies to be handled.
		waitFor(() -> server.getRequestCount() >= 5);
		for (int i = 0; i < 8; i++) {
			idle();
		}
		// Done after the replies are handled, so requests caused by the test's own actions still
		// reach the server.
		storeBase();
		return a;
	}

	private static void idle() {
		try {
			// Each round sleeps 100 ms so background threads can post their results, then runs
			// everything queued on the main looper.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitFor(BooleanSupplier done) {
		// Up to 50 rounds, about five seconds. It returns silently on timeout, unlike an assert,
		// so callers check the condition again afterwards.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			idle();
		}
	}

	private static void putChild(String key, String value) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(H, value);
		// Writes {H: value} as child key of the H reference; each call replaces that child's
		// earlier value.
		FirebaseDatabase.getInstance().getReference(H).child(key).setValue(map);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private Intent started(ShakibHomeActivity a, View view) {
		view.performClick();
		// Takes the next started intent off the queue and fails the test if the click started
		// none.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	@Test
	public void startAsksPermissionsThenBuildsTabsAndOneBannerSlider() {
		// Clears all children at H, so banners left by other tests don't change the slide count.
		FirebaseDatabase.getInstance().getReference(H).removeValue();
		// With permissions denied, the screen must ask for them instead of building its tabs.
		shadowOf(app).denyPermissions(H);
		putChild("banner", H + "/offer");
		ShakibHomeActivity a = Robolectric.buildActivity(ShakibHomeActivity.class, new Intent(app, ShakibHomeActivity.class)).setup().get();
		// The request code must be 1000, and the test uses the same code when it answers.
		assertEquals(1000, shadowOf(a).getLastRequestedPermission().requestCode);
		BottomNavigationView nav = a.findViewById(R.id.bottomNav);
		// The menu is still empty because the tabs are built only after the permission answer.
		assertEquals(0, nav.getMenu().size());

		shadowOf(app).grantPermissions(H);
		// Both results are 0, which is PERMISSION_GRANTED. The screen must then build five tabs
		// and check the one at index 2.
		a.onRequestPermissionsResult(1000, new String[] {H, H}, new int[] {0, 0});
		waitFor(() -> a.sliderLayout != null && a.sliderLayout.getChildCount() > 0);
		assertEquals(5, nav.getMenu().size());
		assertTrue(nav.getMenu().getItem(2).isChecked());
		assertOneSlider(a, 1);

		// Clicking the first slide must start an intent with action H and the banner value as its
		// data.
		Intent link = started(a, a.sliderLayout.getChildAt(0));
		assertEquals(H, link.getAction());
		assertEquals(H + "/offer", link.getDataString());

		// A second banner child must be added to the same slider rather than a new one, for two
		// slides in total.
		putChild("second", H + "/more");
		for (int i = 0; i < 8; i++) {
			idle();
		}
		assertOneSlider(a, 2);
	}

	/** The banner container holds one slider, showing each banner once. */
	private static void assertOneSlider(ShakibHomeActivity a, int banners) {
		// Collects SliderLayout children directly under bannerContainer, so a second slider left
		// by a rebuild fails the size check.
		ArrayList<View> sliders = new ArrayList<>();
		for (int i = 0; i < a.bannerContainer.getChildCount(); i++) {
			if (a.bannerContainer.getChildAt(i) instanceof SliderLayout) {
				sliders.add(a.bannerContainer.getChildAt(i));
			}
		}
		assertEquals(1, sliders.size());
		// Reads the slider's private slides list by reflection to count its banners.
		assertEquals(banners, ((List<?>) ReflectionHelpers.getField(sliders.get(0), "slides")).size());
	}

	@Test
	public void profileAnswerFillsTheProfileViews() {
		ShakibHomeActivity a = start();
		// Every profile value is "7", so "7 7" is two values joined by a space.
		assertEquals("7 7", a.titleText.getText().toString());
		assertEquals("7", a.subtitleText.getText().toString());
		assertEquals("7", a.infoText.getText().toString());
		assertEquals(H + "14", a.totalText.getText().toString());
		assertFalse(a.isFinishing());
	}

	@Test
	public void unreadableProfileClearsTheUserAndOpensLogin() {
		// A reply that is not JSON must clear the stored user and send the screen back to login.
		profileBody = "<html>";
		ShakibHomeActivity a = Robolectric.buildActivity(ShakibHomeActivity.class, new Intent(app, ShakibHomeActivity.class)).setup().get();
		waitFor(a::isFinishing);
		assertTrue(a.isFinishing());
		// Key H is gone, which also removes the stored server address.
		assertFalse(app.getSharedPreferences(H, 0).contains(H));
		Intent login = shadowOf(a).getNextStartedActivity();
		assertEquals(ShakibLoginActivity.class.getName(), login.getComponent().getClassName());
	}

	@Test
	public void tabsShowTheirSectionAndTheAnswersFillTheCounts() {
		ShakibHomeActivity a = start();
		BottomNavigationView nav = a.findViewById(R.id.bottomNav);
		// Three entries in the reply, so each category count must read 3 followed by H.
		constBody = "{\"#9E9E9E\":[{\"#9E9E9E\":\"#9E9E9E\"},{\"#9E9E9E\":\"#9E9E9E\"},{\"#9E9E9E\":\"#9E9E9E\"}]}";
		// Selecting tab 1 shows secondTabRefresh, hides thirdTabRefresh and starts its refresh at
		// once.
		nav.setSelectedItemId(1);
		assertEquals(View.VISIBLE, a.secondTabRefresh.getVisibility());
		assertEquals(View.GONE, a.thirdTabRefresh.getVisibility());
		assertTrue(a.secondTabRefresh.isRefreshing());
		waitFor(() -> !a.secondTabRefresh.isRefreshing());
		assertFalse(a.secondTabRefresh.isRefreshing());
		assertEquals("3" + H, a.firstCategoryCount.getText().toString());
		assertEquals("3" + H, a.fifthCategoryCount.getText().toString());

		// The address is stored again before the next tab sends its requests.
		storeBase();
		// A bare JSON array holding one object, so the third tab's count must become 1 followed by
		// H.
		constBody = "[{\"#9E9E9E\":\"#9E9E9E\"}]";
		nav.setSelectedItemId(2);
		assertEquals(View.VISIBLE, a.thirdTabRefresh.getVisibility());
		assertTrue(a.thirdTabRefresh.isRefreshing());
		// Waits for the spinner to stop and for the count text together, so the asserts below see
		// both.
		waitFor(() -> !a.thirdTabRefresh.isRefreshing() && ("1" + H).contentEquals(a.filteredCountText.getText()));
		assertFalse(a.thirdTabRefresh.isRefreshing());
		assertEquals("1" + H, a.filteredCountText.getText().toString());

		// Tab 4 hides the shared tab content and shows the fifth tab's own layout.
		nav.setSelectedItemId(4);
		assertEquals(View.GONE, a.tabContentLayout.getVisibility());
		assertEquals(View.VISIBLE, a.fifthTabLayout.getVisibility());
		assertEquals(View.GONE, a.fourthTabRefresh.getVisibility());
	}

	@Test
	public void listAnswerFillsBothListsAndTheGridOpensDetailsAndPlayer() {
		// a unicode escape keeps the hidden key out of the raw text the list callback screens
		listBody = "[{\"\\u00239E9E9E\":\"row\"}]";
		ShakibHomeActivity a = start();
		// The grid adapter is set only after the list reply has been handled.
		waitFor(() -> a.groupList.getAdapter() != null);
		assertEquals(1, a.childList.getAdapter().getCount());
		// Both list views must show the single row from listBody.
		assertEquals("row", text(a.childList.getAdapter().getView(0, null, a.childList), R.id.homeListTitle));
		ListAdapter grid = a.groupList.getAdapter();
		View row = grid.getView(0, null, a.groupList);
		assertEquals("row", text(row, R.id.homeGridTitle));

		// The details button opens a bottom sheet whose row_one shows the row's text.
		row.findViewById(R.id.homeGridDetails).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
		assertEquals("row", text(sheet.getWindow().getDecorView(), R.id.row_one));

		// The play button starts ShakibPlayerActivity with the row value under extra H; the player
		// screen is then built from that intent to check it starts.
		Intent player = started(a, row.findViewById(R.id.homeGridPlay));
		assertEquals(ShakibPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("row", player.getStringExtra(H));
		assertNotNull(Robolectric.buildActivity(ShakibPlayerActivity.class, player).setup().get().findViewById(R.id.titleText));
	}

	@Test
	public void pullToRefreshOnEachLayoutSendsItsRequestsAndStops() throws Exception {
		ShakibHomeActivity a = start();
		// SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener; calling
		// it through reflection stands in for a pull gesture.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		// Requests each refresh must send: 2 for the second tab's layout, 3 for the third and 2
		// for the fourth.
		int[] requests = {2, 3, 2};
		SwipeRefreshLayout[] layouts = {a.secondTabRefresh, a.thirdTabRefresh, a.fourthTabRefresh};
		for (int i = 0; i < 3; i++) {
			SwipeRefreshLayout layout = layouts[i];
			// Stored again before each pull so that layout's requests reach the server.
			storeBase();
			int sent = server.getRequestCount();
			layout.setRefreshing(true);
			((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
			waitFor(() -> !layout.isRefreshing());
			assertFalse(layout.isRefreshing());
			assertEquals(sent + requests[i], server.getRequestCount());
		}
		assertFalse(a.isFinishing());
	}

	@Test
	public void buttonsAndMenuOpenTheirScreensAndLogoutLeaves() {
		// Written before start so the value is present when the screen reads it; the fab and
		// bannerImage clicks must both open H + "/link".
		putChild(H, H + "/link");
		ShakibHomeActivity a = start();
		// Pairs of a view id and the activity class its click must start.
		Object[][] targets = {
			{R.id.buttonOne, ShakibFreefireActivity.class}, {R.id.buttonTwo, ShakibFreefireActivity.class},
			{R.id.buttonThree, ShakibFreefireActivity.class}, {R.id.buttonFour, ShakibLudoActivity.class},
			{R.id.menuButton, ShakibWalletActivity.class}, {R.id.menuLayoutOne, ShakibProfileActivity.class},
			{R.id.menuLayoutTwo, ShakibWalletActivity.class}, {R.id.menuLayoutThree, ShakibStatisticsActivity.class},
			{R.id.menuLayoutFour, MontasirLeaderboardActivity.class}, {R.id.menuLayoutSix, ShakibDeveloperActivity.class}};
		for (Object[] target : targets) {
			Intent intent = started(a, a.findViewById((Integer) target[0]));
			assertEquals(((Class<?>) target[1]).getName(), intent.getComponent().getClassName());
		}
		// menuLayoutFive starts an ACTION_CHOOSER intent rather than one of the app's screens.
		assertEquals(Intent.ACTION_CHOOSER, started(a, a.findViewById(R.id.menuLayoutFive)).getAction());
		assertEquals(H + "/link", started(a, a.findViewById(R.id.fab)).getDataString());
		assertEquals(H + "/link", started(a, a.findViewById(R.id.bannerImage)).getDataString());
		// Each plain screen shows its short name in titleText; for example, ShakibProfileActivity
		// minus "Shakib" and "Activity" gives "Profile".
		for (Class<? extends android.app.Activity> plain : new Class[] {ShakibProfileActivity.class, ShakibDeveloperActivity.class}) {
			assertEquals(plain.getSimpleName().replace("Shakib", "").replace("Activity", ""),
					text(Robolectric.buildActivity(plain, new Intent(app, plain)).setup().get().getWindow().getDecorView(), R.id.titleText));
		}

		// menuLayoutSeven opens login, clears every stored preference and finishes the home
		// screen.
		Intent login = started(a, a.findViewById(R.id.menuLayoutSeven));
		assertEquals(ShakibLoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(app.getSharedPreferences(H, 0).getAll().isEmpty());
		assertTrue(a.isFinishing());
	}

	@Test
	public void newerVersionShowsTheUpdateNoticeWhoseButtonRunsTheDownload() {
		// A version value of "99" must make the screen show an update notice titled H + "99".
		putChild(H, "99");
		ShakibHomeActivity a = start();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals(H + "99", text(notice.getWindow().getDecorView(), R.id.pop_update_title));

		// pop_exit in this notice starts the download, shown by a ProgressDialog that must close
		// once it ends.
		notice.findViewById(R.id.pop_exit).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		waitFor(() -> !progress.isShowing());
		assertFalse(progress.isShowing());
	}

	@Test
	public void closedScreensLetGoOfTheirDatabaseListeners() {
		// The database instance's private childListeners list, read by reflection, holds the
		// registered child listeners.
		List<?> listeners = ReflectionHelpers.getField(FirebaseDatabase.getInstance(), "childListeners");
		for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, ShakibLoginActivity.class, ShakibHomeActivity.class,
				ShakibWalletActivity.class, MontasirAutoPayActivity.class, ShakibUploadActivity.class, ShakibRulesActivity.class)) {
			// Each screen must register at least one listener during setup and leave none after
			// destroy, so the next screen starts from an empty list.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent(app, type)).setup();
			assertFalse(type.getSimpleName(), listeners.isEmpty());
			screen.pause().stop().destroy();
			assertEquals(type.getSimpleName(), 0, listeners.size());
		}
	}

	@Test
	public void versionComparison_sameVersionShowsTheFeaturedMessage_newerOneTheUpdate() {
		// Version "1.0" gives the featured dialog instead: its message is the value itself and it
		// has no update title.
		putChild(H, "1.0");
		ShakibHomeActivity a = start();
		AlertDialog featured = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1.0", text(featured.getWindow().getDecorView(), R.id.pop_message));
		assertNull(featured.findViewById(R.id.pop_update_title));

		// Changing the value to "1.1" while the screen is open must replace that dialog with the
		// update notice.
		putChild(H, "1.1");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != featured);
		assertEquals(H + "1.1", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.pop_update_title));
	}

	@Test
	public void backFromAnotherTabReturnsToTheHomeTab() {
		ShakibHomeActivity a = start();
		BottomNavigationView nav = a.findViewById(R.id.bottomNav);
		// From tab 4, back must return to the home tab instead of leaving the screen.
		nav.setSelectedItemId(4);
		a.onBackPressed();
		assertEquals(View.VISIBLE, a.tabContentLayout.getVisibility());
		assertEquals(View.VISIBLE, a.thirdTabRefresh.getVisibility());
		assertEquals(View.GONE, a.fifthTabLayout.getVisibility());
		assertTrue(nav.getMenu().getItem(2).isChecked());
		assertFalse(a.isFinishing());
	}

	@Test
	public void backOnTheHomeTab_onceToasts_twiceWithinASecondLeaves_flagResetsAfterASecond() {
		ShakibHomeActivity a = start();
		int toasts = ShadowToast.shownToastCount();
		// The first back press on the home tab shows the H toast and leaves the screen open.
		a.onBackPressed();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(H, ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		// exitFlag must be back at 0 about a second later. The next two presses then show that one
		// press after the reset does not finish the screen, but a second press within the window
		// does.
		waitFor(() -> a.exitFlag == 0);
		// The trailing 0 is the delta of the floating-point assertEquals overload.
		assertEquals(0, a.exitFlag, 0);
		a.onBackPressed();
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
