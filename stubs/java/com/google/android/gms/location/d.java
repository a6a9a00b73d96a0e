/*
 * Stand-in for Play services' LocationClient: connecting calls back on the main looper, and
 * location updates are handed on to Android's LocationManager (GPS and network providers).
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.c;

import java.util.HashMap;
import java.util.Map;

public class d {
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	final LocationManager locationManager;
	final c callbacks;
	private final Map<e, LocationListener> listeners = new HashMap<e, LocationListener>();
	private boolean connected, connecting;

	public d(Context context, c callbacks, com.google.android.gms.common.d failedListener) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callbacks = callbacks;
	}

	/** Connects, then calls back. */
	public void a() {
		connecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (connecting) {
					connecting = false;
					connected = true;
					callbacks.a(null);
				}
			}
		});
	}

	/** Disconnects and stops every update. */
	public void b() {
		connecting = false;
		connected = false;
		for (LocationListener listener : listeners.values()) {
			locationManager.removeUpdates(listener);
		}
		listeners.clear();
	}

	/** Whether it is connected. */
	public boolean c() {
		return connected;
	}

	/** Whether it is connecting. */
	public boolean d() {
		return connecting;
	}

	public void a(LocationRequest request, final e listener) {
		LocationListener platformListener = new LocationListener() {
			@Override
			public void onLocationChanged(android.location.Location location) {
				listener.a(location);
			}
		};
		listeners.put(listener, platformListener);
		for (String provider : PROVIDERS) {
			locationManager.requestLocationUpdates(provider, request.interval, 0, platformListener, Looper.getMainLooper());
		}
	}

	public void a(LocationRequest request, PendingIntent intent) {
		for (String provider : PROVIDERS) {
			locationManager.requestLocationUpdates(provider, request.interval, 0, intent);
		}
	}

	/** Stops the listener's updates. */
	public void a(e listener) {
		LocationListener platformListener = listeners.remove(listener);
		if (platformListener != null) {
			locationManager.removeUpdates(platformListener);
		}
	}
}
