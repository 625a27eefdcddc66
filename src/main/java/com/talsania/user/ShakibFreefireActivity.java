/*
 * Shows a list of match entries fetched from a remote API and filtered by a value passed in the
 * launching intent. onCreate binds views and helpers in initialize, then setupScreen either closes
 * the task when a VPN is detected or sends the first request with the shared callback and shows
 * the refresh spinners. loadMatches turns a JSON response into card rows and separately counts
 * matching entries to choose between the list and the empty layout. onStart sends the request
 * again only when a flag key is present in sessionPrefs. checkJoined scans historyItems and
 * records its answer in joined.
 */
package com.talsania.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ShakibFreefireActivity extends AppCompatActivity {
	
	private Toolbar toolbar;
	private AppBarLayout appBarLayout;
	private CoordinatorLayout coordinatorLayout;
	private LinearLayout contentLayout;
	SwipeRefreshLayout refreshLayout;
	private SwipeRefreshLayout emptyRefreshLayout;
	ListView listView;
	private ScrollView scrollView;
	private LinearLayout emptyLayout;
	private LottieAnimationView animationView;
	private TextView titleText;
	private TextView subtitleText;
	
	/**
	 * Both are created once in initialize; every startRequest call in this class passes the same
	 * callback.
	 */
	ApiRequest loader;
	ResponseCallback callback;
	SharedPreferences prefs;
	private SharedPreferences sessionPrefs;
	private SharedPreferences favoritePrefs;
	
	/**
	 * Shared scratch map: it holds request parameters in setupScreen and onStart, and becomes each
	 * new row map in loadMatches, so it is reassigned before each use.
	 */
	HashMap<String, Object> dataMap = new HashMap<>();
	/**
	 * index and found are only used inside checkJoined, as a row cursor and as a 0/1 match flag.
	 */
	private double index = 0;
	private double found = 0;
	HashMap<String, Object> resultMap = new HashMap<>();
	/**
	 * Result of the latest checkJoined call; it stays false until that method finds a match.
	 */
	boolean joined = false;
	private HashMap<String, Object> detailMap = new HashMap<>();
	/**
	 * Date pattern assigned in setupScreen; loadMatches builds its SimpleDateFormat from it, so it
	 * must be set before any response is parsed.
	 */
	String dateFormat = "";
	
	private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
	ArrayList<HashMap<String, Object>> historyItems = new ArrayList<>();
	/**
	 * Only its size is read here, to decide whether the list or the empty layout is shown.
	 */
	private ArrayList<HashMap<String, Object>> filteredItems = new ArrayList<>();
	Intent intent = new Intent();
	
	/**
	 * Needs the views, prefs, loader and callback set by initialize, so onCreate calls it after
	 * initialize.
	 */
	private void setupScreen() {
		appBarLayout.setOutlineProvider(null);
		setTitle(StringDecoder.decode(""));
		toolbar.setNavigationContentDescription(StringDecoder.decode(""));
		titleText.setTextSize(23);
		subtitleText.setTextSize(17);
		// finishAffinity closes this activity and those below it in the task. No return follows,
		// so the view setup after the if/else still runs.
		if (VpnDetector.isVpnConnected(getApplicationContext())) { finishAffinity();
		}else {		dataMap = new HashMap<>();
			dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			loader.setParams(dataMap, 0);
			// The request URL is a base string read from prefs followed by SessionKeyProvider's
			// toString output; the prefs default is "" when the key is absent.
			loader.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(new SessionKeyProvider(ShakibFreefireActivity.this).toString()), "", callback);
			// Cleared right after the request is started, so dataMap holds no parameters once this
			// block ends.
			dataMap.clear();
			// Both spinners stay on until loadMatches turns them off.
			emptyRefreshLayout.setRefreshing(true);
			refreshLayout.setRefreshing(true);
		}
		
		scrollView.setVerticalScrollBarEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
		listView.setSelector(android.R.color.transparent);
		// Both the list and the empty layout start hidden; loadMatches makes exactly one of them
		// visible.
		refreshLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		dateFormat = StringDecoder.decode("");
		final Handler handler = new Handler();
		// ListRefreshTask runs on the main thread and is given the same handler it was posted to.
		handler.post(new ListRefreshTask(this, handler));
	}
	
	private void initialize(Bundle _savedInstanceState) {
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
						ShakibFreefireActivity.this.onBackPressed();
					}
		});
		contentLayout = (LinearLayout) findViewById(R.id.lay_layout);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
		emptyRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout1);
		listView = (ListView) findViewById(R.id.listview_base);
		scrollView = (ScrollView) findViewById(R.id.vscroll1);
		emptyLayout = (LinearLayout) findViewById(R.id.lay_empty);
		animationView = (LottieAnimationView) findViewById(R.id.img);
		titleText = (TextView) findViewById(R.id.tv_heading_text);
		subtitleText = (TextView) findViewById(R.id.textview1);
		loader = new ApiRequest(this);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		sessionPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		favoritePrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		
		// Each refresh layout gets its own RefreshListener2 instance bound to this activity.
		refreshLayout.setOnRefreshListener(new RefreshListener2(this));
		
		emptyRefreshLayout.setOnRefreshListener(new RefreshListener2(this));
		
		callback = new JsonResponseHandler(this);
	}
	
	/**
	 * Builds a filled, rounded GradientDrawable with a stroke and wraps it in a RippleDrawable.
	 * The ColorStateList pairs the empty state set with the pressed color, and an empty set
	 * matches every state, so the ripple always uses that color. The mask is null, so the ripple
	 * is bounded by the content drawable. Color.parseColor throws IllegalArgumentException on an
	 * unparsable color, and the stroke color is parsed even when the width is 0.
	 */
	public void applyRoundedRipple(View view, String _color, String _pressedColor, double _round, double _stroke, String _strokeColor) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(_color));
		gradientDrawable.setCornerRadius((float) _round);
		gradientDrawable.setStroke((int) _stroke, Color.parseColor(StringDecoder.decode("").concat(_strokeColor.replace(StringDecoder.decode(""), ""))));
		RippleDrawable rippleDrawable = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor(_pressedColor)}
		), gradientDrawable, null);
		view.setBackground(rippleDrawable);
	}
	
	
	/**
	 * The old filter is cleared before the new color is applied, so only the given tint remains.
	 */
	public void tintImage(ImageView image, String color) {
		image.clearColorFilter();
		image.setColorFilter(Color.parseColor(color));
	}
	
	
	/**
	 * Resets both flags, then walks historyItems. The loop counter i and the index field both
	 * start at 0 and advance together, so index always points at the current row. joined becomes
	 * true when any row passes all three equality checks: a fixed value, the value stored in
	 * favoritePrefs, and matchId. Example: with three rows where only the second matches, found
	 * becomes 1, so joined stays true. Each row must contain all three keys, because toString is
	 * called on each lookup.
	 */
	public void checkJoined(String matchId) {
				index = 0;
				found = 0;
				for(int i=0; i< historyItems.size();i++){
					if (historyItems.get((int)index).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
						if (historyItems.get((int)index).get(StringDecoder.decode("")).toString().equals(favoritePrefs.getString(StringDecoder.decode(""), ""))) {
							if (historyItems.get((int)index).get(StringDecoder.decode("")).toString().equals(matchId)) {
								found = 1;
								joined = true;
							}
						}
					}
					index++;
				}
				if (found == 0) {
					joined = false;
				}
	}
	
	
	public void showDetailSheet(String _title, String _message) {
		
		// Bottom sheet built on the shared success/error layout, showing only the detail block.
		// The framework's design_bottom_sheet container is made transparent so that the rounded
		// white background set below shows.
		final BottomSheetDialog _s = new BottomSheetDialog(ShakibFreefireActivity.this);
		View _v = getLayoutInflater().inflate(R.layout.dynamic_success_error_dialog, null); 
		_s.setContentView(_v); 
	    _s.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		_v.findViewById(R.id.otherSheetBlock).setVisibility(View.GONE);
		TextView tvTitle = _v.findViewById(R.id.tvTitle);
		TextView tvMessage = _v.findViewById(R.id.tvMessage);
		LinearLayout lay = _v.findViewById(R.id.lay);
		TextView tvClose = _v.findViewById(R.id.textview1);
		tvTitle.setText(_title);
		tvMessage.setText(_message);
		lay.setBackground(new RoundedBackground(ShakibFreefireActivity.this).withCornerRadiusAndColor(360, Color.WHITE));
		tvClose.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.BOLD);
		tvMessage.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		tvMessage.setTextIsSelectable(true);
		// Tapping the rounded block dismisses the sheet through DialogDismissListener, which is
		// given the dialog.
		lay.setOnClickListener(new DialogDismissListener(this, _s));
		_s.show();
	}
	
	
	/**
	 * Uses the same layout as showDetailSheet but hides the detail block and fills the other
	 * block's views; tapping that block dismisses the sheet.
	 */
	public void handleItemAction(String _title, String _message) {
		
		final BottomSheetDialog _s = new BottomSheetDialog(ShakibFreefireActivity.this);
		View _v = getLayoutInflater().inflate(R.layout.dynamic_success_error_dialog, null); 
		_s.setContentView(_v); 
	    _s.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		_v.findViewById(R.id.detailSheetBlock).setVisibility(View.GONE);
		TextView tvTitle = _v.findViewById(R.id.tvOtherTitle);
		TextView tvMessage = _v.findViewById(R.id.tvOtherMessage);
		LinearLayout lay = _v.findViewById(R.id.layOther);
		TextView tvClose = _v.findViewById(R.id.tv_heading_text);
		tvTitle.setText(_title);
		tvMessage.setText(_message);
		lay.setBackground(new RoundedBackground(ShakibFreefireActivity.this).withCornerRadiusAndColor(360, Color.WHITE));
		tvClose.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.BOLD);
		tvMessage.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		tvMessage.setTextIsSelectable(true);
		lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				_s.dismiss();
			}
		});
		_s.show();
	}
	
	
	/**
	 * Makes two passes over the same JSON array under _tag. Both passes keep only entries whose
	 * first field equals the intent extra and whose second field equals a fixed value. The first
	 * pass also requires a parsable date and builds full rows for the list. The second pass builds
	 * one-field maps that are only counted. Example: if 5 entries pass the checks and 1 has an
	 * unparsable date, items gets 4 rows and filteredItems gets 5, so the list is shown.
	 */
	public void loadMatches(String _json, String _tag) {
		dataMap.clear();
		items.clear();
		try {
			// Invalid JSON or a missing tag is caught by the outer catch, which leaves items empty
			// for this pass.
			JSONArray _jsonArray = new JSONObject(_json).getJSONArray(_tag);
			for (int _json_idx = 0; _json_idx < _jsonArray.length(); _json_idx++) {
				JSONObject _json_get = _jsonArray.getJSONObject(_json_idx);   
				if (_json_get.getString(StringDecoder.decode("")).equals(getIntent().getStringExtra(StringDecoder.decode("")))) {
					if (_json_get.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
						// Any failure inside this block, such as a missing field or a date that
						// will not parse, drops only this entry; the loop moves on to the next
						// one.
						try {
							 SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
							String input = _json_get.getString(StringDecoder.decode("")).replace(StringDecoder.decode(""), " ");
							String patternToRemove = StringDecoder.decode("");
							// The raw date string goes through several replacements before
							// parsing, so dateFormat must match the cleaned text, not the raw
							// value.
							input = input.replace(patternToRemove, StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), "");
							// Entries whose date does not parse are skipped
							sdf.parse(input);
							new Date();
							// A fresh map for every row; reusing one map would make every list
							// entry share the same data.
							dataMap = new HashMap<>();
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							// The last field is cleaned with its own chain of replacements before
							// it is stored.
							dataMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")).replace(StringDecoder.decode(""), " ").replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), ""));
							items.add(dataMap);
							// A new CardListAdapter is set after each added row, so the list's
							// scroll state is saved first and restored afterwards to keep its
							// position.
							Parcelable _listViewState=listView.onSaveInstanceState();
							listView.setAdapter(new CardListAdapter(ShakibFreefireActivity.this, items));
							((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
							listView.onRestoreInstanceState(_listViewState);
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e) {
			
		}
		// Second pass: the same comparisons without the date check, so entries with bad dates
		// still count here.
		detailMap.clear();
		filteredItems.clear();
		try {
			JSONArray _jsonArray = new JSONObject(_json).getJSONArray(_tag);
			for (int _json_idx = 0; _json_idx < _jsonArray.length(); _json_idx++) {
				JSONObject _json_get = _jsonArray.getJSONObject(_json_idx);   
				if (_json_get.getString(StringDecoder.decode("")).equals(getIntent().getStringExtra(StringDecoder.decode("")))) {
					if (_json_get.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
						try {
							detailMap = new HashMap<>();
							detailMap.put(StringDecoder.decode(""), _json_get.getString(StringDecoder.decode("")));
							filteredItems.add(detailMap);
						} catch (Exception e) {
							
						}
					}
				}
			}
		} catch (Exception e) {
			
		}
		// The choice depends on filteredItems, not items, so the list can be visible even when
		// every entry failed date parsing.
		if (filteredItems.size() > 0) {
			refreshLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		else {
			refreshLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
		// Both spinners stop even when parsing failed, because the catches above end normally.
		emptyRefreshLayout.setRefreshing(false);
		refreshLayout.setRefreshing(false);
	}
	
	
	@Override
	public void onBackPressed() {
		// The toolbar's navigation click also comes here, so both exits use the same left-slide
		// animation.
		finish();
		overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out);
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be set before initialize looks up views, and initialize must finish
		// before setupScreen uses its fields.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.custom_base_with_refresh);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupScreen();
	}
	@Override
	public void onStart() {
		super.onStart();
		// The reload runs only when this flag key exists. The key is removed with a synchronous
		// commit before the request, so each time the flag is set it triggers one reload.
		if (sessionPrefs.contains(StringDecoder.decode(""))) {
			sessionPrefs.edit().remove(StringDecoder.decode("")).commit();
			if (VpnDetector.isVpnConnected(getApplicationContext())) {
				finishAffinity();
			}else {		dataMap = new HashMap<>();
				dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
				dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
				loader.setParams(dataMap, 0);
				// Unlike setupScreen, this URL ends with ApiKeyProvider's output, and only the
				// empty-state spinner is turned on.
				loader.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(new ApiKeyProvider(ShakibFreefireActivity.this).toString()), "", callback);
				dataMap.clear();
				emptyRefreshLayout.setRefreshing(true);
			}
		}
	}
}
