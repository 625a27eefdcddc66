package com.talsania.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// The player screen, opened from a home grid card: a plain screen with its title.
public class ShakibPlayerActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
	}
}
