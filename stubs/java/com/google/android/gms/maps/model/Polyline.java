/* Stand-in for the Maps Polyline. */
package com.google.android.gms.maps.model;

import java.util.List;

public class Polyline {
	final List<LatLng> points;
	final int color;
	final float width;

	public Polyline(PolylineOptions options) {
		points = options.points;
		color = options.color;
		width = options.width;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public int getColor() {
		return color;
	}

	public float getWidth() {
		return width;
	}
}
