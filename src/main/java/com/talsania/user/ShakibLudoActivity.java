package com.talsania.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// The Ludo screen, opened from the home screen: a plain screen with its title.
public class ShakibLudoActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ludo);
	}
}
