package com.talsania.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// The player screen: only its launch site is known (PlayerLaunchListener); a title.
public class ShakibPlayerActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
	}
}
