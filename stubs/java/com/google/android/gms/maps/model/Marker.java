/* Stand-in for the Maps Marker. */
package com.google.android.gms.maps.model;

public class Marker {
	final LatLng position;
	final String title, snippet;

	public Marker(MarkerOptions options) {
		position = options.position;
		title = options.title;
		snippet = options.snippet;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	/** The stand-in draws no info window. */
	public void showInfoWindow() {
	}
}
