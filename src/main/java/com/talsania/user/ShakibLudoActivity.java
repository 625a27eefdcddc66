package com.talsania.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

// The Ludo screen: only its launch site is known; a title and the way to join a Ludo match.
public class ShakibLudoActivity extends AppCompatActivity {
	
	Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ludo);
		Button joinButton = findViewById(R.id.joinButton);
		joinButton.setOnClickListener(new LudoJoinClickListener(this));
	}
}
