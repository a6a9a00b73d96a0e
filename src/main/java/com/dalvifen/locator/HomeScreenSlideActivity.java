/*
 * Main screen: it loads either a phone layout with a side drawer or a landscape tablet layout,
 * puts a PlaceListFragment in content_frame, shows banner and interstitial ads, and builds an
 * options menu whose numeric item ids drive settings, rating, sharing, terms, about, home and
 * locate. Location comes from a Play services LocationClient. onStart connects it, onConnected
 * requests high-accuracy updates, and the first fix is stored in AppConstants and the preferences
 * and handed to the place list, after which updates stop. onStop removes updates and disconnects
 * the client.
 */
package com.dalvifen.locator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.common.util.LogUtil;
import com.dalvifen.common.util.RateDialog;
import com.dalvifen.locator.adapter.DrawerAdapter;

@SuppressLint("NewApi")
public class HomeScreenSlideActivity extends ActionBarActivity implements GooglePlayServicesClient.ConnectionCallbacks,GooglePlayServicesClient.OnConnectionFailedListener, LocationListener
{
	
		/**
		 * Editor of AppConstants.prefs, opened in setupLocationRequest and reused by
		 * onLocationChanged, onPause and onResume.
		 */
		SharedPreferences.Editor prefsEditor;
	    /**
	     * Spinner shown while a location lookup is running.
	     */
	    ProgressBar progressBar;
	    /**
	     * Saved under a preference key in onPause and restored from it in onResume.
	     */
	    boolean updatesRequested = false;
	    private LocationRequest locationRequest;
	    private LocationClient locationClient;
	    int interval = 5 * 1000;
	    android.support.v4.app.FragmentManager fragmentManager;
	    private Context appContext;
	    AdView adView;
	    InterstitialAd interstitialAd;
	    ActionBarDrawerToggle drawerToggle;
	    LinearLayout adContainer;
	    String[] drawerTitles;
	    DrawerAdapter drawerAdapter;
	    DrawerLayout drawerLayout;
	    private ListView drawerList;
	    
	    
	    
		
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			// The tablet layout has no drawer, so drawerLayout and drawerToggle stay null while
			// largeScreen is true. Every drawer use checks the same flag.
			if(AppConstants.largeScreen){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				setContentView(R.layout.fragment_activity_home_tablet);
			}
			else{
				setContentView(R.layout.fragment_activity_home_slide);
			}
			appContext=getApplicationContext();
			fragmentManager=getSupportFragmentManager();
			
