/* Stand-in for Play services' LocationRequest. */
package com.google.android.gms.location;

public class LocationRequest {
	long interval = 5000;
	long fastestInterval;
	int priority;

	public static LocationRequest a() {
		return new LocationRequest();
	}

	public LocationRequest a(long interval) {
		this.interval = interval;
		return this;
	}

	public LocationRequest b(long fastestInterval) {
		this.fastestInterval = fastestInterval;
		return this;
	}

	public LocationRequest a(int priority) {
		this.priority = priority;
		return this;
	}
}
