/* Stand-in for the Maps marker under the name the marker-click listener takes. */
package com.google.android.gms.maps.model;

public class j extends Marker {

	public j(MarkerOptions options) {
		super(options);
	}
}
