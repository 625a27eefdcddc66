/*
 * Shows a screen with two styled buttons and a message passed in by whoever launched it. onCreate
 * inflates the layout, binds the views and gives each button its own click listener class. It then
 * initializes Firebase and styles the buttons. Pressing back closes every activity in the task.
 */
package com.talsania.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import unnamed.StringDecoder;

public class DebugActivity extends AppCompatActivity {
	
	Intent launchIntent = new Intent();
	private LinearLayout headerLayout;
	private ImageView logoImage;
	private ScrollView scrollView;
	private TextView primaryButton;
	private TextView secondaryButton;
	private LinearLayout footerLayout;
	private TextView messageText;
	
	/**
	 * Must run after bindViews, or the button and text fields are still null. Both buttons get a
	 * 15 px corner radius and a border width of 0. The message comes from a string extra on the
	 * launching intent.
	 */
	private void styleButtons() {
		styleView(primaryButton, StringDecoder.decode(""), StringDecoder.decode(""), 15, 0, StringDecoder.decode(""));
		styleView(secondaryButton, StringDecoder.decode(""), StringDecoder.decode(""), 15, 0, StringDecoder.decode(""));
		scrollView.setVerticalScrollBarEnabled(false);
		messageText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
	}
	
	private void bindViews(Bundle bundle) {
		headerLayout = findViewById(R.id.rootLayout);
		logoImage = findViewById(R.id.logoImage);
		scrollView = findViewById(R.id.scrollView);
		primaryButton = findViewById(R.id.primaryButton);
		secondaryButton = findViewById(R.id.secondaryButton);
		footerLayout = findViewById(R.id.footerLayout);
		messageText = findViewById(R.id.messageText);
		
		primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
		secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
	}
	
	/**
	 * Builds a rounded GradientDrawable with the fill and border, and uses it as the content of a
	 * RippleDrawable in the ripple color. Color.parseColor throws IllegalArgumentException on any
	 * string it cannot parse.
	 */
	public void styleView(View view, String fillHex, String rippleHex, double cornerRadius, double borderWidth, String borderHex)
	{
		android.graphics.drawable.GradientDrawable fillDrawable = new android.graphics.drawable.GradientDrawable();
		fillDrawable.setColor(Color.parseColor(fillHex));
		fillDrawable.setCornerRadius((float) cornerRadius);
		// The int cast truncates the width, so 1.7 becomes a 1 px stroke.
		fillDrawable.setStroke((int) borderWidth,
		Color.parseColor(StringDecoder.decode("") + borderHex.replace(StringDecoder.decode(""), "")));
		
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(
		new android.content.res.ColorStateList(new int[][]{new int[]{}},
		new int[]{Color.parseColor(rippleHex)}),
		fillDrawable,
		null
		);
		
		view.setBackground(rippleDrawable);
	}
	
	@Override
	public void onBackPressed() {
		// Finishes this activity and every one below it in the task, rather than returning to an
		// earlier screen.
		finishAffinity();
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_debug);
		bindViews(bundle);
		FirebaseApp.initializeApp(this);
		styleButtons();
	}
}
