/*
 * Camera listener for a PlaceDetailFragment map that clears the map's camera listener on the first
 * change, so it reacts once at most.
 */
package com.dalvifen.locator;

import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.model.CameraPosition;

class CameraChangeListener implements OnCameraChangeListener {
	final PlaceDetailFragment parent;
	
	CameraChangeListener(PlaceDetailFragment p)
	{
		parent = p;
	}
	
	@Override
		public void onCameraChange(CameraPosition position) {
			parent.googleMap.setOnCameraChangeListener(null);
		}
}