			drawerList = (ListView) findViewById(R.id.left_drawer);
			progressBar=(ProgressBar)findViewById(R.id.pbHome);
			if(!AppConstants.largeScreen){
				drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			
				drawerToggle = new HomeDrawerToggle(this, this, drawerLayout,R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
				drawerLayout.setDrawerListener(drawerToggle);
				drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
			}
			getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
			getSupportActionBar().setHomeButtonEnabled(true); 
			drawerAdapter=new DrawerAdapter(appContext);
			drawerList.setAdapter(drawerAdapter);
			// Clicks on drawer items go to PlaceSelectListener, which receives this activity.
			drawerList.setOnItemClickListener(new PlaceSelectListener(this));
			PlaceListFragment placeListFragment=new PlaceListFragment();
			android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	        // The first place list is committed without addToBackStack, so there is no earlier
	        // entry for Back to return to.
	        ft.replace(R.id.content_frame, placeListFragment).commit();
	        // Must run before onStart connects the client and before any use of prefsEditor, since
	        // it creates both.
	        setupLocationRequest();
	        adContainer=(LinearLayout)	findViewById(R.id.lladmob);
	        // The ad container stays hidden until setAdVisible(true) or refreshAd(true) is called.
	        adContainer.setVisibility(View.GONE);
			// Any failure while creating ads is only logged, so setupActionBar still runs and the
			// screen loads without ads.
			try{
				adView=UiHelper.createAdView(this, adView, AppConstants.bannerAdUnitId);
		        this.adView.setAdListener(new HomeInterstitialAdListener(this));
				this.interstitialAd = new InterstitialAd(this);
				this.interstitialAd.setAdUnitId(AppConstants.interstitialAdUnitId);
				loadAds();
			}
			catch(Exception ex)
			{
				LogUtil.logError(""+ex.getMessage());
			}
			 setupActionBar();
		}
		
		
		/**
		 * Hides the soft keyboard first, then opens the drawer if it is closed or closes it if it
		 * is open. On large screens only the keyboard is hidden.
		 */
		public void toggleDrawer(){
			
			if(getCurrentFocus()!=null){
				InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			if(!AppConstants.largeScreen){
				if (drawerLayout.isDrawerOpen(Gravity.LEFT)){
					drawerLayout.closeDrawer(Gravity.LEFT);
				}
				else{
					drawerLayout.openDrawer(Gravity.LEFT);
				}
			}
		}
		
		
		
		void setupActionBar(){
			// Finds the platform action bar's title view by resource name at runtime, so that it
			// can be recoloured and given the custom font.
			int actionBarTitle=getResources().getIdentifier("action_bar_title", "id", "android");
			TextView actionBarText = (TextView)findViewById(actionBarTitle);
			actionBarText.setTextColor(getResources().getColor(R.color.font_actionbar_title));
			FontUtils.applyFontToTextView(actionBarText, appContext, "euphemia.ttf");
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_actionbar)));
		}
		
		
		public void setAdVisible(boolean visible){
	    	if(visible){
	    		adContainer.setVisibility(View.VISIBLE);
	    	}
	    	else{
	    		adContainer.setVisibility(View.GONE);
	    	}
	    }
		
	    
	    /**
	     * Shows or hides the container, then re-adds the banner. Clearing the container first
	     * detaches adView if it is already there, because a view with a parent cannot be added
	     * again. Errors are only logged.
	     */
	    public void refreshAd(boolean visible){
			try	{
				setAdVisible(visible);
				if(adView!=null){
					adContainer.removeAllViews();
					adContainer.addView(adView);
				}
			}
			catch(Exception ex)
			{
				LogUtil.logError(""+ex.getMessage());
			}
		}
	    
	    // No interstitial is requested on Nexus 5 devices.
	    public void loadAds() {
			if(!(Build.MODEL.toLowerCase().contains("nexus 5") || Build.MANUFACTURER.toLowerCase().contains("nexus 5"))){
				this.interstitialAd.setAdListener(new HomeFullScreenAdListener(this));
				this.interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		}

		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			
			// largeScreen is tested first so drawerToggle, which is null on tablets, is never used
			// there. Item ids must match those in addMenuItems.
			if(AppConstants.largeScreen || !drawerToggle.onOptionsItemSelected(item))
			{
				int id = item.getItemId();
				switch (id) {
				// e.g. tapping the Rate item, id 2270, lands on the next case and opens
				// RateDialog.
				case 280:
					new SettingsDialog(this,this).show();
					break;
				case 2270:
					RateDialog.showRateDialog(this);
					break;
				case 2280:
					Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
					// The share text ends with a store address built from this app's package name.
					sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download Locator and Find important nearest places:https://play.google.com/store/apps/details?id="+ getApplication().getPackageName());
					startActivity(Intent.createChooser(sendIntent,getString(R.string.app_name)));
					break;
				case 2260:
					UiHelper.showTermsDialog(this);
					break;
				case 2250:
					// Popping with null and POP_BACK_STACK_INCLUSIVE empties the whole back stack
					// before the about page replaces the content.
					getSupportFragmentManager().popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
					AboutFragment aboutFragment=new AboutFragment();
					android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.replace(R.id.content_frame, aboutFragment).commit();
					break;
				case 22680:
					getSupportFragmentManager().popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
					PlaceListFragment placeListFragment=new PlaceListFragment();
					// Resets posKey to an empty string, the same value setupLocationRequest writes
					// at startup, before the drawer adapter is asked to redraw.
					SharedPreferences.Editor prefsEditor=AppConstants.prefs.edit();
					prefsEditor.putString(AppConstants.posKey, "");
					prefsEditor.commit();
					if(drawerAdapter!=null){
						drawerAdapter.notifyDataSetChanged();
					}
					android.support.v4.app.FragmentTransaction ftt = getSupportFragmentManager().beginTransaction();
			        ftt.replace(R.id.content_frame, placeListFragment).commit();
					break;
				case 5460:
					// Locate requests updates only when Play services are available; otherwise
					// checkPlayServices shows an error dialog if one exists.
					if(checkPlayServices()){
						startLocationUpdates();
					}
					break;
				default:
					return super.onOptionsItemSelected(item);
				}
				
			}
			// Each handled id, and any item the drawer toggle consumes, reports true; unknown ids
			// return the superclass result from the default case.
			return true;
		}
		
		@Override
		protected void onPostCreate(Bundle savedInstanceState) 
		{
			super.onPostCreate(savedInstanceState);
			if(!AppConstants.largeScreen)
			{
				// Syncs the drawer indicator with the drawer state after a restore; skipped on
				// tablets, where there is no toggle.
				drawerToggle.syncState();
			}
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			menu.clear();
			addMenuItems(menu);
			return super.onCreateOptionsMenu(menu);
		}
		@Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			// The menu is cleared and rebuilt on creation and on every prepare, so items are never
			// added twice.
			menu.clear();
			addMenuItems(menu);
			return super.onPrepareOptionsMenu(menu);
		}
		public void addMenuItems(Menu menu){
			// Ids here must match the cases in onOptionsItemSelected. The five text items carry
			// only SHOW_AS_ACTION_WITH_TEXT, while Home and Locate use SHOW_AS_ACTION_ALWAYS with
			// white-tinted icons.
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 280, Menu.NONE, R.string.settings),MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 2270, Menu.NONE, R.string.rate_us_),MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 2280, Menu.NONE, R.string.recommend_us_),MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 2260, Menu.NONE, R.string.mobile_app_terms),MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 2250, Menu.NONE, R.string.about_us), MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 22680, Menu.NONE, "Home").setIcon(UiHelper.tintDrawable("#ffffff", this, R.drawable.ic_home_black)),MenuItem.SHOW_AS_ACTION_ALWAYS);
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 5460, Menu.NONE, "Locate").setIcon(UiHelper.tintDrawable("#ffffff", this, R.drawable.ic_locate)),MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
	    
		void setupLocationRequest(){
			// High-accuracy requests every 5 s, accepting fixes as often as every 1 s.
			this.locationRequest = LocationRequest.create();
			this.locationRequest.setInterval(5000L);                
			this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			this.locationRequest.setFastestInterval(1000L);
	        updatesRequested = false;
	        // Replaces the shared AppConstants.prefs with this app's private preferences file and
	        // clears the stored posKey each time the activity is created.
	        AppConstants.prefs = getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE);
			prefsEditor=AppConstants.prefs.edit();
			prefsEditor.putString(AppConstants.posKey, "");
			prefsEditor.commit();
			// This activity serves as both the connection listener and the failure listener;
			// onStart connects the client.
			this.locationClient = new LocationClient(this, this,this);
		}
		
		@Override
		@SuppressLint("NewApi")
		public void onLocationChanged(Location location) {
			// Geocoder.isPresent exists from Gingerbread on. Where no geocoder backend is present,
			// updates stop and a toast says so.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD && !Geocoder.isPresent()){
				Toast.makeText(this, R.string.no_geocoder_available, Toast.LENGTH_LONG).show();
		        stopLocationUpdates();
			}
			else{
				if(checkPlayServices()){
			        // The fix is also stored as strings in prefs.
			        AppConstants.latitude=location.getLatitude();
			        AppConstants.longitude=location.getLongitude();
			        prefsEditor.putString(AppConstants.prefLatKey, String.valueOf(location.getLatitude()));
			        prefsEditor.putString(AppConstants.prefLngKey, String.valueOf(location.getLongitude()));
			        prefsEditor.commit();
			        updateLocationFragment(location.getLatitude(),location.getLongitude());
					// Stopping after the first accepted fix makes each lookup a single fix, and
					// the progress bar is hidden along with it.
					stopLocationUpdates();
					
				}
			}
		}
		
		@Override
		public void onConnected(Bundle connectionHint) {
			// Updates start as soon as the client connects, so each onStart triggers one lookup.
			if(checkPlayServices()){
		        startLocationUpdates();
			}
		}

		@Override
		public void onDisconnected() {
			
		}

		@Override
		public void onConnectionFailed(ConnectionResult connectionResult)
		{
			// A resolvable failure launches the resolution activity with request code 9000; any
			// other failure shows the Play services error dialog for its code.
			if (connectionResult.hasResolution()) 
			{
				try {
					connectionResult.startResolutionForResult(this, 9000);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			}
			else 
			{
				showErrorDialog(connectionResult.getErrorCode());
			}
		}
		
	
		
		@Override
		public void onStop() {
			// Updates are removed only while the client is connected; the client is then
			// disconnected, and onStart reconnects it.
			if (locationClient.isConnected()) {
	            stopLocationUpdates();
	        }
	        locationClient.disconnect();
	        super.onStop();
		}
		
		@Override
	    public void onPause() {
			// Saves updatesRequested so onResume can restore it.
			prefsEditor.putBoolean("com.example.android.location.KEY_UPDATES_REQUESTED",updatesRequested);
			prefsEditor.commit();
	        super.onPause();
	    }
		
		
		  @Override
		    public void onStart() {
		        super.onStart();
		        // Connecting here leads to onConnected, so a new lookup starts each time the
		        // activity becomes visible.
		        locationClient.connect();
		    }
		
		
		@Override
	    public void onResume() {
	        super.onResume();
	        // On first run the key is missing, so false is written; after that the saved value is
	        // restored.
	        if (AppConstants.prefs.contains("com.example.android.location.KEY_UPDATES_REQUESTED"))
	        {
	            updatesRequested =AppConstants.prefs.getBoolean("com.example.android.location.KEY_UPDATES_REQUESTED",false);
	        } else 
	        {
	        	prefsEditor.putBoolean("com.example.android.location.KEY_UPDATES_REQUESTED",false);
	        	prefsEditor.commit();
	        }
	    }
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode,Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode)
			{
			// Only request code 56880 is handled, and a RESULT_OK there is only logged.
			case 56880 :
			{
				if (resultCode == Activity.RESULT_OK) 
				{
					LogUtil.logError("onactivity Result ");
				}
			}
			}
		}
		
		private boolean checkPlayServices()  {
			int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (resultCode == ConnectionResult.SUCCESS) 
			{
				Log.d("LocationSample",getString(R.string.play_services_available));
				return true;
			} 
			else 
			{
				// getErrorDialog returns null for codes that have no dialog, and in that case
				// nothing is shown.
				Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0);
				if (errorDialog != null) 
				{
					DialogFragmentHolder errorFragment = new DialogFragmentHolder();
					errorFragment.setDialog(errorDialog);
					errorFragment.show(getSupportFragmentManager(),"LocationSample");
				}
			}
			return false;
		}
		
		private void startLocationUpdates()
		{
			progressBar.setVisibility(View.VISIBLE);
			// Fixes go to this activity's onLocationChanged, and the spinner stays visible until
			// stopLocationUpdates runs.
			locationClient.requestLocationUpdates(locationRequest, this);
		}
		
		private void stopLocationUpdates()
		{
			progressBar.setVisibility(View.GONE);
			// Hides the spinner and unregisters this activity as listener; called from
			// onLocationChanged, onStop and the no-geocoder path.
			locationClient.removeLocationUpdates(this);
		}
		
		private void showErrorDialog(int errorCode) {

			// Request code 9000 is the same one used for resolution in onConnectionFailed.
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode, this,9000);
			if (errorDialog != null) 
			{
				DialogFragmentHolder errorFragment =new DialogFragmentHolder();
				errorFragment.setDialog(errorDialog);
				errorFragment.show(getSupportFragmentManager(),"LocationSample");
			}
		}
		
		
	    /**
	     * Nothing happens unless content_frame holds a PlaceListFragment.
	     */
	    public void updateLocationFragment(final double  latitude,final double longitude){
	    	if(getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PlaceListFragment)	{
	    		final PlaceListFragment placeListFragment=(PlaceListFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
	    		if(placeListFragment!=null){
	    			if(placeListFragment.placeList!=null && placeListFragment.placeList.getCount()>0){
	    				placeListFragment.showLocationMarker(latitude, longitude,false);
	    			}
	    			else{
	    				placeListFragment.showLocationMarker(latitude, longitude,false);
	    			}
	    		
	    		}
	    	}
	    }
		
	 
	    
	    
}
