/*
 * Shows a join form for an entry picked earlier, whose texts and input type arrive as intent
 * extras, and posts the filled-in fields to a server. onCreate binds views and listeners in
 * initViews, then setupViews styles them and calls populate, which uses one intent extra to choose
 * which input fields and radio buttons stay visible. onStart shows a blocking progress dialog
 * while startRequest fetches data for startCallback, and submit sends one of three parameter sets
 * through submitRequest to submitCallback. Both requests build their URL from a base string in
 * loginPrefs plus a path object's text, and a Firebase child listener stays attached from
 * initViews until onDestroy.
 */
package com.talsania.user;

import unnamed.StringDecoder;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ShakibJoinffActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy, after which no further task can be scheduled on this timer.
	 */
	Timer timer = new Timer();
	
	/**
	 * database and reference are obtained when the activity object is constructed, so before
	 * onCreate reaches FirebaseApp.initializeApp.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	private AppBarLayout appBar;
	private CoordinatorLayout coordinator;
	private Toolbar toolbar;
	private LinearLayout contentLayout;
	private ScrollView scrollView;
	TextView titleText;
	TextView subtitleText;
	private LinearLayout headerLayout;
	private LinearLayout cardLayout;
	private LinearLayout planLayout;
	private TextView planText;
	private LinearLayout priceLayout;
	private TextView priceText;
	private LinearLayout durationLayout;
	private TextView durationText;
	LinearLayout paymentLayout;
	private TextView paymentText;
	private LinearLayout footerLayout;
	private TextView footerText;
	TextView balanceText;
	private TextView totalText;
	private TextView dueLabel;
	private TextView infoText;
	TextView feeLabel;
	private TextView rateLabel;
	private TextView nameText;
	private TextView summaryText;
	private LinearLayout typeLayout;
	private TextView typeText;
	private TextView priceLabel;
	
	TextInputLayout nameLayout;
	TextInputLayout emailLayout;
	TextInputLayout phoneLayout;
	TextInputLayout passwordLayout;
	
	RadioButton typeOneButton;
	RadioButton typeTwoButton;
	RadioButton typeThreeButton;
	
	TextInputEditText nameInput;
	TextInputEditText emailInput;
	TextInputEditText phoneInput;
	TextInputEditText passwordInput;
	
	/**
	 * Two separate request objects, so the onStart fetch and a submit each keep their own
	 * parameters and callback.
	 */
	private ApiRequest startRequest;
	private ApiRequest submitRequest;
	
	private SharedPreferences loginPrefs;
	private SharedPreferences userPrefs;
	SharedPreferences settingsPrefs;
	
	ProgressDialog loadingDialog;
	
	private ChildEventListener childListener;
	private ResponseCallback startCallback;
	private ResponseCallback submitCallback;
	
	TimerTask timerTask;
	
	/**
	 * Scratch map: each request path replaces it with a fresh map, fills it, passes it to
	 * setParams and clears it once startRequest has been called.
	 */
	private HashMap<String, Object> params = new HashMap<>();
	
	HashMap<String, Object> extras = new HashMap<>();
	
	String statusText = "";
	
	/**
	 * deviceId and refCode start empty, and submit sends their current values in every parameter
	 * set.
	 */
	String deviceId = "";
	String refCode = "";
	
	/**
	 * Inside submit, the parameter of the same name shadows this field.
	 */
	double playerCount = 0;
	
	Intent intent = new Intent();
	
	private DatabaseReference reference = database.getReference(StringDecoder.decode(""));
	

	/**
	 * Must run after setContentView, because findViewById needs the inflated layout. Every
	 * listener and callback object is given this activity, so their events act on its fields. The
	 * preferences opened here are read later by setupViews, onStart and submit, so this has to run
	 * before any of them.
	 */
	private void initViews(@Nullable Bundle savedInstanceState) {
		appBar = findViewById(R.id.appBar);
		coordinator = findViewById(R.id.coordinator);
		toolbar = findViewById(R.id.toolbar);
		// setSupportActionBar has to come first; until then getSupportActionBar returns null and
		// the next two calls would throw.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
		contentLayout = findViewById(R.id.rootLayout);
		scrollView = findViewById(R.id.scrollView);
		titleText = findViewById(R.id.titleText);
		subtitleText = findViewById(R.id.subtitleText);
		headerLayout = findViewById(R.id.headerLayout);
		cardLayout = findViewById(R.id.cardLayout);
		planLayout = findViewById(R.id.planLayout);
		planText = findViewById(R.id.planText);
		priceLayout = findViewById(R.id.sectionOne);
		priceText = findViewById(R.id.sectionOneText);
		durationLayout = findViewById(R.id.sectionTwo);
		durationText = findViewById(R.id.sectionTwoText);
		paymentLayout = findViewById(R.id.sectionThree);
		paymentText = findViewById(R.id.sectionThreeText);
		footerLayout = findViewById(R.id.footerLayout);
		footerText = findViewById(R.id.footerText);
		balanceText = findViewById(R.id.balanceText);
		totalText = findViewById(R.id.totalText);
		dueLabel = findViewById(R.id.dueLabel);
		infoText = findViewById(R.id.infoText);
		feeLabel = findViewById(R.id.feeLabel);
		rateLabel = findViewById(R.id.rateLabel);
		nameText = findViewById(R.id.nameText);
		summaryText = findViewById(R.id.summaryText);
		typeLayout = findViewById(R.id.typeLayout);
		typeText = findViewById(R.id.typeText);
		priceLabel = findViewById(R.id.priceLabel);
		nameLayout = findViewById(R.id.nameLayout);
		emailLayout = findViewById(R.id.emailLayout);
		phoneLayout = findViewById(R.id.phoneLayout);
		passwordLayout = findViewById(R.id.passwordLayout);
		typeOneButton = findViewById(R.id.typeOneButton);
		typeTwoButton = findViewById(R.id.typeTwoButton);
		typeThreeButton = findViewById(R.id.typeThreeButton);
		nameInput = findViewById(R.id.nameInput);
		emailInput = findViewById(R.id.emailInput);
		phoneInput = findViewById(R.id.phoneInput);
		passwordInput = findViewById(R.id.passwordInput);
		startRequest = new ApiRequest(this);
		submitRequest = new ApiRequest(this);
		loginPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
		settingsPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		subtitleText.setOnClickListener(new SubtitleClickListener(this));
		typeOneButton.setOnCheckedChangeListener(new TypeOneCheckedListener(this));
		typeTwoButton.setOnCheckedChangeListener(new TypeTwoCheckedListener(this));
		typeThreeButton.setOnCheckedChangeListener(new TypeThreeCheckedListener(this));
		// Callbacks are created before the requests that use them are started in onStart or
		// submit.
		startCallback = new StartResponseCallback(this);
		submitCallback = new SubmitResponseCallback(this);
		childListener = new JoinChildListener(this);
		// Firebase starts delivering child events to childListener from here on; onDestroy
		// detaches this same instance.
		reference.addChildEventListener(childListener);
	}

	/**
	 * Runs after initViews, so every view field and userPrefs are already set; populate is called
	 * near the end, once the styling is done.
	 */
	private void setupViews() {
		appBar.setOutlineProvider(null);
		setTitle(StringDecoder.decode(""));
		toolbar.setNavigationContentDescription(StringDecoder.decode(""));
		// cardLayout and planLayout each get their own new PlanBackground drawable, built with 10
		// and white.
		cardLayout.setBackground(new PlanBackground(this).create(10, Color.WHITE));
		planText.setTextSize(17);
		// Parses two stored strings as doubles, adds them and truncates the sum with the long
		// cast, e.g. 12.5 + 3.75 = 16.25 shows as 16 after the decoded prefix. A missing key
		// returns "" and parseDouble then throws NumberFormatException, so both keys must hold
		// numbers.
		balanceText.setText(StringDecoder.decode("").concat(String.valueOf((long)(Double.parseDouble(userPrefs.getString(StringDecoder.decode(""), "")) + Double.parseDouble(userPrefs.getString(StringDecoder.decode(""), ""))))));
		planLayout.setBackground(new PlanBackground(this).create(10, Color.WHITE));
		nameText.setBackground(new NameBackground(this).create(5, Color.BLACK));
		nameLayout.setBoxStrokeColor(Color.BLACK);
		emailLayout.setBoxStrokeColor(Color.BLACK);
		phoneLayout.setBoxStrokeColor(Color.BLACK);
		passwordLayout.setBoxStrokeColor(Color.BLACK);
		// Radius 10 with stroke width 0, so the stroke color is parsed but draws nothing.
		applyRippleStyle(subtitleText, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
		populate();
		scrollView.setVerticalScrollBarEnabled(false);
		titleText.setVisibility(View.GONE);
		statusText = StringDecoder.decode("");
	}
	

	// Fills the texts from the intent and shows the input fields that fit its type extra.
	public void populate() {
		planText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
		dueLabel.setText(StringDecoder.decode("").concat(getIntent().getStringExtra(StringDecoder.decode(""))));
		rateLabel.setText(getIntent().getStringExtra(StringDecoder.decode("")));
		nameText.setText(getIntent().getStringExtra(StringDecoder.decode("")).concat(StringDecoder.decode("")));
		// Each branch compares the same extra with a different decoded constant, and the first
		// match wins. This branch hides the summary and the type choice and checks the first radio
		// button, but leaves the four input layouts as the layout file set them.
		if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
			summaryText.setVisibility(View.GONE);
			typeLayout.setVisibility(View.GONE);
			typeOneButton.setChecked(true);
		} else {
			// This match sets the summary, hides the third radio button and then falls through to
			// the shared hiding of all four input layouts.
			if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
				summaryText.setText(StringDecoder.decode(""));
				typeThreeButton.setVisibility(View.GONE);
			} else {
				// This match keeps all three radio buttons and also falls through to hide the
				// inputs.
				if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
					summaryText.setText(StringDecoder.decode(""));
				} else {
					// Only the email field stays visible and the second button is checked; return
					// skips the shared hiding below, which would otherwise hide the email field
					// again.
					if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
						nameLayout.setVisibility(View.GONE);
						emailLayout.setVisibility(View.VISIBLE);
						phoneLayout.setVisibility(View.GONE);
						passwordLayout.setVisibility(View.GONE);
						summaryText.setVisibility(View.GONE);
						typeLayout.setVisibility(View.GONE);
						typeTwoButton.setChecked(true);
						return;
					} else {
						// Same pattern as the email case, but with only the password field visible
						// and the third button checked.
						if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
							nameLayout.setVisibility(View.GONE);
							emailLayout.setVisibility(View.GONE);
							phoneLayout.setVisibility(View.GONE);
							passwordLayout.setVisibility(View.VISIBLE);
							summaryText.setVisibility(View.GONE);
							typeLayout.setVisibility(View.GONE);
							typeThreeButton.setChecked(true);
							return;
						} else {
							// No constant matched: the first radio button is hidden and the inputs
							// are hidden below.
							typeOneButton.setVisibility(View.GONE);
						}
					}
				}
			}
			// Reached by the second and third matches and by the no-match case, never by the first
			// branch or the early returns.
			nameLayout.setVisibility(View.GONE);
			emailLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.GONE);
		}
	}
	

	// playerCount is the number of input fields sent with the request: 1, 2 or 4.
	public void submit(double playerCount) {
		// With a VPN active, every activity in the task is finished and nothing is sent.
		if (VpnDetector.isVpnConnected(getApplicationContext())) {
			finishAffinity();
		} else {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage(StringDecoder.decode(""));
			// mutate gives this drawable its own state, so the color filter does not tint other
			// ProgressBars that share the same drawable.
			Drawable progressDrawable = new ProgressBar(this).getIndeterminateDrawable().mutate();
			progressDrawable.setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN);
			loadingDialog.setIndeterminateDrawable(progressDrawable);
			// A back press cannot dismiss the dialog while the request is running.
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			// The three checks are independent ifs on exact values, so any other count, such as 3,
			// builds no map and sends nothing while the dialog stays up.
			if (playerCount == 1) {
				params = new HashMap<>();
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), nameInput.getText().toString());
				params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
				params.put(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
				params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
				// Set 1 sends this intent extra, where sets 2 and 4 send the fee label text
				// instead.
				params.put(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
				params.put(StringDecoder.decode(""), deviceId);
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), refCode);
				submitRequest.setParams(params, 0);
				// URL is the base string stored in loginPrefs followed by PathOne's toString; the
				// reply goes to submitCallback, the same callback used by all three sets.
				submitRequest.startRequest(StringDecoder.decode(""), loginPrefs.getString(StringDecoder.decode(""), "").concat(new PathOne(this).toString()) , "", submitCallback);
				params.clear();
			}
			// Adds the email field to the name-only set, and PathTwo supplies the endpoint.
			if (playerCount == 2) {
				params = new HashMap<>();
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), nameInput.getText().toString());
				params.put(StringDecoder.decode(""), emailInput.getText().toString());
				params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
				params.put(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
				params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
				// The fee label text is sent with a decoded substring removed through replace, so
				// every occurrence of it is dropped.
				params.put(StringDecoder.decode(""), feeLabel.getText().toString().replace(StringDecoder.decode(""), ""));
				params.put(StringDecoder.decode(""), deviceId);
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), refCode);
				submitRequest.setParams(params, 0);
				submitRequest.startRequest(StringDecoder.decode(""), loginPrefs.getString(StringDecoder.decode(""), "").concat(new PathTwo(this).toString()), "", submitCallback);
				params.clear();
			}
			// Sends all four inputs (name, email, phone, password), and PathThree supplies the
			// endpoint.
			if (playerCount == 4) {
				params = new HashMap<>();
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), nameInput.getText().toString());
				params.put(StringDecoder.decode(""), emailInput.getText().toString());
				params.put(StringDecoder.decode(""), phoneInput.getText().toString());
				params.put(StringDecoder.decode(""), passwordInput.getText().toString());
				params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
				params.put(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
				params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
				params.put(StringDecoder.decode(""), feeLabel.getText().toString().replace(StringDecoder.decode(""), ""));
				params.put(StringDecoder.decode(""), deviceId);
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), refCode);
				submitRequest.setParams(params, 0);
				submitRequest.startRequest(StringDecoder.decode(""), loginPrefs.getString(StringDecoder.decode(""), "").concat(new PathThree(this).toString()), "", submitCallback);
				params.clear();
			}
		}
	}
	

	/**
	 * Builds a rounded GradientDrawable from the fill, radius and stroke, then wraps it in a
	 * RippleDrawable. The stroke color is a decoded prefix joined to strokeColor with a decoded
	 * substring removed. All three colors go through Color.parseColor, which throws
	 * IllegalArgumentException on text it cannot parse.
	 */
	public void applyRippleStyle(View view, String bgColor, String rippleColor, double radius, double strokeWidth, String strokeColor) {
		GradientDrawable gradient = new GradientDrawable();
		gradient.setColor(Color.parseColor(bgColor));
		gradient.setCornerRadius((float) radius);
		gradient.setStroke((int) strokeWidth, Color.parseColor(StringDecoder.decode("").concat(strokeColor.replace(StringDecoder.decode(""), ""))));
		// A ColorStateList with one empty state set matches every state, so the ripple has the
		// same color whether pressed, focused or disabled; a null mask makes the ripple follow the
		// gradient layer.
		view.setBackground(new RippleDrawable(
		new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor(rippleColor)}), 
		gradient, 
		null));
	}
	

	@Override
	public void onBackPressed() {
		finish();
		// Called right after finish, so the fade pair replaces the default exit animation for this
		// close.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
	

	/**
	 * Order matters: the layout must be inflated before initViews binds views, and setupViews
	 * needs those bindings and the preferences.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joinff);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupViews();
	}
	

	/**
	 * onStart runs each time the activity becomes visible, so the start request and a new progress
	 * dialog are repeated after returning from another screen.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (VpnDetector.isVpnConnected(getApplicationContext())) {
			finishAffinity();
		} else {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage(StringDecoder.decode(""));
			Drawable progressDrawable = new ProgressBar(this).getIndeterminateDrawable().mutate();
			progressDrawable.setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN);
			loadingDialog.setIndeterminateDrawable(progressDrawable);
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
			// Only two entries are sent here: one decoded constant pair and one value from
			// userPrefs.
			startRequest.setParams(params, 0);
			// The endpoint path comes from the path object's toString().
			startRequest.startRequest(StringDecoder.decode(""), loginPrefs.getString(StringDecoder.decode(""), "").concat(new StartPath(this).toString()), "", startCallback);
			params.clear();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener instance stored in initViews; a different instance would leave the
		// original one attached.
		reference.removeEventListener(childListener);
		timer.cancel();
	}
}
