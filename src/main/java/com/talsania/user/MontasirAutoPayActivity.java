/*
 * Screen that wires three selectable fields, a copy button and a pay button to separate listener
 * classes, and fills its state from three database references. onCreate inflates the layout and
 * initialises Firebase. initialize then looks up views, opens references and preferences, and
 * attaches listeners. initializeLogic styles the panels and hides the loading overlay. The
 * listener and callback classes read and write this activity's package-visible fields directly.
 * onDestroy detaches all three database listeners and cancels the timer.
 */
package com.talsania.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

public class MontasirAutoPayActivity extends AppCompatActivity {
	
	/**
	 * One timer for the whole lifetime of the activity; once onDestroy cancels it, it can no
	 * longer take new tasks.
	 */
	Timer timer = new Timer();
	
	LinearLayout firstField;
	LinearLayout secondField;
	LinearLayout thirdField;
	View firstMethodIndicator;
	View secondMethodIndicator;
	View thirdMethodIndicator;
	LinearLayout primaryPanel;
	LinearLayout secondaryPanel;
	TextView titleText;
	TextView subtitleText;
	TextView addressText;
	private TextView copyButton;
	EditText transactionInput;
	private TextView payButton;
	TextView linkView;
	private LinearLayout loadingView;
	private TextView loadingText;
	
	String paymentMethod = "";
	/**
	 * Address fields start as empty strings and are overwritten by AutoPayConfigListener whenever
	 * its config child arrives or changes.
	 */
	String firstAddress = "";
	String secondAddress = "";
	String thirdAddress = "";
	/**
	 * Starts empty rather than null because AutoPayConfigListener calls startsWith on it even when
	 * the config child has no link field.
	 */
	String linkUrl = "";
	double index = 0;
	double found = 0;
	ArrayList<HashMap<String, Object>> usedTransactions = new ArrayList<>();
	ArrayList<HashMap<String, Object>> transactions = new ArrayList<>();
	HashMap<String, Object> updateMap = new HashMap<>();
	DatabaseReference usedTransactionsRef;
	DatabaseReference transactionsRef;
	private DatabaseReference configRef;
	/**
	 * These are the listeners returned by addChildEventListener, kept so onDestroy can remove
	 * exactly these.
	 */
	private ChildEventListener configListener;
	private ChildEventListener transactionsListener;
	private ChildEventListener usedTransactionsListener;
	SharedPreferences serverPrefs;
	SharedPreferences userPrefs;
	ApiRequest paymentRequest;
	ResponseCallback paymentCallback;
	TimerTask checkTask;
	Vibrator vibrator;
	
