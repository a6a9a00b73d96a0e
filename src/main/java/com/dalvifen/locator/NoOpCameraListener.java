/*
 * Camera-change listener for a PlaceDetailFragment map that ignores every event, so installing it
 * replaces any earlier listener with one that does nothing.
 */
package com.dalvifen.locator;

import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.model.CameraPosition;

class NoOpCameraListener implements OnCameraChangeListener{

	final PlaceDetailFragment parent;
	
	NoOpCameraListener(PlaceDetailFragment p)
	{
		parent = p;
	}
	
	@Override
	public void onCameraChange(CameraPosition position) {
		// Nothing to do
	}

}
