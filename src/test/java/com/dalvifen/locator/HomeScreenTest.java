/*
 * Drives the home activity from the outside through menu-item clicks, drawer rows, dialogs and
 * started intents, and checks the layout, location, menu and ad state each step leaves behind.
 * Each test builds its own screen with home() and reads results back from AppConstants and its
 * preferences, which the activity writes. Assertions on those values therefore depend on the order
 * of steps within a test.
 */
package com.dalvifen.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

public class HomeScreenTest extends AppCase {

	@Test
	public void theHomeIconOpensAndClosesTheCategoryDrawerAndTheChosenOneIsHighlighted() throws Exception {
		// The drawer starts hidden, and each click on the home item toggles it. Visibility is read
		// only after frames(home) has run.
		HomeScreenSlideActivity home = home();
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		assertNotEquals(View.VISIBLE, drawer.getVisibility());
		shadowOf(home).clickMenuItem(android.R.id.home);
		frames(home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		shadowOf(home).clickMenuItem(android.R.id.home);
		frames(home);
		assertNotEquals(View.VISIBLE, drawer.getVisibility());

		// Choosing a category must close the drawer and store the category key under posKey.
		search(home, "bank");
		frames(home);
		assertNotEquals(View.VISIBLE, drawer.getVisibility());
		assertEquals("bank", AppConstants.prefs.getString(AppConstants.posKey, ""));
		// getView with a null convertView builds fresh rows from the adapter's current state. Row
		// 1, the chosen category, must carry one background color and row 0 another.
		View chosen = drawer.getAdapter().getView(1, null, drawer), other = drawer.getAdapter().getView(0, null, drawer);
		assertEquals("Bank", ((TextView) chosen.findViewById(R.id.drawerMenuItemTextView)).getText().toString());
		assertEquals(Color.parseColor("#F6BF3D"), ((ColorDrawable) chosen.getBackground()).getColor());
		assertEquals(Color.parseColor("#4A4A4A"), ((ColorDrawable) other.getBackground()).getColor());
	}

	@Test
	@Config(qualifiers = "large-land")
	public void aLargeScreenTakesTheTabletLayoutWithTheListAlwaysShown() {
		HomeScreenSlideActivity home = home();
		// Under large-land qualifiers the layout has no drawer_layout, so the category list stays
		// visible and the screen asks for landscape.
		assertTrue(AppConstants.largeScreen);
		assertNull(home.findViewById(R.id.drawer_layout));
		assertEquals(View.VISIBLE, home.findViewById(R.id.left_drawer).getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
		assertTrue(top(home) instanceof PlaceListFragment);
	}

	@Test
	public void aFixIsStoredAndMarkedOnStartAndFromLocate() {
		HomeScreenSlideActivity home = home();
		View progress = home.findViewById(R.id.pbHome);
		// The progress bar stays up until a fix arrives. The fix is then kept both in AppConstants
		// and, as String.valueOf text, in preferences.
		assertEquals(View.VISIBLE, progress.getVisibility());
		reportFix(LAT, LNG);
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(LAT, AppConstants.latitude, 0);
		assertEquals(LNG, AppConstants.longitude, 0);
		assertEquals(String.valueOf(LAT), AppConstants.prefs.getString(AppConstants.prefLatKey, ""));
		PlaceListFragment list = (PlaceListFragment) top(home);
		assertEquals(LNG, list.map.getMarkers().get(0).getPosition().longitude, 0);

		// Item 5460 shows the progress again. The second fix adds a marker rather than replacing
		// the first, so two are expected.
		shadowOf(home).clickMenuItem(5460);
		assertEquals(View.VISIBLE, progress.getVisibility());
		reportFix(51.4, -2.3);
		assertEquals(51.4, AppConstants.latitude, 0);
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(2, list.map.getMarkers().size());
	}

	@Test
	public void theMenuRatesRecommendsShowsTermsAboutAndHome() throws Exception {
		HomeScreenSlideActivity home = home();
		// Item 2270 must show a dialog whose positive button starts a VIEW intent for the app's
		// store page. idle() lets the click's work finish first.
		shadowOf(home).clickMenuItem(2270);
		AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.dalvifen.locator", store.getDataString());

		shadowOf(home).clickMenuItem(2280);
		// Item 2280 starts a chooser, and the text of the wrapped intent has to end with the
		// package id.
		Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dalvifen.locator"));

		shadowOf(home).clickMenuItem(2260);
		AlertDialog terms = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(terms.isShowing());
		assertEquals(UiHelper.termsHtml, ((ShadowWebView) Shadow.extract(terms.findViewById(R.id.webview))).getLastLoadData().data);

		PlaceListFragment first = search(home, "atm");
		shadowOf(home).clickMenuItem(2250);
		idle();
		assertTrue(top(home) instanceof AboutFragment);
		// Item 22680 must build a new list fragment instead of reusing the one from the search,
		// and must clear posKey to an empty string. The default "x" shows the key is present but
		// empty.
		shadowOf(home).clickMenuItem(22680);
		idle();
		PlaceListFragment fresh = (PlaceListFragment) top(home);
		assertNotSame(first, fresh);
		assertEquals(View.GONE, fresh.listHolder.getVisibility());
		assertEquals("", AppConstants.prefs.getString(AppConstants.posKey, "x"));
	}

	@Test
	public void theBannerShowsOnceLoadedAndTheInterstitialIsShown() {
		HomeScreenSlideActivity home = home();
		// Once the ad has loaded, the banner container shows with adView as its first child.
		assertEquals(View.VISIBLE, home.adContainer.getVisibility());
		assertEquals(home.adView, home.adContainer.getChildAt(0));
		assertTrue(home.interstitialAd.shown);
	}
}
