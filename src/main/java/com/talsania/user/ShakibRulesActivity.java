/*
 * Shows one match's rules and details. onCreate binds the views, gives each panel a rounded
 * background and fills four text fields from intent extras. It also listens to a Firebase database
 * node through ProfileChildListener and requests the rules list from the server, using the match
 * id from the intent. RulesResponseCallback parses the reply into rulesList and binds it to
 * rulesListView, so both stay package-visible. onDestroy removes the database listener.
 */
package com.talsania.user;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

// Rules and details of one match: started by OpenRulesClickListener with the match's extras.
public class ShakibRulesActivity extends AppCompatActivity {
	
	TextView titleText;
	ListView rulesListView;
	ArrayList<HashMap<String, Object>> rulesList = new ArrayList<>();
	
	private LinearLayout headerLayout;
	private LinearLayout detailsLayout;
	private LinearLayout listLayout;
	private TextView firstText;
	private TextView secondText;
	private TextView thirdText;
	private TextView fourthText;
	
	private ApiRequest rulesRequest;
	private SharedPreferences prefs;
	private HashMap<String, Object> params = new HashMap<>();
	
	private ChildEventListener profileListener;
	/**
	 * Initialized when the activity is constructed, before FirebaseApp.initializeApp runs in
	 * onCreate, so the default Firebase app must already be available at that point.
	 */
	private DatabaseReference reference = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""));
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rules);
		FirebaseApp.initializeApp(this);
		headerLayout = findViewById(R.id.headerLayout);
		titleText = findViewById(R.id.titleText);
		detailsLayout = findViewById(R.id.detailsLayout);
		firstText = findViewById(R.id.firstText);
		secondText = findViewById(R.id.secondText);
		thirdText = findViewById(R.id.thirdText);
		fourthText = findViewById(R.id.fourthText);
		listLayout = findViewById(R.id.listLayout);
		rulesListView = findViewById(R.id.rulesListView);
		rulesRequest = new ApiRequest(this);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		setTitle(StringDecoder.decode(""));
		// Each view gets its own drawable object, so a change to one background cannot affect
		// another.
		headerLayout.setBackground(new ColorRoundDrawable(this).configure(10, Color.WHITE));
		detailsLayout.setBackground(new ColorRoundDrawableB(this).configure(10, Color.WHITE));
		listLayout.setBackground(new ColorRoundDrawableC(this).configure(10, Color.WHITE));
		firstText.setBackground(new ColorRoundDrawableD(this).configure(5, Color.WHITE));
		secondText.setBackground(new ColorRoundDrawableE(this).configure(5, Color.WHITE));
		thirdText.setBackground(new ColorRoundDrawableF(this).configure(5, Color.WHITE));
		fourthText.setBackground(new RoundStrokeDrawable(this).configure(5, 2, Color.LTGRAY, Color.WHITE));
		titleText.setBackground(new RoundStrokeDrawableB(this).configure(5, 2, Color.LTGRAY, Color.WHITE));
		rulesListView.setBackground(new RoundStrokeDrawableC(this).configure(5, 2, Color.LTGRAY, Color.WHITE));
		// A missing extra yields null, which TextView shows as empty text.
		firstText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
		secondText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
		thirdText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
		fourthText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
		// Registered before the VPN check, so onDestroy, which also runs after finishAffinity,
		// always has a listener to remove.
		profileListener = reference.addChildEventListener(new ProfileChildListener(this));
		// finishAffinity ends this screen and the activities beneath it in its task, and the rules
		// request is skipped.
		if (VpnDetector.isVpnConnected(getApplicationContext())) {
			finishAffinity();
		} else {
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			params.put(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
			rulesRequest.setParams(params, 0);
			// The callback is created for each request; its failure path closes this screen.
			rulesRequest.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), "", new RulesResponseCallback(this));
			params.clear();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this removal, the database would keep calling ProfileChildListener, which was
		// given this activity, after the activity is destroyed.
		reference.removeEventListener(profileListener);
	}
}
