package com.dalvifen.common;

import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Settings and state shared by the whole app. The keys and ad unit ids are placeholders: put the
 * app's own in their place.
 */
public class AppConstants {

	/** Set by the Application before any screen reads it. */
	public static SharedPreferences prefs;

	public static final String prefsName = "LocatorPrefs";
	public static final String posKey = "selectedPlaceKey";
	public static final String prefLatKey = "latitude";
	public static final String prefLngKey = "longitude";
	public static final String prefEnableLocKey = "enableLocationTracking";
	public static final String showDataInRadiusKey = "showDataInRadius";
	public static final String radiusKey = "radius";
	public static final String showInKilometerKey = "showInKilometer";

	/** True on large screens, where the home screen takes its tablet layout. */
	public static boolean largeScreen = false;

	/** The last fix. */
	public static double latitude = 0.0;
	public static double longitude = 0.0;

	/** The base address of the Places and Directions web services. */
	public static String apiBaseUrl = "https://maps.googleapis.com/maps/api/";

	/** The app's Places API keys; keyIndex is the one in use. */
	public static String[] apiKeys = { "PLACES_API_KEY_1", "PLACES_API_KEY_2", "PLACES_API_KEY_3" };
	public static int keyIndex = 0;

	public static String bannerAdUnitId = "BANNER_AD_UNIT_ID";
	public static String interstitialAdUnitId = "INTERSTITIAL_AD_UNIT_ID";

	/** Started by the Application, with displayOptions as its default. */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
}