	/**
	 * Must run after setContentView, because each findViewById here searches the inflated layout
	 * and returns null before it exists.
	 */
	private void initialize(Bundle _savedInstanceState) {
		firstField = findViewById(R.id.firstField);
		secondField = findViewById(R.id.secondField);
		thirdField = findViewById(R.id.thirdField);
		firstMethodIndicator = findViewById(R.id.firstMethodIndicator);
		secondMethodIndicator = findViewById(R.id.secondMethodIndicator);
		thirdMethodIndicator = findViewById(R.id.thirdMethodIndicator);
		primaryPanel = findViewById(R.id.primaryPanel);
		secondaryPanel = findViewById(R.id.secondaryPanel);
		titleText = findViewById(R.id.titleText);
		subtitleText = findViewById(R.id.subtitleText);
		addressText = findViewById(R.id.addressText);
		copyButton = findViewById(R.id.copyButton);
		transactionInput = findViewById(R.id.transactionInput);
		payButton = findViewById(R.id.payButton);
		linkView = findViewById(R.id.linkView);
		loadingView = findViewById(R.id.loadingView);
		loadingText = findViewById(R.id.loadingText);
		// The database listeners are attached only at the end of this method, after every view
		// field is set, because their callbacks write into those views.
		usedTransactionsRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""));
		transactionsRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""));
		configRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode(""));
		// Both files are opened in private mode, so only this app can read them.
		serverPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		// ApiRequest is given this activity for runOnUiThread, so its callbacks run on this
		// screen's UI thread.
		paymentRequest = new ApiRequest(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		firstField.setOnClickListener(new AutoPayTabOneListener(this));
		secondField.setOnClickListener(new AutoPayTabTwoListener(this));
		thirdField.setOnClickListener(new AutoPayTabThreeListener(this));
		// A click listener makes the overlay clickable, so touches on it don't reach the views
		// beneath while it is shown.
		loadingView.setOnClickListener(new AutoPayNoopListener(this));
		copyButton.setOnClickListener(new CopyAddressListener(this));
		payButton.setOnClickListener(new PayClickListener(this));
		paymentCallback = new PaymentResponseCallback(this);
		// Attaching a listener fires onChildAdded once for each child that already exists and
		// again for every later addition.
		configListener = configRef.addChildEventListener(new AutoPayConfigListener(this));
		transactionsListener = transactionsRef.addChildEventListener(new PaymentChildListener(this));
		usedTransactionsListener = usedTransactionsRef.addChildEventListener(new PaymentHistoryChildListener(this));
	}
	
	private void initializeLogic() {
		// 0xFF455A64 is an ARGB literal, and its FF alpha makes the colour fully opaque.
		primaryPanel.setBackground(new CardBackground(this).cornerRadiusAndColor(15, 0xFF455A64));
		secondaryPanel.setBackground(new CardBackground(this).cornerRadiusAndColor(15, 0xFF455A64));
		transactionInput.setBackground(new InputBackground(this).cornerRadiusAndColor(10, 0xFFFFFFFF));
		payButton.setBackground(new ButtonBackground(this).cornerRadiusAndColor(10, 0xFF1565C0));
		copyButton.setBackground(new ButtonBackground(this).cornerRadiusAndColor(10, 0xFF1565C0));
		// The overlay starts hidden; the message is ignored when hiding.
		setLoading(false, "");
	}
	
	/**
	 * Gives a view a rounded, stroked background that shows a ripple in _pressedColor on touch.
	 * Each colour string must be a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or
	 * it throws IllegalArgumentException.
	 */
	public void applyStyle(View _view, String _color, String _pressedColor, double _round, double _stroke, String _strokeColor) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(_color));
		gradientDrawable.setCornerRadius((float) _round);
		// The stroke colour is rebuilt by removing every occurrence of one decoded text from
		// _strokeColor and prefixing another, then parsed; the stroke width is truncated, so 2.7
		// becomes 2.
		gradientDrawable.setStroke((int) _stroke, Color.parseColor(StringDecoder.decode("").concat(_strokeColor.replace(StringDecoder.decode(""), ""))));
		// A ColorStateList with a single empty state set matches every state, and the null mask
		// lets the content drawable bound the ripple.
		RippleDrawable rippleDrawable = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor(_pressedColor)}
		), gradientDrawable, null);
		_view.setBackground(rippleDrawable);
	}
	
	/**
	 * Hiding uses GONE so the overlay takes no layout space; the text is updated only when the
	 * overlay is shown.
	 */
	public void setLoading(boolean _show, String _message) {
		if (_show) {
			loadingText.setText(_message);
			loadingView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Joins _text and _linkText and spans only the second part, so for "Open " and "here" the span
	 * covers characters 5 to 9.
	 */
	public void setLinkText(TextView _view, String _text, String _linkText, String _url, String _color) {
		SpannableString spannable = new SpannableString(_text.concat(_linkText));
		// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
		spannable.setSpan(new LinkSpan(this, _url, _color), _text.length(), _text.length() + _linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		_view.setText(spannable);
		// Without LinkMovementMethod the span is drawn, but clicks on it are not delivered.
		_view.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_auto_pay);
		// Firebase is initialised before initialize, which asks FirebaseDatabase for its
		// references.
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		// initializeLogic comes second because it styles views that initialize looks up.
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the exact stored listeners stops database callbacks from writing into this
		// destroyed activity's fields and views.
		configRef.removeEventListener(configListener);
		transactionsRef.removeEventListener(transactionsListener);
		usedTransactionsRef.removeEventListener(usedTransactionsListener);
		// Cancelling discards every task still scheduled on the timer and ends its thread.
		timer.cancel();
	}
}
