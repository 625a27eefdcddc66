/*
 * Runs a login screen with email and password fields, a login button and several tappable texts,
 * each served by a listener object that receives this activity. setupViews styles the card and
 * button, starts an asynchronous Firebase instance-id lookup whose result goes to tokenListener,
 * and reads a Settings.Secure value into androidId. Network calls go through loginRequest and
 * resetRequest with their own callbacks, and showProgress shows or hides one reused dialog.
 * Leaving the screen by back press takes two presses, tracked by attempts and a timer task.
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ShakibLoginActivity extends AppCompatActivity {
	
	private Timer timer = new Timer();
	
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	LinearLayout rootLayout;
	private ImageView logoImage;
	private LinearLayout cardLayout;
	private TextView titleText;
	private TextInputLayout emailLayout;
	private TextInputLayout passwordLayout;
	private TextView signUpText;
	private LinearLayout buttonLayout;
	private LinearLayout forgotLayout;
	private LinearLayout helpLayout;
	TextInputEditText emailInput;
	TextInputEditText passwordInput;
	ProgressBar progressBar;
	LinearLayout loginButton;
	private ImageView helpImage;
	private TextView forgotText;
	private TextView helpText;
	private TextView footerText;
	private TextView versionText;
	
	SharedPreferences prefs;
	SharedPreferences userPrefs;
	
	ApiRequest loginRequest;
	ApiRequest resetRequest;
	
	/**
	 * Created on the first showProgress(true) and reused after that; null until then.
	 */
	private ProgressDialog progressDialog;
	
	private TimerTask exitTask;
	
	private ChildEventListener childListener;
	ResponseCallback loginCallback;
	ResponseCallback resetCallback;
	private OnCompleteListener tokenListener;
	
	/**
	 * Back-press state: 0 until the first press, then 1.
	 */
	double attempts = 0;
	
	HashMap<String, Object> params = new HashMap<>();
	
	String androidId = "";
	String token = "";
	String pushToken = "";
	
	Intent intent = new Intent();
	Intent helpIntent = new Intent();
	
	private DatabaseReference reference = database.getReference(StringDecoder.decode(""));
	

	/**
	 * Several fields are bound to generic section ids, e.g. titleText to sectionOneText and
	 * footerText to sectionThreeText.
	 */
	private void initViews(@Nullable Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.rootLayout);
		logoImage = findViewById(R.id.logoImage);
		cardLayout = findViewById(R.id.cardLayout);
		titleText = findViewById(R.id.sectionOneText);
		emailLayout = findViewById(R.id.loginEmailLayout);
		passwordLayout = findViewById(R.id.loginPasswordLayout);
		signUpText = findViewById(R.id.signUpText);
		buttonLayout = findViewById(R.id.sectionOne);
		forgotLayout = findViewById(R.id.sectionTwo);
		helpLayout = findViewById(R.id.sectionThree);
		emailInput = findViewById(R.id.loginEmailInput);
		passwordInput = findViewById(R.id.loginPasswordInput);
		progressBar = findViewById(R.id.progressView);
		loginButton = findViewById(R.id.loginButton);
		helpImage = findViewById(R.id.helpImage);
		forgotText = findViewById(R.id.sectionTwoText);
		helpText = findViewById(R.id.helpText);
		footerText = findViewById(R.id.sectionThreeText);
		versionText = findViewById(R.id.versionText);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		loginRequest = new ApiRequest(this);
		userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		resetRequest = new ApiRequest(this);
		signUpText.setOnClickListener(new SignUpClickListener(this));
		loginButton.setOnClickListener(new LoginButtonClickListener(this));
		helpText.setOnClickListener(new HelpClickListener(this));
		versionText.setOnClickListener(new VersionClickListener(this));
		loginCallback = new LoginResponseCallback(this);
		// Has to exist before setupViews calls requestToken, because the listener is passed from
		// this field.
		tokenListener = new TokenCompleteListener(this);
		childListener = new LoginChildListener(this);
		// Child events flow to LoginChildListener from here on, until onDestroy removes it.
		reference.addChildEventListener(childListener);
		resetCallback = new ResetResponseCallback(this);
		forgotText.setOnClickListener(new ForgotClickListener(this));
	}
	

	private void setupViews() {
		titleText.setTextSize(22);
		cardLayout.setBackground(new LoginCardBackground(this).create(3, Color.WHITE));
		emailLayout.setBoxStrokeColor(Color.WHITE);
		passwordLayout.setBoxStrokeColor(Color.WHITE);
		progressBar.setVisibility(View.GONE);
		// A corner radius of 360 is larger than half the height of a typical button, so both ends
		// are drawn fully round.
		applyRippleStyle(loginButton, StringDecoder.decode(""), StringDecoder.decode(""), 360, 0, StringDecoder.decode(""));
		requestToken();
		androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), StringDecoder.decode(""));
		tintProgress(progressBar, StringDecoder.decode(""));
	}
	

	public void requestToken() {
		// The lookup is asynchronous; the result reaches tokenListener later, not before this
		// method returns.
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(tokenListener);
	}
	

	public void showSnackbar(View view, String message) {
		Snackbar.make(view,message,Snackbar.LENGTH_LONG).show();
	}
	

	public void applyRippleStyle(View view, String bgColor, String rippleColor, double radius, double strokeWidth, String strokeColor) {
		GradientDrawable gradient = new GradientDrawable();
		gradient.setColor(Color.parseColor(bgColor));
		gradient.setCornerRadius((float) radius);
		gradient.setStroke((int) strokeWidth, Color.parseColor(StringDecoder.decode("").concat(strokeColor.replace(StringDecoder.decode(""), ""))));
		view.setBackground(new RippleDrawable(
		new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor(rippleColor)}), 
		gradient, 
		null));
	}
	

	public void tintProgress(ProgressBar progress, String progressColor) {
		// SRC_IN keeps the drawable's shape and alpha but replaces its color with the parsed one.
		progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);
	}
	

	/**
	 * true creates or reuses the dialog and shows it; false dismisses it and does nothing if it
	 * was never created.
	 */
	public void showProgress(boolean show) {
		if (show) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				// The title feature must be requested before content is set, and a transparent
				// window leaves only the rounded card visible.
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			progressDialog.show();
			// Set after show on every call, so the card and the RadialProgress added below are
			// fresh views each time.
			progressDialog.setContentView(R.layout.progress);
			LinearLayout cardLayout = progressDialog.findViewById(R.id.progressCard);
			LinearLayout progressLayout = progressDialog.findViewById(R.id.progressView);
			GradientDrawable gradient = new GradientDrawable();
			gradient.setColor(Color.parseColor(StringDecoder.decode("")));
			gradient.setCornerRadius(30);
			gradient.setStroke(0, Color.WHITE);
			cardLayout.setBackground(gradient);
			progressLayout.addView(new RadialProgress(this));
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}
	

	@Override
	public void onBackPressed() {
		// The first press shows a toast and arms attempts; a second press while attempts is 1
		// finishes every activity in the task.
		if (attempts == 1) {
			finishAffinity();
		} else {
			ToastUtil.show(getApplicationContext(), StringDecoder.decode(""));
			attempts = 1;
		}
		exitTask = new ExitTimerTask(this);
		// Every press schedules a new ExitTimerTask on timer, to run 1000 ms later.
		timer.schedule(exitTask, 1000);
	}
	
	
	
	/**
	 * setContentView has to come before initViews binds views; setupViews then depends on
	 * tokenListener and the preferences that initViews set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the listener added in initViews, and cancelling the timer drops any pending
		// exit task.
		reference.removeEventListener(childListener);
		timer.cancel();
	}
}
