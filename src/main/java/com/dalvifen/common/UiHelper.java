/*
 * Shared static helpers for the screens: they load banner ads, show the terms dialog, tint
 * drawables, views and rating bars, parse numbers with a fallback, switch Places keys and measure
 * distances. rotateKeyIndex and withCurrentKey share AppConstants.keyIndex, so a caller that hits
 * a quota rotates first and then rewrites its URL to carry the new key. distanceBetween reads
 * AppConstants.prefs, which must already be set when it runs.
 */
package com.dalvifen.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.dalvifen.common.util.LogUtil;
import com.dalvifen.locator.R;

public class UiHelper {

	public static final String termsHtml = "<html><body>"
			+ "<h3>Terms of use</h3>"
			+ "<p>Locator shows places near you from Google's Places service. Names, addresses,"
			+ " phone numbers, ratings, reviews, photos and routes come from that service and may"
			+ " be incomplete or out of date: check them before you rely on them.</p>"
			+ "<p>Locator uses your location only to find places near you and to draw routes to"
			+ " them. It sends your position to Google's services with each search.</p>"
			+ "<p>Locator shows ads. By tapping Agree you accept these terms.</p>"
			+ "</body></html>";

	/**
	 * Mean Earth radius used by the haversine formula in distanceBetween; every distance scales
	 * directly with it.
	 */
	private static final double EARTH_RADIUS_KM = 6371.0;
	private static final double MILES_PER_KM = 0.621371;

	/** A banner for the given unit id, with an ad loading. */
	public static AdView createAdView(Activity activity, AdView adView, String adUnitId) {
		// A banner passed in is reused; only null makes a new one.
		if (adView == null) {
			adView = new AdView(activity);
		}
		adView.setAdUnitId(adUnitId);
		adView.loadAd(new AdRequest.Builder().build());
		return adView;
	}

	public static void showTermsDialog(Context context) {
		View termsView = LayoutInflater.from(context).inflate(R.layout.activity_tariff_book, null);
		((WebView) termsView.findViewById(R.id.webview)).loadData(termsHtml, "text/html", "");
		new AlertDialog.Builder(context).setTitle(R.string.mobile_app_terms).setView(termsView)
				.setPositiveButton("OK", null).show();
	}

	public static Drawable tintDrawable(String color, Context context, int drawableRes) {
		// mutate gives this drawable its own state, so the colour filter does not spread to other
		// views drawing the same resource.
		Drawable drawable = context.getResources().getDrawable(drawableRes).mutate();
		// SRC_IN keeps the drawable's shape and fills it with the colour; an unrecognised colour
		// string makes parseColor throw.
		drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
		return drawable;
	}

	public static void setTintedImage(ImageView imageView, String color, Context context, int drawableRes) {
		imageView.setImageDrawable(tintDrawable(color, context, drawableRes));
	}

	public static void setBackgroundColorSafe(View view, String color) {
		if (view != null) {
			view.setBackgroundColor(Color.parseColor(color));
		}
	}

	public static void setRatingColor(RatingBar ratingBar, String color) {
		ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
	}

	public static void applyListItemBackground(View view, Context context) {
		view.setBackgroundColor(Color.WHITE);
	}

	public static void trackScreen(Context context, String screenName) {
		LogUtil.logError("Screen: " + screenName);
	}

	/**
	 * Any failure, including null, "12a" or an overflowing "2147483648", yields defaultValue.
	 */
	public static int parseIntOrDefault(String value, int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * "4.5" gives 4.5, while null or "" gives defaultValue.
	 */
	public static float parseFloatOrDefault(String value, float defaultValue) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/** Moves to the next Places key, back to the first after the last. */
	public static void rotateKeyIndex() {
		// With three keys the index goes 0, 1, 2, 0.
		AppConstants.keyIndex = (AppConstants.keyIndex + 1) % AppConstants.apiKeys.length;
	}

	/** The request URL with its key set to the one now in use. */
	public static String withCurrentKey(String url) {
		// Every key= parameter up to the next & is replaced; a URL without key= comes back
		// unchanged.
		return url.replaceAll("key=[^&]*", "key=" + AppConstants.apiKeys[AppConstants.keyIndex]);
	}

	/** The great-circle distance in kilometres, or in miles when the kilometre setting is off. */
	public static double distanceBetween(LatLng from, LatLng to) {
		// Haversine: one degree of latitude gives a ≈ 7.6e-5 and km ≈ 2·6371·0.00873 ≈ 111.2, or
		// about 69.1 miles.
		double dLat = Math.toRadians(to.latitude - from.latitude);
		double dLng = Math.toRadians(to.longitude - from.longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude))
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		double km = 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
		// An unset preference counts as true, so kilometres are the default.
		return AppConstants.prefs.getBoolean(AppConstants.showInKilometerKey, true) ? km : km * MILES_PER_KM;
	}
}
