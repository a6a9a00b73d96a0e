/*
 * Robolectric tests of LocationService and BackgroundLocationService. They cover the rule for
 * choosing a fix, the stop once tracking is turned off in AppConstants.prefs, the release of
 * listeners and timer on destroy, and the appending of fixes to location.txt. The RunningServices
 * shadow replaces peekService, so LocationReceiver reaches whatever binder the test stored there.
 */
package com.dalvifen.common.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import com.dalvifen.common.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationServicesTest.RunningServices.class)
public class LocationServicesTest {

	/** The platform's record of running services, which Robolectric leaves out of peekService. */
	@Implements(BroadcastReceiver.class)
	public static class RunningServices extends ShadowBroadcastReceiver {
		/**
		 * Static, so it outlives a single test; while it is null, peekService returns null and
		 * LocationReceiver drops the fix.
		 */
		static IBinder binder;

		@Implementation
		protected IBinder peekService(Context context, Intent service) {
			return binder;
		}
	}

	/**
	 * Accuracy is in metres and time in milliseconds; the time is what the age comparisons use.
	 */
	static Location fix(String provider, double lat, double lng, float accuracy, long time) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setAccuracy(accuracy);
		location.setTime(time);
		return location;
	}

	static ShadowLocationManager locationManager() {
		return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
	}

	@Test
	public void locationServiceKeepsTheBetterFixAndStopsOnceTrackingIsOff() throws Exception {
		// Tracking is switched on before startCommand so the service starts listening.
		AppConstants.prefs.edit().putBoolean(AppConstants.prefEnableLocKey, true).commit();
		LocationService service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).get();
		Location first = fix(LocationManager.NETWORK_PROVIDER, 51.38, -2.36, 50, 100000);
		locationManager().simulateLocation(first);
		// This GPS fix is 10 s newer but 350 m less accurate, so it is expected to be rejected.
		locationManager().simulateLocation(fix(LocationManager.GPS_PROVIDER, 51.39, -2.37, 400, 110000));
		// Delivers the queued location callbacks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(first.getLatitude(), service.lastLocation.getLatitude(), 0);
		assertEquals(1, service.updateCount);

		AppConstants.prefs.edit().putBoolean(AppConstants.prefEnableLocKey, false).commit();
		// The stop does not follow the pref change at once, so the test polls for up to 50 × 100
		// ms = 5 s.
		for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(100);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void aDestroyedLocationServiceLetsGoOfEveryListenerAndItsTimer() throws Exception {
		AppConstants.prefs.edit().putBoolean(AppConstants.prefEnableLocKey, true).commit();
		// After destroy, a fix must not be counted, and turning tracking off must not lead to
		// stopSelf, which shows the listeners and timer were released.
		LocationService service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).startCommand(0, 2).destroy().get();
		locationManager().simulateLocation(fix(LocationManager.GPS_PROVIDER, 51.38, -2.36, 10, 100000));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, service.updateCount);

		AppConstants.prefs.edit().putBoolean(AppConstants.prefEnableLocKey, false).commit();
		Thread.sleep(1500);
		assertFalse(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void backgroundServiceAppendsEachFixToLocationTxt() throws Exception {
		BackgroundLocationService service = Robolectric.buildService(BackgroundLocationService.class).create().startCommand(0, 1).get();
		// The shadow's peekService now returns this binder, so the receiver forwards the fix.
		RunningServices.binder = service.onBind(null);
		shadowOf(Looper.getMainLooper()).idle();
		locationManager().simulateLocation(fix(LocationManager.GPS_PROVIDER, 51.5, -0.12, 10, 1000));
		shadowOf(Looper.getMainLooper()).idle();
		File file = new File(service.getFilesDir(), "location.txt");
		// One line per fix, written as latitude,longitude.
		assertEquals("51.5,-0.12", Files.readAllLines(file.toPath()).get(0));
	}

	@Test
	public void isBetterLocationWeighsAgeAccuracyAndProvider() {
		// No lifecycle is needed, since isBetterLocation only compares the two fixes.
		LocationService service = new LocationService();
		Location best = fix("gps", 0, 0, 40, 100000);
		assertTrue(service.isBetterLocation(best, null));
		// Newer by 60001 ms wins whatever its accuracy, while the next case, older by 60001 ms,
		// loses even at 1 m.
		assertTrue(service.isBetterLocation(fix("network", 0, 0, 900, 160001), best));
		assertFalse(service.isBetterLocation(fix("gps", 0, 0, 1, 39999), best));
		assertTrue(service.isBetterLocation(fix("network", 0, 0, 10, 90000), best));
		assertFalse(service.isBetterLocation(fix("gps", 0, 0, 40, 90000), best));
		assertTrue(service.isBetterLocation(fix("network", 0, 0, 40, 130000), best));
		assertTrue(service.isBetterLocation(fix("gps", 0, 0, 240, 130000), best));
		// Newer and 200 m less accurate passes only from the same provider, and 210 m less
		// accurate fails even from GPS.
		assertFalse(service.isBetterLocation(fix("network", 0, 0, 240, 130000), best));
		assertFalse(service.isBetterLocation(fix("gps", 0, 0, 250, 130000), best));
		assertTrue(service.isBetterLocation(fix("gps", 0, 0, 40.5f, 130000), best));
	}
}
