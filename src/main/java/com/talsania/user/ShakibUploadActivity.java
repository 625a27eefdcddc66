/*
 * Lets the user pick an image, preview it and submit it. initialize builds two requests, one for
 * the upload with UploadResponseCallback and one for the save with SaveResponseCallback. It also
 * attaches the click listeners and a child listener on a database node, which onDestroy removes.
 * onActivityResult turns the chosen image into Base64 in imageData, which stays package-visible
 * with uploadKey and the requests for the listener classes given this activity. setLoading swaps
 * the submit button for the loading view.
 */
package com.talsania.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import unnamed.StringDecoder;

// Image upload: the picked image goes to the image host (key from the database), then its link is saved with the intent's extras.
public class ShakibUploadActivity extends AppCompatActivity {
	
	private ImageView backButton;
	private ImageView imageView;
	private TextView submitButton;
	private View loadingView;
	
	String imageData = "";
	/**
	 * Starts empty and is not assigned within this class.
	 */
	String uploadKey = "";
	HashMap<String, Object> requestParams = new HashMap<>();
	ApiRequest uploadRequest;
	ApiRequest saveRequest;
	ResponseCallback uploadCallback;
	ResponseCallback saveCallback;
	SharedPreferences configPrefs;
	SharedPreferences userPrefs;
	private DatabaseReference uploadRef;
	private ChildEventListener uploadListener;
	
	private void initialize(Bundle _savedInstanceState) {
		backButton = (ImageView) findViewById(R.id.backButton);
		imageView = (ImageView) findViewById(R.id.imageView);
		submitButton = (TextView) findViewById(R.id.submitButton);
		loadingView = findViewById(R.id.loadingView);
		configPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		uploadRequest = new ApiRequest(this);
		saveRequest = new ApiRequest(this);
		uploadCallback = new UploadResponseCallback(this);
		saveCallback = new SaveResponseCallback(this);
		uploadRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""));
		
		backButton.setOnClickListener(new UploadBackListener(this));
		imageView.setOnClickListener(new UploadPickImageListener(this));
		submitButton.setOnClickListener(new UploadSubmitListener(this));
		// The returned listener is kept so that onDestroy can detach the same instance.
		uploadListener = uploadRef.addChildEventListener(new UploadChildListener(this));
	}
	
	private void initializeLogic() {
		setTitle(StringDecoder.decode(""));
		submitButton.setBackground(new UploadButtonBackground(this).configure(10, Color.parseColor(StringDecoder.decode(""))));
		// The screen starts with the submit button shown and the loading view hidden.
		setLoading(false);
	}
	
	/**
	 * The two views are always opposite: while loading, the indicator shows and submit is hidden,
	 * so submit cannot be tapped again during a request.
	 */
	void setLoading(boolean loading) {
		loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		submitButton.setVisibility(loading ? View.GONE : View.VISIBLE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 must match the code used when the picker was launched. A cancelled pick or a missing
		// Uri leaves the previous image and data unchanged.
		if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int read;
				// Copies in 8 KB chunks until read returns -1; a 20,000-byte image takes reads of
				// 8192, 8192 and 3616 bytes.
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				in.close();
				byte[] bytes = out.toByteArray();
				// NO_WRAP keeps the Base64 on one line with no newline characters; every 3 input
				// bytes become 4 characters.
				imageData = Base64.encodeToString(bytes, Base64.NO_WRAP);
				// decodeByteArray returns null for bytes it cannot decode, which clears the
				// preview even though imageData is still set.
				imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
			} catch (IOException e) {
				// On a read failure, imageData keeps its previous value because it is assigned
				// only after the full read.
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_upload);
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		uploadRef.removeEventListener(uploadListener);
	}
}
