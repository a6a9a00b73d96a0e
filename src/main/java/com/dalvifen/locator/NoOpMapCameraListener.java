/*
 * Camera-change listener for PlaceListFragment's map. showLocationMarker installs it so that
 * camera moves trigger nothing.
 */
package com.dalvifen.locator;

import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.model.CameraPosition;

class NoOpMapCameraListener implements OnCameraChangeListener {

	final PlaceListFragment parent;

	NoOpMapCameraListener(PlaceListFragment p) {
		parent = p;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
		// DO Nothing
	}

}
