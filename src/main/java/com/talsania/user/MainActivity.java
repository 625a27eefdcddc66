/*
 * Starts the app: it binds the views, opens two preference files and attaches child listeners to
 * three database references. It then builds a set of completion listeners, each of which receives
 * this activity. startup asks for two permissions, and only when no VPN is detected does it
 * subscribe to a topic and start an ApiRequest. It also tints the progress bar and signs in with
 * stored credentials if no user is cached. onStart sets fullscreen mode and fonts, and onDestroy
 * removes the three listeners and cancels the shared timer.
 */
package com.talsania.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.Normalizer;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

public class MainActivity extends AppCompatActivity {
	/**
	 * Cancelled in onDestroy. After that, scheduling on it throws IllegalStateException, so it
	 * cannot be reused.
	 */
	Timer timer = new Timer();
	TimerTask timeoutTask;
	TimerTask refreshTask;
	private LinearLayout rootLayout;
	private LinearLayout bannerLayout;
	private ImageView logoImage;
	private TextView titleText;
	private LinearLayout contentLayout;
	private TextView subtitleText;
	private LinearLayout buttonLayout;
	ProgressBar progressBar;
	TextView statusText;
	private ApiRequest loader;
	private ResponseCallback requestCallback;
	private OnCompleteListener completeListener;
	private ChildEventListener dataChildListener;
	private ChildEventListener topicChildListener;
	private ChildEventListener statusChildListener;
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so these
	 * references exist before any view is bound.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	String storedValue = "";
	private String savedPassword = "";
	SharedPreferences prefs;
	SharedPreferences userPrefs;
	Intent intent = new Intent();
	private DatabaseReference userRef = database.getReference(StringDecoder.decode(""));
	private DatabaseReference messageRef = database.getReference(StringDecoder.decode(""));
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> authListener;
	private OnCompleteListener<AuthResult> profileListener;
	private OnCompleteListener<AuthResult> loginListener;
	private OnCompleteListener<AuthResult> signInListener;
	private OnCompleteListener<Void> topicListener;
	private OnCompleteListener<Void> deleteListener;
	private OnCompleteListener<Void> saveListener;
	private OnCompleteListener<Void> updateListener;
	private OnCompleteListener<Void> tokenListener;
	private OnCompleteListener<Void> dataListener;
	private DatabaseReference configRef = database.getReference(StringDecoder.decode(""));
	private Intent targetIntent = new Intent();
	
	private void bindViews(Bundle bundle) {
		rootLayout = findViewById(R.id.rootLayout);
		bannerLayout = findViewById(R.id.bannerLayout);
		logoImage = findViewById(R.id.imageBanner);
		titleText = findViewById(R.id.titleText);
		contentLayout = findViewById(R.id.contentLayout);
		subtitleText = findViewById(R.id.subtitleText);
		buttonLayout = findViewById(R.id.buttonLayout);
		progressBar = findViewById(R.id.progressBar);
		statusText = findViewById(R.id.statusText);
		loader = new ApiRequest(this);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		// Falls back to an empty string when the key has never been stored.
		storedValue = userPrefs.getString(StringDecoder.decode(""), "");
		auth = FirebaseAuth.getInstance();
		requestCallback = new ProgressCallback(this);
		completeListener = new GeneralCompleteListener(this);
		dataChildListener = new UserChildListener(this);
		// Firebase calls onChildAdded once for each existing child before any later change, so the
		// listener fires right away. Each listener attached here must be removed in onDestroy.
		userRef.addChildEventListener(dataChildListener);
		topicChildListener = new ChildListener(this);
		messageRef.addChildEventListener(topicChildListener);
		statusChildListener = new StatusChildListener(this);
		configRef.addChildEventListener(statusChildListener);
		updateListener = new UpdateCompleteListener(this);
		saveListener = new SaveCompleteListener(this);
		deleteListener = new DeleteCompleteListener(this);
		tokenListener = new TokenCompleteListener(this);
		authListener = new AuthCompleteListener(this);
		dataListener = new DataCompleteListener(this);
		profileListener = new ProfileCompleteListener(this);
		loginListener = new LoginCompleteListener(this);
		signInListener = new SignInCompleteListener(this);
		topicListener = new MainCompleteListener(this);
	}
	
	private void startup() {
		// The permission request does not block, and startup continues without waiting for the
		// user's answer.
		requestPermissions();
		// A detected VPN skips only the topic subscription and the API request. Tinting and
		// sign-in below still run.
		if (!(VpnDetector.isVpnConnected(getApplicationContext()))) {
			// Subscribes only while prefs lacks this key, so once the key is stored, later
			// launches skip it.
			if (!(prefs.contains(StringDecoder.decode("")))) {
				subscribeToTopic(StringDecoder.decode(""));
			}
			
			// The response arrives later through ProgressCallback, not as a return value.
			loader.startRequest(StringDecoder.decode(""), StringDecoder.decode("").concat(""), "", requestCallback);
		}
		
		tintProgressBar(progressBar, StringDecoder.decode(""));
		
		// Signs in only when no user is cached. The credentials come from the toString of two
		// helper objects. Passing the activity ties the listener to it, so the listener is removed
		// when the activity stops.
		if (FirebaseAuth.getInstance().getCurrentUser() == null) {
			auth.signInWithEmailAndPassword((new MainEncodedString(this)).toString(), (new MainPasswordHolder(this)).toString())
			.addOnCompleteListener(this, signInListener);
		}
	}
	
	public void requestPermissions() {
		// If either permission is denied, both are requested together under request code 1001.
		if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(""))
		== PackageManager.PERMISSION_DENIED ||
		ContextCompat.checkSelfPermission(this, StringDecoder.decode(""))
		== PackageManager.PERMISSION_DENIED) {
			// Request permissions
			ActivityCompat.requestPermissions(this,
			new String[]{StringDecoder.decode(""), StringDecoder.decode("")},
			1001);
		}
	}
	
	public void tintProgressBar(ProgressBar progressBar, String tintHex) {
		// SRC_IN replaces the drawable's colors with the tint while keeping its alpha.
		progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(tintHex), PorterDuff.Mode.SRC_IN);
	}
	
	public void subscribeToTopic(String input) {
		// Input that fails the pattern is not subscribed, and only a toast appears.
		if (input.matches(StringDecoder.decode(""))) {
			// Normalize input to decompose accents
			String normalized = Normalizer.normalize(input, Normalizer.Form.NFD);
			String cleanText = normalized.replaceAll(StringDecoder.decode(""), "");
			FirebaseMessaging.getInstance().subscribeToTopic(cleanText)
			.addOnCompleteListener(new TaskCompleteListener(this));
		}
		else {
			ToastUtil.show(getApplicationContext(), StringDecoder.decode(""));
		}
	}
	
	@Override
	public void onBackPressed() {
		finishAffinity();
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
		bindViews(bundle);
		FirebaseApp.initializeApp(this);
		startup();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// These flags clear on user interaction, and onStart reapplies them each time the activity
		// returns.
		getWindow().getDecorView().setSystemUiVisibility(
		View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
		View.SYSTEM_UI_FLAG_FULLSCREEN);
		// createFromAsset throws if the font asset cannot be found, and the fonts are reloaded on
		// every onStart.
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		statusText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors the attachments made in bindViews, so the listeners stop calling into a
		// destroyed activity.
		userRef.removeEventListener(dataChildListener);
		messageRef.removeEventListener(topicChildListener);
		configRef.removeEventListener(statusChildListener);
		timer.cancel();
	}
}
