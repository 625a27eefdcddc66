/*
 * Fetches statistics from the server when the screen is opened. initialize binds the loading,
 * content, empty and list views and builds the request with StatisticsCallback. initializeLogic
 * hides the list's scroll bar and sends a single request unless a VPN is active. The address is a
 * stored base with a fixed path appended, and the callback works through this class's
 * package-visible views and list.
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

// Statistics: started from the home menu by HomeStatisticsClickListener.
public class ShakibStatisticsActivity extends AppCompatActivity {
	
	private ImageView backButton;
	View loadingView;
	View contentView;
	View emptyView;
	ListView listView;
	ArrayList<HashMap<String, Object>> statisticsList = new ArrayList<>();
	
	private SharedPreferences prefs;
	private ApiRequest statisticsRequest;
	private ResponseCallback statisticsCallback;
	private HashMap<String, Object> params = new HashMap<>();
	
	private void initialize(Bundle _savedInstanceState) {
		backButton = (ImageView) findViewById(R.id.backButton);
		loadingView = findViewById(R.id.loadingView);
		contentView = findViewById(R.id.contentView);
		emptyView = findViewById(R.id.emptyView);
		listView = (ListView) findViewById(R.id.listView);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		statisticsRequest = new ApiRequest(this);
		statisticsCallback = new StatisticsCallback(this);
		backButton.setOnClickListener(new StatisticsBackListener(this));
	}
	
	private void initializeLogic() {
		setTitle(StringDecoder.decode(""));
		listView.setVerticalScrollBarEnabled(false);
		// With a VPN active, finishAffinity closes this screen and those under it in its task
		// before any request is made.
		if (VpnDetector.isVpnConnected(getApplicationContext())) {
			finishAffinity();
		} else {
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			statisticsRequest.setParams(params, 0);
			statisticsRequest.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), StringDecoder.decode(""), statisticsCallback);
			// Cleared after startRequest returns; each load builds a new map.
			params.clear();
		}
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_statistics);
		FirebaseApp.initializeApp(this);
		// Order matters: initializeLogic uses the views, prefs and request set up in initialize.
		initialize(_savedInstanceState);
		initializeLogic();
	}
}
