/*
 * Runs a tabbed home screen: it binds the layout's views, hands every click, refresh and
 * bottom-navigation event to a helper object built with this activity, and reads data from three
 * Firebase database references and five ApiRequest objects. On creation it asks for two
 * permissions if either is missing and runs initializeLogic once the request is answered, or at
 * once when both are held. initializeLogic starts the banner read, builds the bottom menu, and
 * then either closes the task when VpnDetector reports a VPN or sends one request. Every onStart
 * repeats the VPN check and sends four more requests, whose callbacks, like the database
 * listeners, are constructed with this activity. bindResponse and bindSecondaryResponse pass
 * response text to parseAndShow and parseItems, which refill the shared row lists and switch list
 * views against their empty-state views. onDestroy detaches the database listeners and cancels the
 * timer used by the double back-press exit.
 */
package com.talsania.user;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.glide.slider.library.SliderLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ShakibHomeActivity extends AppCompatActivity {
	
	/**
	 * The three refresh layouts and the two LinearLayouts firstTabLayout and fifthTabLayout act as
	 * tab panes: setupUi hides all but thirdTabRefresh at start, and onBackPressed treats
	 * thirdTabRefresh as the home pane.
	 */
	LinearLayout tabContentLayout;
	SwipeRefreshLayout secondTabRefresh;
	SwipeRefreshLayout thirdTabRefresh;
	SwipeRefreshLayout fourthTabRefresh;
	LinearLayout fifthTabLayout;
	ExpandableListView childList;
	ExpandableListView groupList;
	TextView labelOne;
	TextView labelTwo;
	TextView labelThree;
	TextView labelFour;
	TextView labelSix;
	TextView labelSeven;
	TextView subtitleText;
	TextView infoText;
	TextView labelText;
	TextView totalText;
	TextView textThirteen;
	SliderLayout sliderLayout;
	
	private FloatingActionButton _fab;
	
	// schedules the reset of the back-press exit flag
	private Timer _timer = new Timer();
	/**
	 * Obtained when the activity object is constructed, so the three database references below
	 * already exist before onCreate runs.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Holds only 0 or 1: onBackPressed sets it to 1 on a press on the home pane and closes the
	 * task if it is still 1 on the next press.
	 */
	double exitFlag = 0;
	double position = 0;
	
	/**
	 * Stays empty until a fetchInstanceId task succeeds with a result; a failed fetch leaves the
	 * earlier value.
	 */
	String token = "";
	String versionName = "";
	
	/**
	 * Scratch map shared by onStart and parseAndShow: onStart gives each request a fresh map, and
	 * parseAndShow points it at each new row it adds to firstRows, so after parsing it refers to
	 * that list's last row.
	 */
	HashMap<String, Object> params = new HashMap<>();
	HashMap<String, Object> requestMap = new HashMap<>();
	double offset = 0;
	
	private HashMap<String, Object> item = new HashMap<>();
	double index = 0;
	/**
	 * Reset to 0 by findMatchingItem and set to 1 on a hit; it decides whether hasMatch is cleared
	 * at the end of the scan.
	 */
	private double matchIndex = 0;
	boolean hasMatch = false;
	String selectedId = "";
	String selectedName = "";
	private HashMap<String, Object> childItem = new HashMap<>();
	private String pendingName = "";
	private String pendingValue = "";
	private HashMap<String, Object> sessionParams = new HashMap<>();
	ArrayList<String> firstCategoryItems = new ArrayList<>();
	ArrayList<String> secondCategoryItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> bannerList = new ArrayList<>();
	ArrayList<String> imageUrls = new ArrayList<>();
	ArrayList<String> descriptions = new ArrayList<>();
	ArrayList<String> titles = new ArrayList<>();
	/**
	 * Filled by parseAndShow; its size decides whether groupList or its empty-state views are
	 * shown.
	 */
	private ArrayList<HashMap<String, Object>> firstRows = new ArrayList<>();
	/**
	 * Filled by parseItems and scanned by findMatchingItem; every row holds the three fields
	 * parseItems copies.
	 */
	private ArrayList<HashMap<String, Object>> childRows = new ArrayList<>();
	ArrayList<HashMap<String, Object>> listItems = new ArrayList<>();
	ArrayList<String> thirdCategoryItems = new ArrayList<>();
	ArrayList<String> fourthCategoryItems = new ArrayList<>();
	/**
	 * Filled by parseAndShow; its size decides whether childList or its empty-state views are
	 * shown.
	 */
	private ArrayList<HashMap<String, Object>> childGroups = new ArrayList<>();
	ArrayList<String> fifthCategoryItems = new ArrayList<>();
	/**
	 * Carries the HomeDataListener attached in initViews, and loadData reads its current value
	 * once per call.
	 */
	private DatabaseReference dbRefOne = _firebase.getReference(StringDecoder.decode(""));
	/**
	 * Carries two child listeners: childListenerTwo and the ConfigDataListener kept in
	 * configDataListener.
	 */
	private DatabaseReference dbRefTwo = _firebase.getReference(StringDecoder.decode(""));
	
	Intent navigationIntent = new Intent();
	Intent linkIntent = new Intent();
	
	SharedPreferences preferences;
	SharedPreferences configPreferences;
	ApiRequest profileRequest;
	ApiRequest dataRequest;
	ApiRequest countRequest;
	ApiRequest analyticsRequest;
	private ApiRequest listRequest;
	
	ResponseCallback profileCallback;
	ResponseCallback dataCallback;
	ResponseCallback countCallback;
	ResponseCallback analyticsCallback;
	private ResponseCallback listCallback;
	
	private ChildEventListener childListenerOne;
	private ChildEventListener childListenerTwo;
	/**
	 * Its listener is attached in setupUi, not in initViews.
	 */
	private DatabaseReference dbRefThree = _firebase.getReference(StringDecoder.decode(""));
	private ChildEventListener childListenerThree;
	/**
	 * Holds the value addChildEventListener returns, which is the listener passed in, so onDestroy
	 * removes that same object.
	 */
	private ChildEventListener configDataListener;
	private TimerTask timerTask;
	private OnCompleteListener onCompleteListener;
	
	HashMap<String, Object> profileMap = new HashMap<>();
	Intent intent = new Intent();
	Intent homeIntent = new Intent();
	String bannerLink = "";
	String linkUrl = "";
	String extraConfigValue = "";
	
	private LinearLayout headerLayout;
	private LinearLayout tabBar;
	private BottomNavigationView bottomNav;
	private ImageView logoImage;
	ShimmerTextView titleText;
	LinearLayout bannerContainer;
	private ImageView menuButton;
	LinearLayout firstTabLayout;
	private CardView cardOne;
	private ImageView bannerImage;
	private ScrollView scrollMain;
	private LinearLayout freeFireLayout;
	private ImageView emptyIcon;
	private TextView textTwentyTwo;
	private TextView textTwentyThree;
	private ScrollView scrollTwo;
	private LinearLayout headerLayoutTwo;
	private CardView cardTwo;
	private ShimmerTextView shimmerOne;
	private LinearLayout layoutOne;
	private LinearLayout layoutTwo;
	private ShimmerTextView shimmerTwo;
	private LinearLayout layoutThree;
	LinearLayout layoutFour;
	private LinearLayout buttonOne;
	private LinearLayout buttonTwo;
	TextView firstCategoryCount;
	TextView secondCategoryCount;
	private LinearLayout buttonThree;
	private LinearLayout buttonFour;
	TextView thirdCategoryCount;
	TextView filteredCountText;
	private LinearLayout buttonFive;
	private LinearLayout buttonSix;
	private CircleImageView avatarOne;
	TextView fourthCategoryCount;
	private CircleImageView avatarTwo;
	TextView fifthCategoryCount;
	private ScrollView scrollThree;
	private LinearLayout layoutFive;
	private ImageView emptyImage;
	private TextView emptyTextOne;
	private TextView emptyTextTwo;
	private LinearLayout statLayoutOne;
	private LinearLayout statLayoutTwo;
	private LinearLayout statLayoutThree;
	private LinearLayout statLayoutFour;
	private LinearLayout statLayoutFive;
	private LinearLayout statLayoutSix;
	private LinearLayout statLayoutSeven;
	private LinearLayout statLayoutEight;
	private CircleImageView avatarThree;
	private TextView textEight;
	private TextView textTen;
	private TextView textTwelve;
	private TextView textFifteen;
	private LinearLayout menuLayoutOne;
	private LinearLayout menuLayoutTwo;
	private LinearLayout menuLayoutThree;
	private LinearLayout menuLayoutFour;
	private LinearLayout menuLayoutFive;
	private LinearLayout menuLayoutSix;
	private LinearLayout menuLayoutSeven;
	private ImageView menuIconOne;
	private TextView menuTextOne;
	private ImageView menuArrowOne;
	private ImageView menuIconTwo;
	private TextView menuTextTwo;
	private ImageView menuArrowTwo;
	private ImageView menuIconThree;
	private TextView menuTextThree;
	private ImageView menuArrowThree;
	private ImageView menuIconFour;
	private TextView menuTextFour;
	private ImageView menuArrowFour;
	private ImageView menuIconFive;
	private TextView menuTextFive;
	private ImageView menuArrowFive;
	private ImageView menuIconSix;
	private TextView menuTextSix;
	private ImageView menuArrowSix;
	private ImageView menuIconSeven;
	private TextView menuTextSeven;
	private ImageView menuArrowSeven;
	private TextView versionText;
	
	/**
	 * Runs from onCreate right after setContentView, so each findViewById searches the inflated
	 * layout; an id absent from it returns null and the setOnClickListener call on that view would
	 * throw.
	 */
	private void initViews(final Bundle savedInstanceState) {
		_fab = (FloatingActionButton) findViewById(R.id.fab);
		headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
		tabContentLayout = (LinearLayout) findViewById(R.id.homeContainer);
		tabBar = (LinearLayout) findViewById(R.id.tabBar);
		bottomNav = (BottomNavigationView) findViewById(R.id.bottomNav);
		logoImage = (ImageView) findViewById(R.id.logoImage);
		titleText = (ShimmerTextView) findViewById(R.id.titleText);
		bannerContainer = (LinearLayout) findViewById(R.id.bannerLayout);
		menuButton = (ImageView) findViewById(R.id.menuButton);
		firstTabLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		secondTabRefresh = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		thirdTabRefresh = (SwipeRefreshLayout) findViewById(R.id.homeRefresh);
		fourthTabRefresh = (SwipeRefreshLayout) findViewById(R.id.profileRefresh);
		fifthTabLayout = (LinearLayout) findViewById(R.id.emptyLayout);
		cardOne = (CardView) findViewById(R.id.cardOne);
		bannerImage = (ImageView) findViewById(R.id.bannerImage);
		scrollMain = (ScrollView) findViewById(R.id.scrollMain);
		freeFireLayout = (LinearLayout) findViewById(R.id.freeFireLayout);
		emptyIcon = (ImageView) findViewById(R.id.emptyIcon);
		textTwentyTwo = (TextView) findViewById(R.id.textTwentyTwo);
		textTwentyThree = (TextView) findViewById(R.id.textTwentyThree);
		childList = (ExpandableListView) findViewById(R.id.childList);
		scrollTwo = (ScrollView) findViewById(R.id.scrollTwo);
		headerLayoutTwo = (LinearLayout) findViewById(R.id.headerLayoutTwo);
		cardTwo = (CardView) findViewById(R.id.cardTwo);
		shimmerOne = (ShimmerTextView) findViewById(R.id.shimmerOne);
		layoutOne = (LinearLayout) findViewById(R.id.layoutOne);
		layoutTwo = (LinearLayout) findViewById(R.id.layoutTwo);
		shimmerTwo = (ShimmerTextView) findViewById(R.id.shimmerTwo);
		layoutThree = (LinearLayout) findViewById(R.id.layoutThree);
		layoutFour = (LinearLayout) findViewById(R.id.layoutFour);
		buttonOne = (LinearLayout) findViewById(R.id.buttonOne);
		buttonTwo = (LinearLayout) findViewById(R.id.buttonTwo);
		firstCategoryCount = (TextView) findViewById(R.id.textOne);
		labelOne = (TextView) findViewById(R.id.labelOne);
		secondCategoryCount = (TextView) findViewById(R.id.textTwo);
		labelTwo = (TextView) findViewById(R.id.labelTwo);
		buttonThree = (LinearLayout) findViewById(R.id.buttonThree);
		buttonFour = (LinearLayout) findViewById(R.id.buttonFour);
		thirdCategoryCount = (TextView) findViewById(R.id.textThree);
		labelThree = (TextView) findViewById(R.id.labelThree);
		filteredCountText = (TextView) findViewById(R.id.textFour);
		labelFour = (TextView) findViewById(R.id.labelFour);
		buttonFive = (LinearLayout) findViewById(R.id.buttonFive);
		buttonSix = (LinearLayout) findViewById(R.id.buttonSix);
		avatarOne = (CircleImageView) findViewById(R.id.avatarOne);
		fourthCategoryCount = (TextView) findViewById(R.id.textFourteen);
		labelSeven = (TextView) findViewById(R.id.labelSeven);
		avatarTwo = (CircleImageView) findViewById(R.id.avatarTwo);
		fifthCategoryCount = (TextView) findViewById(R.id.textFive);
		labelSix = (TextView) findViewById(R.id.labelSix);
		scrollThree = (ScrollView) findViewById(R.id.scrollThree);
		layoutFive = (LinearLayout) findViewById(R.id.layoutFive);
		emptyImage = (ImageView) findViewById(R.id.emptyImage);
		emptyTextOne = (TextView) findViewById(R.id.emptyTextOne);
		emptyTextTwo = (TextView) findViewById(R.id.emptyTextTwo);
		groupList = (ExpandableListView) findViewById(R.id.groupList);
		statLayoutOne = (LinearLayout) findViewById(R.id.statLayoutOne);
		statLayoutTwo = (LinearLayout) findViewById(R.id.statLayoutTwo);
		statLayoutThree = (LinearLayout) findViewById(R.id.statLayoutThree);
		statLayoutFour = (LinearLayout) findViewById(R.id.statLayoutFour);
		statLayoutFive = (LinearLayout) findViewById(R.id.statLayoutFive);
		statLayoutSix = (LinearLayout) findViewById(R.id.statLayoutSix);
		statLayoutSeven = (LinearLayout) findViewById(R.id.statLayoutSeven);
		statLayoutEight = (LinearLayout) findViewById(R.id.statLayoutEight);
		avatarThree = (CircleImageView) findViewById(R.id.avatarThree);
		subtitleText = (TextView) findViewById(R.id.textSix);
		infoText = (TextView) findViewById(R.id.textSeven);
		textEight = (TextView) findViewById(R.id.textEight);
		labelText = (TextView) findViewById(R.id.textNine);
		textTen = (TextView) findViewById(R.id.textTen);
		totalText = (TextView) findViewById(R.id.textEleven);
		textTwelve = (TextView) findViewById(R.id.textTwelve);
		textThirteen = (TextView) findViewById(R.id.textThirteen);
		textFifteen = (TextView) findViewById(R.id.textFifteen);
		menuLayoutOne = (LinearLayout) findViewById(R.id.menuLayoutOne);
		menuLayoutTwo = (LinearLayout) findViewById(R.id.menuLayoutTwo);
		menuLayoutThree = (LinearLayout) findViewById(R.id.menuLayoutThree);
		menuLayoutFour = (LinearLayout) findViewById(R.id.menuLayoutFour);
		menuLayoutFive = (LinearLayout) findViewById(R.id.menuLayoutFive);
		menuLayoutSix = (LinearLayout) findViewById(R.id.menuLayoutSix);
		menuLayoutSeven = (LinearLayout) findViewById(R.id.menuLayoutSeven);
		menuIconOne = (ImageView) findViewById(R.id.menuIconOne);
		menuTextOne = (TextView) findViewById(R.id.menuTextOne);
		menuArrowOne = (ImageView) findViewById(R.id.menuArrowOne);
		menuIconTwo = (ImageView) findViewById(R.id.menuIconTwo);
		menuTextTwo = (TextView) findViewById(R.id.menuTextTwo);
		menuArrowTwo = (ImageView) findViewById(R.id.menuArrowTwo);
		menuIconThree = (ImageView) findViewById(R.id.menuIconThree);
		menuTextThree = (TextView) findViewById(R.id.menuTextThree);
		menuArrowThree = (ImageView) findViewById(R.id.menuArrowThree);
		menuIconFour = (ImageView) findViewById(R.id.menuIconFour);
		menuTextFour = (TextView) findViewById(R.id.menuTextFour);
		menuArrowFour = (ImageView) findViewById(R.id.menuArrowFour);
		menuIconFive = (ImageView) findViewById(R.id.menuIconFive);
		menuTextFive = (TextView) findViewById(R.id.menuTextFive);
		menuArrowFive = (ImageView) findViewById(R.id.menuArrowFive);
		menuIconSix = (ImageView) findViewById(R.id.menuIconSix);
		menuTextSix = (TextView) findViewById(R.id.menuTextSix);
		menuArrowSix = (ImageView) findViewById(R.id.menuArrowSix);
		menuIconSeven = (ImageView) findViewById(R.id.menuIconSeven);
		menuTextSeven = (TextView) findViewById(R.id.menuTextSeven);
		menuArrowSeven = (ImageView) findViewById(R.id.menuArrowSeven);
		versionText = (TextView) findViewById(R.id.versionText);
		// Two private preference files: preferences supplies the stored values sent in onStart and
		// compared in findMatchingItem, and configPreferences supplies the leading text of each
		// startRequest second argument.
		preferences = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		// Each request gets its own ApiRequest, so every one can carry separate params and its own
		// callback.
		profileRequest = new ApiRequest(this);
		configPreferences = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		dataRequest = new ApiRequest(this);
		countRequest = new ApiRequest(this);
		analyticsRequest = new ApiRequest(this);
		listRequest = new ApiRequest(this);
		
		// Only the listener is set here; setupUi adds the five menu items later.
		bottomNav.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
		
		// Each click builds a new helper with this activity and forwards the view, so no helper
		// keeps state from one click to the next.
		menuButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeWalletNavListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		// Each refresh pane gets its own listener class, so pulling one pane does not run the
		// others' refresh.
		secondTabRefresh.setOnRefreshListener(new HomeRefreshListener(this));
		
		thirdTabRefresh.setOnRefreshListener(new FullRefreshListener(this));
		
		fourthTabRefresh.setOnRefreshListener(new PartialRefreshListener(this));
		
		bannerImage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new BannerLinkClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		buttonOne.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new FreeFireOpenClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		buttonTwo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new FreefireButtonClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		buttonThree.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new FreefireLaunchClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		buttonFour.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new LudoLaunchClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		buttonFive.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				
			}
		});
		
		buttonSix.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				
			}
		});
		
		menuLayoutOne.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeProfileClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		menuLayoutTwo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeWalletClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		menuLayoutThree.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeStatisticsClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		menuLayoutFour.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeLeaderboardClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		menuLayoutFive.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeChooserClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		menuLayoutSix.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeDeveloperClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		menuLayoutSeven.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				new HomeLogoutClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new HomeUrlClickListener(ShakibHomeActivity.this).onClick(view);
				
			}
		});
		
		// The callbacks are created here because onStart and initializeLogic pass them to
		// startRequest, and both run only after initViews.
		profileCallback = new HomeApiCallback(this);
		
		childListenerOne = new HomeDataListener(this);
		// Attached before initializeLogic runs and kept until onDestroy removes it.
		dbRefOne.addChildEventListener(childListenerOne);
		
		// Firebase calls onChildAdded once for each child already present when the listener is
		// attached and again for each later addition, so with three existing children loadData
		// runs three times at start; other events are ignored.
		childListenerTwo = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
				loadData();
			}
			
			@Override
			public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot snapshot) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError error) {
				
			}
		};
		dbRefTwo.addChildEventListener(childListenerTwo);
		configDataListener = dbRefTwo.addChildEventListener(new ConfigDataListener(this));
		
		// Created here but attached to dbRefThree only inside setupUi.
		childListenerThree = new HomeChildListener(this);
		
		dataCallback = new HomeDataCallback(this);
		
		countCallback = new HomeCountCallback(this);
		
		onCompleteListener = new OnCompleteListener<Uri>(){
			@Override
			public void onComplete(Task<Uri> task){
				
			}
		};
		
		analyticsCallback = new HomeAnalyticsListener(this);
		
		listCallback = new HomeListCallback(this);
	}
	
	/**
	 * Reached from onCreate when both permissions are held, or from onRequestPermissionsResult.
	 * setupUi appends five menu items on every call, so this must run only once per activity
	 * instance.
	 */
	private void initializeLogic() {
		//set title font
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.NORMAL);
		loadData();
		setupUi();
		//vpn detected then close the app
		if(VpnDetector.isVpnConnected(getApplicationContext())) {
			// finishAffinity closes this activity and those below it in the task that share its
			// affinity; the analytics request is then not sent.
			finishAffinity();
		}
		else {
			// The second argument is the stored configPreferences string, or "" when absent,
			// followed by the ActivityKeyBuilder text.
			analyticsRequest.startRequest(StringDecoder.decode(""), configPreferences.getString(StringDecoder.decode(""), "").concat(new ActivityKeyBuilder(this).toString()), "", analyticsCallback);
		}
		//current version
		try {
			// getPackageInfo for the app's own package; on NameNotFoundException the stack trace
			// is printed and versionName keeps its earlier value.
			versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch(android.content.pm.PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * When another pane is showing, a back press returns to the home pane and checks menu item 2
	 * to match; only on the home pane does it count toward exiting.
	 */
	@Override
	public void onBackPressed() {
		if (thirdTabRefresh.getVisibility() == View.GONE) {
			tabContentLayout.setVisibility(View.VISIBLE);
			firstTabLayout.setVisibility(View.GONE);
			secondTabRefresh.setVisibility(View.GONE);
			thirdTabRefresh.setVisibility(View.VISIBLE);
			fourthTabRefresh.setVisibility(View.GONE);
			fifthTabLayout.setVisibility(View.GONE);
			bottomNav.getMenu().getItem(2).setChecked(true);
		}
		else {
			//close the app if the back button is pressed twice within a second
			if (exitFlag == 1) {
				finishAffinity();
			}
			else {
				ToastUtil.show(getApplicationContext(), StringDecoder.decode(""));
				exitFlag = 1;
			}
			// A new task is scheduled 1000 ms ahead on every press in this branch, so presses in
			// quick succession leave several tasks pending on the same timer.
			timerTask = new ActivityRefreshTask(this);
			_timer.schedule(timerTask, 1000);
		}
	}
	
	/**
	 * Order matters: the layout is inflated before initViews binds views and listeners, and
	 * initializeLogic waits behind the permission check.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shakib_home_tab);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		// If either permission is missing, both are requested together under code 1000, the same
		// code onRequestPermissionsResult tests.
		if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(ShakibHomeActivity.this, new String[]
			{StringDecoder.decode(""), StringDecoder.decode("")}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs for code 1000 whatever grantResults hold, so the screen loads even
		// when a permission is refused.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Detaches the four listeners so Firebase stops calling into this destroyed activity; cancel
	 * drops any back-press task still scheduled.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbRefOne.removeEventListener(childListenerOne);
		dbRefTwo.removeEventListener(childListenerTwo);
		dbRefTwo.removeEventListener(configDataListener);
		dbRefThree.removeEventListener(childListenerThree);
		_timer.cancel();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		//if connected to vpn close the app
		if(VpnDetector.isVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			// A fresh map per request keeps one request's entries out of the next.
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			params.put(StringDecoder.decode(""), preferences.getString(StringDecoder.decode(""), ""));
			profileRequest.setParams(params, 0);
			profileRequest.startRequest(StringDecoder.decode(""), configPreferences.getString(StringDecoder.decode(""), "").concat(new ChildKeyBuilder(this).toString()), "", profileCallback);
			params.clear();
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			countRequest.setParams(params, 0);
			countRequest.startRequest(StringDecoder.decode(""), configPreferences.getString(StringDecoder.decode(""), "").concat(new ProfileKeyBuilder(this).toString()), "", countCallback);
			params.clear();
			params = new HashMap<>();
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataRequest.setParams(params, 0);
			dataRequest.startRequest(StringDecoder.decode(""), configPreferences.getString(StringDecoder.decode(""), "").concat(new SettingsKeyBuilder(this).toString()), "", dataCallback);
			params.clear();
			// Both values come from preferences and fall back to "" when not stored.
			sessionParams = new HashMap<>();
			sessionParams.put(StringDecoder.decode(""), preferences.getString(StringDecoder.decode(""), ""));
			sessionParams.put(StringDecoder.decode(""), preferences.getString(StringDecoder.decode(""), ""));
			listRequest.setParams(sessionParams, 0);
			listRequest.startRequest(StringDecoder.decode(""), configPreferences.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), "", listCallback);
			sessionParams.clear();
		}
	}
	
	/**
	 * Asynchronous: the method returns at once and token changes only later, inside onComplete.
	 */
	public void fetchInstanceId() {
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(@NonNull Task<InstanceIdResult> task) {
				if (task.isSuccessful() && task.getResult() != null) {
					token = task.getResult().getToken();
				}
			}
		});
	}
	
	/**
	 * Builds the bottom menu and one-time styling; since items are appended, a second call would
	 * duplicate them.
	 */
	public void setupUi() {
		bottomNav.setElevation(0);
		// Items get ids 0 to 4 in order; position 2 is checked here and again by onBackPressed
		// when it returns to the home pane.
		bottomNav.getMenu().add(0, 0, 0, StringDecoder.decode("")).setIcon(R.drawable.w_n);
		bottomNav.getMenu().add(0, 1, 0, StringDecoder.decode("")).setIcon(R.drawable.message_empty);
		bottomNav.getMenu().add(0, 2, 0, StringDecoder.decode("")).setIcon(R.drawable.w);
		bottomNav.getMenu().add(0, 3, 0, StringDecoder.decode("")).setIcon(R.drawable.ic_message_text_white);
		bottomNav.getMenu().add(0, 4, 0, StringDecoder.decode("")).setIcon(R.drawable.m);
		bottomNav.getMenu().getItem(2).setChecked(true);
		_fab.setBackgroundTintList(ColorStateList.valueOf(0xFF2196F3));
		firstTabLayout.setVisibility(View.GONE);
		secondTabRefresh.setVisibility(View.GONE);
		fourthTabRefresh.setVisibility(View.GONE);
		fifthTabLayout.setVisibility(View.GONE);
		cardOne.setCardBackgroundColor(Color.TRANSPARENT);
		cardTwo.setCardBackgroundColor(Color.TRANSPARENT);
		// setTextSize(float) reads the value in sp, so these are 23 sp and 17 sp.
		textTwentyTwo.setTextSize((int)23);
		textTwentyThree.setTextSize((int)17);
		childList.setExpanded(true);
		// shimmer1 drives both shimmerOne and shimmerTwo while a second instance drives titleText;
		// each sweep lasts 2000 ms.
		Shimmer shimmer1 = new Shimmer();
		shimmer1.setDuration(2000);
		shimmer1.start(shimmerOne);
		Shimmer shimmer = new Shimmer();
		shimmer.setDuration(2000);
		shimmer.start(titleText);
		shimmer1.start(shimmerTwo);
		groupList.setExpanded(true);
		emptyTextOne.setTextSize((int)23);
		emptyTextTwo.setTextSize((int)17);
		statLayoutTwo.setElevation(5);
		statLayoutTwo.setBackground(new RoundedBackgroundDrawable2(this).roundedBackground(15, 0xFF1B1C1E));
		statLayoutThree.setElevation(5);
		statLayoutThree.setBackground(new SecondRoundedBackgroundDrawable(this).roundedBackground(10, 0xFF1B1C1E));
		statLayoutFour.setElevation(5);
		statLayoutFour.setBackground(new ThirdRoundedBackgroundDrawable(this).roundedBackground(5, 0xFF1B1C1E));
		scrollTwo.setVerticalScrollBarEnabled(false);
		scrollThree.setVerticalScrollBarEnabled(false);
		scrollMain.setVerticalScrollBarEnabled(false);
		childList.setVerticalScrollBarEnabled(false);
		groupList.setVerticalScrollBarEnabled(false);
		// The dbRefThree listener is attached inside this try, so if getPackageInfo throws,
		// neither versionText nor that listener is set up.
		try {
			versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			versionText.setText(StringDecoder.decode("").concat(versionName));
			dbRefThree.addChildEventListener(childListenerThree);
		}
		catch(android.content.pm.PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Each call loads the font asset anew; Typeface.createFromAsset throws a RuntimeException
		// when the asset is not found.
		firstCategoryCount.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		secondCategoryCount.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		fourthCategoryCount.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		fifthCategoryCount.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		thirdCategoryCount.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		filteredCountText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		labelOne.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		labelTwo.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		labelSeven.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		labelSix.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		labelThree.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
		labelFour.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")),Typeface.BOLD);
	}
	
	/**
	 * Builds a rounded fill with a border and wraps it in a ripple, then sets that as the view's
	 * background; each Color.parseColor throws IllegalArgumentException for text it cannot parse.
	 */
	public void applyRippleBackground(View view, String backgroundColor, String rippleColor, double rounded, double border, String borderColor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(backgroundColor));
		shape.setCornerRadius((float)rounded);
		// The border width is truncated to whole pixels, e.g. 1.9 becomes 1; the border colour
		// text is a fixed prefix followed by borderColor with one substring removed.
		shape.setStroke((int)border, (Color.parseColor(StringDecoder.decode("").concat(borderColor.replace(StringDecoder.decode(""), "")))));
		// A ColorStateList with a single empty state set matches every state, so the ripple always
		// uses rippleColor; with a null mask the ripple is clipped to the shape layer.
		RippleDrawable rippleDrawable = new RippleDrawable(new ColorStateList(new int[][] {new int[] {}}, new int[] {Color.parseColor(rippleColor)}), shape, null);
		
		view.setBackground(rippleDrawable);
	}

	/**
	 * Same result as applyRippleBackground; styleButton differs only in taking a Button.
	 */
	public void styleView(View view, String backgroundColor, String rippleColor, double rounded, double border, String borderColor) {
		applyRippleBackground(view, backgroundColor, rippleColor, rounded, border, borderColor);
	}

	public void styleButton(Button button, String backgroundColor, String rippleColor, double rounded, double border, String borderColor) {
		applyRippleBackground(button, backgroundColor, rippleColor, rounded, border, borderColor);
	}

	/**
	 * Leads to a token fetch; token is set only when that fetch later completes.
	 */
	public void onProfileLoaded() {
		fetchInstanceId();
	}

	/**
	 * Restarts the one-time banner read through loadData.
	 */
	public void onHomeDataChanged() {
		loadData();
	}

	/**
	 * Parses _response with _node as the array key and switches groupList and childList against
	 * their empty-state views.
	 */
	public void bindResponse(String _response, String _node) {
		parseAndShow(_response, _node);
	}

	/**
	 * Refills childRows from _response for later use by findMatchingItem.
	 */
	public void bindSecondaryResponse(String _response, String _node) {
		parseItems(_response, _node);
	}
	
	/**
	 * Clearing first drops any earlier filter; setColorFilter(int) then tints with the parsed
	 * colour in SRC_ATOP mode.
	 */
	public void tintImage(ImageView img, String color) {
		img.clearColorFilter();
		img.setColorFilter(Color.parseColor(color));
	}
	
	// sets hasMatch when a row matches the saved user and the given key
	public void findMatchingItem(String _key) {
		// index advances in step with i and is the one used to read rows, so each pass checks the
		// row at the loop position.
		index = 0;
		matchIndex = 0;
		for(int i = 0; i < (int)(childRows.size()); i++) {
			// A row matches only when three fields pass in turn: one equals a fixed value, the
			// next equals a stored preference ("" when absent), the last equals _key. Every row
			// must hold these keys, since toString is called on each lookup result.
			if (childRows.get((int)index).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				if (childRows.get((int)index).get(StringDecoder.decode("")).toString().equals(preferences.getString(StringDecoder.decode(""), ""))) {
					if (childRows.get((int)index).get(StringDecoder.decode("")).toString().equals(_key)) {
						matchIndex = 1;
						hasMatch = true;
					}
				}
			}
			index++;
		}
		// With rows [no match, match, no match] matchIndex ends at 1 and hasMatch stays true; with
		// no rows or no match it ends at 0 and hasMatch becomes false.
		if (matchIndex == 0) {
			hasMatch = false;
		}
	}
	
	/**
	 * Reads the array under a fixed key and copies three string fields of each object; getString
	 * throws JSONException for a missing field, the empty catch then ends the loop, and rows added
	 * before the failure remain.
	 */
	public void parseItems(String _response, String _node) {
		item.clear();
		childRows.clear();
		try {
			JSONArray list = new JSONObject(_response).getJSONArray(StringDecoder.decode(""));
			for(int i = 0; i < list.length(); i++) {
				JSONObject jsonObject = list.getJSONObject(i);
                // A new map per object keeps each row in childRows distinct instead of all entries
                // sharing one map.
                item = new HashMap<>();
                item.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
                item.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
                item.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
				childRows.add(item);
			}
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * The three lists are emptied first, then a one-time read of dbRefOne's current value is
	 * queued; BannerDataListener gets this activity and is called once that read returns.
	 */
	public void loadData() {
		imageUrls.clear();
		descriptions.clear();
		titles.clear();
		dbRefOne.addListenerForSingleValueEvent(new BannerDataListener(this));
	}
	
	/**
	 * _path is appended straight to the external storage root, so it must start with a separator:
	 * "/Download/a.pdf" yields "<root>/Download/a.pdf".
	 */
	public void openFile(String _path) {
		if ((new File(android.os.Environment.getExternalStorageDirectory() + _path)).exists()){
			Intent intent = new Intent(StringDecoder.decode(""));
			intent.setDataAndType(getFileUri(getApplicationContext(), new File(android.os.Environment.getExternalStorageDirectory() + _path)), StringDecoder.decode(""));
			// NEW_TASK is needed because the activity is started from the application context, and
			// the read grant lets the receiving app open the content URI.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			try {
				getApplicationContext().startActivity(intent);
			}catch (android.content.ActivityNotFoundException e) {
				e.printStackTrace();
				// When no app can handle the intent, the exception is logged and nothing is shown
				// to the user.
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		}
		else {
			// A missing file only produces a long toast; no intent is sent.
			Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_LONG).show();
		}
	}
	
	Uri getFileUri(Context context, File file) {
		if (Build.VERSION.SDK_INT >= 24) {
			return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + StringDecoder.decode(""), file);
		} else {
			return Uri.fromFile(file);
		}
	}
	
	/**
	 * Splits the array under _node into two lists by a field test, then sets visibility only; no
	 * adapter is touched here. A JSONException hits the empty catch and ends parsing, leaving the
	 * rows read so far.
	 */
	public void parseAndShow(String _response, String _node) {
		params.clear();
		childItem.clear();
		firstRows.clear();
		childGroups.clear();
		try {
			JSONArray list = new JSONObject(_response).getJSONArray(_node);
			for(int i = 0; i < list.length(); i++) {
				JSONObject jsonObject = list.getJSONObject(i);
				// The two tests are independent, so one object can go into both lists or into
				// neither.
				if (jsonObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    params = new HashMap<>();
                    params.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
					firstRows.add(params);
				}
				if (jsonObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    childItem = new HashMap<>();
                    childItem.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
					childGroups.add(childItem);
				}
			}
		}
		catch (Exception e) {
		}
		// firstRows drives groupList, while childGroups further down drives childList; in each
		// pair the list and its three empty-state views are always shown opposite each other.
		if (firstRows.size() > 0) {
			emptyImage.setVisibility(View.GONE);
			emptyTextOne.setVisibility(View.GONE);
			emptyTextTwo.setVisibility(View.GONE);
			groupList.setVisibility(View.VISIBLE);
		}
		else {
			groupList.setVisibility(View.GONE);
			emptyImage.setVisibility(View.VISIBLE);
			emptyTextOne.setVisibility(View.VISIBLE);
			emptyTextTwo.setVisibility(View.VISIBLE);
		}
		if (childGroups.size() > 0) {
			emptyIcon.setVisibility(View.GONE);
			textTwentyTwo.setVisibility(View.GONE);
			textTwentyThree.setVisibility(View.GONE);
			childList.setVisibility(View.VISIBLE);
		}
		else {
			childList.setVisibility(View.GONE);
			emptyIcon.setVisibility(View.VISIBLE);
			textTwentyTwo.setVisibility(View.VISIBLE);
			textTwentyThree.setVisibility(View.VISIBLE);
		}
	}
}
