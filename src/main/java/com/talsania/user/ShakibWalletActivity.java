/*
 * Shows four wallet values on a screen and keeps a Firebase Realtime Database child listener
 * attached for as long as the activity lives. onCreate sets the layout and initializes FirebaseApp
 * before initialize runs. initialize binds the views, attaches the back and add-money click
 * handlers and registers WalletChildListener on walletRef. The four value strings and
 * showWalletValues are package-private, so classes in the package can update the strings and then
 * copy them into the TextViews. onDestroy detaches the same listener from the same reference.
 */
package com.talsania.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import unnamed.StringDecoder;

public class ShakibWalletActivity extends AppCompatActivity {
	
	private ImageView backButton;
	private TextView firstValueText;
	private TextView secondValueText;
	private TextView thirdValueText;
	private TextView fourthValueText;
	private LinearLayout addMoneyButton;
	
	/**
	 * The fields start as empty strings, so calling showWalletValues before any data arrives
	 * blanks the views instead of passing null.
	 */
	String firstWalletValue = "";
	String secondWalletValue = "";
	String thirdWalletValue = "";
	String fourthWalletValue = "";
	private DatabaseReference walletRef;
	private ChildEventListener walletListener;
	
	private void initialize(Bundle _savedInstanceState) {
		backButton = findViewById(R.id.backButton);
		firstValueText = findViewById(R.id.firstValueText);
		secondValueText = findViewById(R.id.secondValueText);
		thirdValueText = findViewById(R.id.thirdValueText);
		fourthValueText = findViewById(R.id.fourthValueText);
		addMoneyButton = findViewById(R.id.addMoneyButton);
		// Kept in a field because onDestroy must detach from this exact reference.
		walletRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""));
		
		backButton.setOnClickListener(new WalletBackListener(this));
		addMoneyButton.setOnClickListener(new WalletAddMoneyListener(this));
		// Kept in a field so onDestroy can remove the instance that was registered.
		walletListener = new WalletChildListener(this);
		walletRef.addChildEventListener(walletListener);
	}
	
	void showWalletValues() {
		firstValueText.setText(firstWalletValue);
		secondValueText.setText(secondWalletValue);
		thirdValueText.setText(thirdWalletValue);
		fourthValueText.setText(fourthWalletValue);
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_wallet);
		// Must run before initialize, which calls FirebaseDatabase.getInstance() and so needs a
		// default FirebaseApp.
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The reference holds the listener and the listener holds this activity, so without this
		// the destroyed screen would go on getting callbacks.
		walletRef.removeEventListener(walletListener);
	}
}
