package com.dalvifen.common.util.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

/**
 * Receives the fixes that BackgroundLocationService asked for and hands each one to the running
 * service through its LocalBinder.
 */
public class LocationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Location location = (Location) intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
		IBinder binder = peekService(context, new Intent(context, BackgroundLocationService.class));
		if (location != null && binder instanceof LocalBinder) {
			((LocalBinder) binder).service.onLocationChanged(location);
		}
	}
}
