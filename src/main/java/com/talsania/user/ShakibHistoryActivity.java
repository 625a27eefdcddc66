/*
 * Screen with three tappable cards and three lists, each list hidden at start. onCreate binds
 * views, attaches a separate click-listener class to each card, and creates a
 * HistoryResponseHandler as the request callback. setupScreen styles the window and cards. It then
 * closes the task if a VPN is detected; otherwise it sends a request that includes a value from
 * sessionPrefs and shows a non-cancelable progress dialog.
 */
package com.talsania.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class ShakibHistoryActivity extends AppCompatActivity {
	
	private Toolbar toolbar;
	private AppBarLayout appBarLayout;
	private CoordinatorLayout coordinatorLayout;
	private LinearLayout headerLayout;
	private LinearLayout tabLayout;
	TextView emptyText;
	LinearLayout emptyLayout;
	ListView firstList;
	ListView secondList;
	ListView thirdList;
	LinearLayout firstCard;
	LinearLayout secondCard;
	LinearLayout thirdCard;
	private ImageView firstIcon;
	private TextView firstTitle;
	private ImageView secondIcon;
	private TextView secondTitle;
	private ImageView thirdIcon;
	private TextView thirdTitle;
	private LottieAnimationView animationView;
	TextView firstValue;
	TextView secondValue;
	
	/**
	 * Request-parameter map: rebuilt just before the request and cleared right after it.
	 */
	HashMap<String, Object> dataMap = new HashMap<>();
	ArrayList<HashMap<String, Object>> firstItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> secondItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> thirdItems = new ArrayList<>();
	SharedPreferences sessionPrefs;
	ApiRequest loader;
	ResponseCallback callback;
	/**
	 * Created and shown at the end of setupScreen; setCancelable(false) stops the back key and
	 * outside taps from closing it.
	 */
	ProgressDialog loadingDialog;
	SharedPreferences historyPrefs;
	
	
	/**
	 * Needs every field set by initialize, so onCreate calls it afterwards.
	 */
	private void setupScreen() {
		appBarLayout.setOutlineProvider(null);
		setTitle(StringDecoder.decode(""));
		toolbar.setNavigationContentDescription(StringDecoder.decode(""));
		// setNavigationBarColor exists only from API 21, so the window styling is guarded by this
		// version check.
		if (Build.VERSION.SDK_INT >= 21) {
			Window w = getWindow();
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setNavigationBarColor( Color.parseColor(StringDecoder.decode("")));
			w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
		// Each card gets elevation 5 and a ripple background with corner radius 10. The stroke
		// width is 0, but its color string is still parsed and must be valid.
		firstCard.setElevation((float)5);
		applyRoundedRipple(firstCard, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
		thirdCard.setElevation((float)5);
		secondCard.setElevation((float)5);
		applyRoundedRipple(thirdCard, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
		applyRoundedRipple(secondCard, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
		emptyText.setTextSize(17);
		emptyLayout.setVisibility(View.GONE);
		firstValue.setTextSize(23);
		// All three lists start hidden.
		firstList.setVisibility(View.GONE);
		secondList.setVisibility(View.GONE);
		thirdList.setVisibility(View.GONE);
		firstList.setVerticalScrollBarEnabled(false);
		secondList.setVerticalScrollBarEnabled(false);
		thirdList.setVerticalScrollBarEnabled(false);
		// The return means the loading dialog below is never created when a VPN is detected.
		if (VpnDetector.isVpnConnected(getApplicationContext())) { finishAffinity(); return;
		}else {		dataMap = new HashMap<>();
			dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			// The second parameter comes from sessionPrefs and is sent as "" if the key is
			// missing.
			dataMap.put(StringDecoder.decode(""), sessionPrefs.getString(StringDecoder.decode(""), ""));
			loader.setParams(dataMap, 0);
			// The URL is a base string from historyPrefs followed by StringConstantOne's toString
			// output.
			loader.startRequest(StringDecoder.decode(""), historyPrefs.getString(StringDecoder.decode(""), "").concat(new StringConstantOne(ShakibHistoryActivity.this).toString()), StringDecoder.decode(""), callback);
			dataMap.clear();
		}
		loadingDialog = new ProgressDialog(ShakibHistoryActivity.this);
		loadingDialog.setMessage(StringDecoder.decode(""));
		// mutate gives this drawable its own state, so the color filter does not tint other
		// progress bars that share the same drawable.
		Drawable progressDrawable = new ProgressBar(this).getIndeterminateDrawable().mutate();
		progressDrawable.setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN);
		loadingDialog.setIndeterminateDrawable(progressDrawable);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new BackClickListener(this));
		headerLayout = (LinearLayout) findViewById(R.id.lay_layout);
		tabLayout = (LinearLayout) findViewById(R.id.swiperefreshlayout1);
		emptyText = (TextView) findViewById(R.id.tv_empty_text);
		emptyLayout = (LinearLayout) findViewById(R.id.lay_empty);
		firstList = (ListView) findViewById(R.id.listview_base);
		secondList = (ListView) findViewById(R.id.listview_other);
		thirdList = (ListView) findViewById(R.id.listview_deleted);
		firstCard = (LinearLayout) findViewById(R.id.lay_base_first);
		secondCard = (LinearLayout) findViewById(R.id.lay_other_first);
		thirdCard = (LinearLayout) findViewById(R.id.lay_deleted_first);
		firstIcon = (ImageView) findViewById(R.id.iv_red);
		firstTitle = (TextView) findViewById(R.id.tv_heading_text);
		secondIcon = (ImageView) findViewById(R.id.iv_orange);
		secondTitle = (TextView) findViewById(R.id.tv_other_title1);
		thirdIcon = (ImageView) findViewById(R.id.iv_green);
		thirdTitle = (TextView) findViewById(R.id.textview1);
		animationView = (LottieAnimationView) findViewById(R.id.img);
		firstValue = (TextView) findViewById(R.id.tv_empty_title);
		secondValue = (TextView) findViewById(R.id.tv_empty_message);
		sessionPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		loader = new ApiRequest(this);
		historyPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		
		// Each tap creates a new ClearHistoryClickListener and forwards the tapped view to it; the
		// other two cards do the same with their own listener classes.
		firstCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
						new ClearHistoryClickListener(ShakibHistoryActivity.this).onClick(_view);
				}
		});
		
		secondCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
						new ResetAllClickListener(ShakibHistoryActivity.this).onClick(_view);
				}
		});
		
		thirdCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
						new ClearCacheClickListener(ShakibHistoryActivity.this).onClick(_view);
				}
		});
		
		// Created last; setupScreen passes this callback to its request.
		callback = new HistoryResponseHandler(ShakibHistoryActivity.this);
	}
	
	/**
	 * Same ripple construction as the other activity's helper; an invalid color string throws from
	 * Color.parseColor.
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
	
	
	@Override
	public void onBackPressed() {
		// The left-slide animation is applied after finish so it animates this exit.
		finish();
		overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out);
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize looks up views; setupScreen depends on the
		// fields that initialize sets.
		setContentView(R.layout.custom_base_history);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupScreen();
	}
}
