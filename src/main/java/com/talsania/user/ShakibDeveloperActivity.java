package com.talsania.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// The developer screen: only its launch site is known (HomeDeveloperClickListener); a title.
public class ShakibDeveloperActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developer);
	}
}
