/*
 * Listens to both the network and GPS providers through the platform LocationManager, asking for
 * updates every 5 seconds with no minimum distance. A Timer started in onCreate runs
 * ServiceStopTask every 3 seconds after a 1-second delay. That task stops the service once the
 * location preference is off, and onDestroy then removes the listener and cancels the timer.
 * isBetterLocation ranks a new fix against the current best one by age, accuracy and provider.
 */
package com.dalvifen.common.util.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LocationService extends Service
{
	public LocationManager locationManager;
	public LocationListener locationListener;
	public Location lastLocation=null;

	Intent broadcastIntent;
	int updateCount=0;
	TimerTask pollTask;
	Timer polltimer;
	HashMap values;
	Context context;

	public LocationService()
	{
		// The task is created once per instance and scheduled in onCreate, because a TimerTask can
		// be scheduled only once.
		pollTask = new ServiceStopTask(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		broadcastIntent = new Intent("Hello World");
		context=getApplicationContext();
		values = new HashMap();

		polltimer = new Timer();
		polltimer.scheduleAtFixedRate(pollTask, 1000, 3000);
	}

	@Override
	public void onStart(Intent intent, int startId)
	{ 
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// One listener serves every start, so onDestroy removes all the updates.
		if (locationListener == null)
		{
			locationListener = new LocationUpdateListener(this);
		}
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0,locationListener);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, locationListener);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not offered, so callers must start the service instead.
		return null;
	}

	// Decides whether a new fix should replace the current best one, by age, accuracy and provider.
	protected boolean isBetterLocation(Location location, Location currentBestLocation)
	{
		if (currentBestLocation == null)
		{
			return true;
		}

		// A gap of more than one minute either way settles the result alone; e.g. a fix 90000 ms
		// newer wins whatever its accuracy.
		long timeDelta = location.getTime() - currentBestLocation.getTime();
		boolean isSignificantlyNewer = timeDelta > 60000;
		boolean isSignificantlyOlder = timeDelta < -60000;
		boolean isNewer = timeDelta > 0;

		if (isSignificantlyNewer)
		{
			return true;

		}
		else if (isSignificantlyOlder)
		{
			return false;

		}
		// Accuracy is a radius in metres, so lower is better. The float difference is truncated,
		// e.g. 10.4 against 10.0 gives 0 and counts as equal.
		int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;

		boolean isFromSameProvider = stringsEqual(location.getProvider(), currentBestLocation.getProvider());
		if (isMoreAccurate)
		{
			return true;
		}
		else if (isNewer && !isLessAccurate)
		{
			return true;
		}
		else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
		{
			return true;
		}

		return false;
	}

	private boolean stringsEqual(String a, String b)
	{

		// Null-safe equality: two nulls are equal, and a null never equals a non-null.
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.v("STOP_SERVICE", "DONE");

		locationManager.removeUpdates(locationListener);
		polltimer.cancel();
	}
}
