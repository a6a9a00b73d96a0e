package com.dalvifen.locator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvifen.common.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.places.PlacesServer;

/**
 * Runs the app against the Places stand-in on 127.0.0.1, with helpers to wait for its background
 * work, report a fix from the device and act as its user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	static final double LAT = 51.3811, LNG = -2.3590;
	PlacesServer places;

	@Before
	public void startPlaces() throws Exception {
		places = new PlacesServer(0);
		AppConstants.apiBaseUrl = places.baseUrl();
		AppConstants.keyIndex = 0;
		AppConstants.latitude = 0;
		AppConstants.longitude = 0;
	}

	@After
	public void stopPlaces() {
		places.stop();
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the screen draw its frames for a second, as the drawer's slide needs. */
	static void frames(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			decor.draw(canvas);
		}
	}

	/** The home screen, as Splash opens it, once its location client has connected. */
	static HomeScreenSlideActivity home() {
		HomeScreenSlideActivity home = Robolectric.buildActivity(HomeScreenSlideActivity.class).setup().get();
		idle();
		return home;
	}

	/** The device reports a GPS fix. */
	static void reportFix(double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
		idle();
	}

	/** After a fix, the user opens the drawer, picks a category and the list loads. */
	static PlaceListFragment search(HomeScreenSlideActivity home, String type) throws InterruptedException {
		reportFix(LAT, LNG);
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		if (drawer.getVisibility() != View.VISIBLE) {
			shadowOf(home).clickMenuItem(android.R.id.home);
			frames(home);
		}
		int position = Arrays.asList(home.getResources().getStringArray(R.array.place_key)).indexOf(type);
		drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, 0);
		PlaceListFragment list = (PlaceListFragment) top(home);
		until(() -> list.progressBar.getVisibility() == View.GONE);
		return list;
	}

	/** The fragment on top in content_frame. */
	static Fragment top(HomeScreenSlideActivity home) {
		return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** The view of the fragment on top in content_frame. */
	static View topView(HomeScreenSlideActivity home) {
		ViewGroup frame = (ViewGroup) home.findViewById(R.id.content_frame);
		return frame.getChildAt(frame.getChildCount() - 1);
	}

	/** The texts of a list's row, joined by " | ". */
	static String row(ListView list, int position) {
		StringBuilder text = new StringBuilder();
		collect(list.getAdapter().getView(position, null, list), text);
		return text.toString();
	}

	static String texts(View view) {
		StringBuilder text = new StringBuilder();
		collect(view, text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(text.length() > 0 ? " | " : "").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
