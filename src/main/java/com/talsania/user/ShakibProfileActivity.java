package com.talsania.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// The profile screen, opened from the home menu: a plain screen with its title.
public class ShakibProfileActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
	}
}
