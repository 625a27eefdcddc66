/*
 * Lets the player confirm joining a match. onCreate binds the views, shows a total built from two
 * stored numbers, styles the action button and wires the back, option-toggle and action listeners.
 * Those listeners live in separate classes and reach this activity through its package-visible
 * fields. confirmJoin sends the inputs, a stored user value and the match id from the intent to
 * one of two server paths chosen by the option, and JoinResponseCallback receives the answer.
 */
package com.talsania.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;

import unnamed.StringDecoder;

// Joining a Ludo match, the other game's variant of ShakibJoinffActivity. Nothing in the app starts it:
// it needs a Ludo match's fee and id, which a row of a Ludo match list would put, and the app holds none.
public class ShakibJoinActivity extends AppCompatActivity {
	
	TextView actionText;
	TextView amountText;
	View warningView;
	View optionPanel;
	View firstInputPanel;
	View secondInputPanel;
	CheckBox firstOptionCheck;
	CheckBox secondOptionCheck;
	EditText firstInput;
	EditText secondInput;
	private TextView backButton;
	
	Intent intent = new Intent();
	/**
	 * Package-visible so that listener classes given this activity can read and change the chosen
	 * option; starts at 0.
	 */
	double selectedOption = 0;
	
	private ApiRequest joinRequest;
	private ResponseCallback joinCallback;
	private SharedPreferences loginPrefs;
	private SharedPreferences userPrefs;
	private HashMap<String, Object> params = new HashMap<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join);
		FirebaseApp.initializeApp(this);
		backButton = findViewById(R.id.backButton);
		actionText = findViewById(R.id.actionText);
		amountText = findViewById(R.id.amountText);
		warningView = findViewById(R.id.warningView);
		optionPanel = findViewById(R.id.optionPanel);
		firstInputPanel = findViewById(R.id.firstInputPanel);
		secondInputPanel = findViewById(R.id.secondInputPanel);
		firstOptionCheck = findViewById(R.id.firstOptionCheck);
		secondOptionCheck = findViewById(R.id.secondOptionCheck);
		firstInput = findViewById(R.id.firstInput);
		secondInput = findViewById(R.id.secondInput);
		joinRequest = new ApiRequest(this);
		joinCallback = new JoinResponseCallback(this);
		loginPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		backButton.setOnClickListener(new JoinBackClickListener(this));
		firstOptionCheck.setOnCheckedChangeListener(new JoinToggleListener(this));
		actionText.setOnClickListener(new JoinActionClickListener(this));
		setTitle(StringDecoder.decode(""));
		// Both stored values must be present and numeric, because the empty default makes
		// parseDouble throw. The long cast truncates the sum: 120.5 + 30.75 = 151.25 is shown as
		// 151.
		amountText.setText(StringDecoder.decode("").concat(String.valueOf((long)(Double.parseDouble(userPrefs.getString(StringDecoder.decode(""), "")) + Double.parseDouble(userPrefs.getString(StringDecoder.decode(""), ""))))));
		// Radius 10 px and stroke width 0 give rounded corners with no visible border.
		styleButton(actionText, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
	}
	
	// option 1: one input is sent, option 2: both.
	public void confirmJoin(double option) {
		// A VPN connection closes this screen and the activities under it in its task; nothing is
		// sent.
		if (VpnDetector.isVpnConnected(getApplicationContext())) {
			finishAffinity();
		} else {
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			params.put(StringDecoder.decode(""), firstInput.getText().toString());
			// Compared exactly with 2; any other option sends only the first input.
			if (option == 2) {
				params.put(StringDecoder.decode(""), secondInput.getText().toString());
			}
			params.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
			// getStringExtra returns null when the extra is missing, and that null goes into the
			// map as it is.
			params.put(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
			joinRequest.setParams(params, 0);
			// Option 1 appends the JoinTextTwo path; every other value, not just 2, appends
			// JoinTextThree.
			joinRequest.startRequest(StringDecoder.decode(""), loginPrefs.getString(StringDecoder.decode(""), "").concat(option == 1 ? new JoinTextTwo(this).toString() : new JoinTextThree(this).toString()), "", joinCallback);
			// Cleared once startRequest returns; the next call builds a fresh map.
			params.clear();
		}
	}
	
	/**
	 * Builds a ripple background: a GradientDrawable with fill, corner radius in pixels and
	 * stroke, wrapped in a RippleDrawable whose null mask lets the content bound the ripple.
	 * Colour strings go through Color.parseColor, which throws IllegalArgumentException on formats
	 * it does not know.
	 */
	public void styleButton(View view, String bgColor, String rippleColor, double radius, double strokeWidth, String strokeColor) {
		GradientDrawable gradient = new GradientDrawable();
		gradient.setColor(Color.parseColor(bgColor));
		gradient.setCornerRadius((float) radius);
		// strokeWidth is truncated to whole pixels. The colour string has one substring removed
		// and a prefix added before parsing.
		gradient.setStroke((int) strokeWidth, Color.parseColor(StringDecoder.decode("").concat(strokeColor.replace(StringDecoder.decode(""), ""))));
		// One empty state set matches every state, so the ripple colour never changes.
		view.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor(rippleColor)}), gradient, null));
	}
}
