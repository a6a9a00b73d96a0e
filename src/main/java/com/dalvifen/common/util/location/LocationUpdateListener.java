package com.dalvifen.common.util.location;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps each fix that isBetterLocation prefers as the service's lastLocation, counts it and
 * broadcasts it.
 */
class LocationUpdateListener implements LocationListener {
	final LocationService service;

	LocationUpdateListener(LocationService service) {
		this.service = service;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (service.isBetterLocation(location, service.lastLocation)) {
			service.lastLocation = location;
			service.updateCount++;
			service.broadcastIntent.putExtra("location", location);
			service.context.sendBroadcast(service.broadcastIntent);
		}
	}
}
