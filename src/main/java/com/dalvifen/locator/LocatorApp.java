/*
 * Runs once per process before any activity. It stores the app's private preferences in
 * AppConstants.prefs, starts the shared image loader with displayOptions as its default, and flags
 * large screens. Screens and UiHelper.distanceBetween read these statics, so they must be set here
 * first.
 */
package com.dalvifen.locator;

import android.app.Application;
import android.content.res.Configuration;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dalvifen.common.AppConstants;

/**
 * Sets up what the screens share before the first one opens.
 */
public class LocatorApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppConstants.prefs = getSharedPreferences(AppConstants.prefsName, MODE_PRIVATE);
		AppConstants.imageLoader.init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(AppConstants.displayOptions).build());
		// Both large and xlarge sizes pass the >= check.
		AppConstants.largeScreen = (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
