/*
 * Loads the leaderboard from the server when the screen opens. onCreate sets the layout and
 * Firebase, initialize binds the views and builds the request with its LeaderboardResponseHandler,
 * and initializeLogic then sends one request unless a VPN is active. The address is a stored base
 * value with a fixed path appended. The reply is handled outside this class, which keeps
 * loadingView, leaderboardListView and leaderboardList package-visible for other classes in the
 * package.
 */
package com.talsania.user;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

// Leaderboard: started from the home menu by HomeLeaderboardClickListener.
public class MontasirLeaderboardActivity extends AppCompatActivity {
	
	private ImageView backButton;
	View loadingView;
	ListView leaderboardListView;
	ArrayList<HashMap<String, Object>> leaderboardList = new ArrayList<>();
	
	private SharedPreferences prefs;
	private ApiRequest leaderboardRequest;
	private ResponseCallback leaderboardCallback;
	private HashMap<String, Object> params = new HashMap<>();
	
	private void initialize(Bundle _savedInstanceState) {
		backButton = (ImageView) findViewById(R.id.backButton);
		loadingView = findViewById(R.id.loadingView);
		leaderboardListView = (ListView) findViewById(R.id.leaderboardListView);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		leaderboardRequest = new ApiRequest(this);
		leaderboardCallback = new LeaderboardResponseHandler(this);
		backButton.setOnClickListener(new LeaderboardBackListener(this));
	}
	
	private void initializeLogic() {
		setTitle(StringDecoder.decode(""));
		// With a VPN active, finishAffinity closes this screen and the activities beneath it in
		// its task, and no request is sent.
		if (VpnDetector.isVpnConnected(getApplicationContext())) {
			finishAffinity();
		} else {
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			leaderboardRequest.setParams(params, 0);
			leaderboardRequest.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), StringDecoder.decode(""), leaderboardCallback);
			// Cleared once startRequest returns; the next load builds a fresh map.
			params.clear();
		}
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_leaderboard);
		FirebaseApp.initializeApp(this);
		// initialize must run first, because initializeLogic uses the prefs, request and callback
		// it creates.
		initialize(_savedInstanceState);
		initializeLogic();
	}
}
