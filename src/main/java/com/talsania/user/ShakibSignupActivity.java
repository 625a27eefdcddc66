/*
 * Registration screen. onCreate binds the six input fields, loads two preference files, reads the
 * device's Android id, wires the submit, back and e-mail focus listeners, and asks Firebase for
 * the instance id, whose result goes to SignupTokenListener. The submit listener and
 * SignupResponseHandler work through the package-visible fields. showProgress lets them show or
 * hide a blocking progress dialog around the request.
 */
package com.talsania.user;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import unnamed.StringDecoder;

public class ShakibSignupActivity extends AppCompatActivity {
	
	EditText nameInput;
	EditText secondaryNameInput;
	EditText usernameInput;
	EditText emailInput;
	EditText phoneInput;
	EditText passwordInput;
	private View submitButton;
	private View backButton;
	private View backText;
	
	SharedPreferences configPrefs;
	SharedPreferences userPrefs;
	ApiRequest signupRequest;
	ResponseCallback signupListener;
	HashMap<String, Object> signupData = new HashMap<>();
	
	String androidId = "";
	/**
	 * Starts empty and is not set within this class.
	 */
	String deviceToken = "";
	Intent intent = new Intent();
	
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		FirebaseApp.initializeApp(this);
		nameInput = findViewById(R.id.nameInput);
		secondaryNameInput = findViewById(R.id.secondaryNameInput);
		usernameInput = findViewById(R.id.usernameInput);
		emailInput = findViewById(R.id.emailInput);
		phoneInput = findViewById(R.id.phoneInput);
		passwordInput = findViewById(R.id.passwordInput);
		submitButton = findViewById(R.id.submitButton);
		backButton = findViewById(R.id.backButton);
		backText = findViewById(R.id.backText);
		configPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		signupRequest = new ApiRequest(this);
		signupListener = new SignupResponseHandler(this);
		// Read once each time the screen is created, from Settings.Secure with the given key.
		androidId = Settings.Secure.getString(getContentResolver(), StringDecoder.decode(""));
		submitButton.setOnClickListener(new SignupSubmitListener(this));
		emailInput.setOnFocusChangeListener(new AccountPickerFocusListener(this));
		backButton.setOnClickListener(new BackButtonListener(this));
		backText.setOnClickListener(new BackTextListener(this));
		submitButton.setBackground(new SubmitButtonBackground(this).configure(30, Color.parseColor(StringDecoder.decode(""))));
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new SignupTokenListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 94 must match the request code used when the account chooser was launched. A cancelled
		// chooser or empty result leaves the field unchanged.
		if (requestCode == 94 && resultCode == Activity.RESULT_OK && data != null) {
			emailInput.setText(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
		}
	}
	
	/**
	 * Shows or hides one shared dialog: it is created on the first show and reused afterwards, and
	 * hiding before any show does nothing.
	 */
	public void showProgress(boolean show) {
		if (show) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				// Neither back nor a touch outside closes it, so only showProgress(false)
				// dismisses it.
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				// Must come before any content is set, which is why it sits in the creation branch
				// ahead of setContentView below.
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			progressDialog.show();
			// Set after show() on every call, which inflates a fresh layout each time, so the view
			// holds only one RadialProgress.
			progressDialog.setContentView(R.layout.progress);
			LinearLayout cardLayout = progressDialog.findViewById(R.id.progressCard);
			LinearLayout progressLayout = progressDialog.findViewById(R.id.progressView);
			GradientDrawable gradient = new GradientDrawable();
			gradient.setColor(Color.parseColor(StringDecoder.decode("")));
			// A 30 px corner radius with a zero-width stroke gives a rounded card with no border.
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
}
