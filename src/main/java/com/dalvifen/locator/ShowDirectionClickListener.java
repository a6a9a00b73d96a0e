package com.dalvifen.locator;

import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.dalvifen.common.AppConstants;

/**
 * event listener for show direction button click
 */
class ShowDirectionClickListener implements View.OnClickListener {
    final PlaceDetailFragment instanceRes;

    ShowDirectionClickListener(PlaceDetailFragment fragment) {
        this.instanceRes = fragment;
    }


	@Override
	public void onClick(View v) {
		try {
			// The origin is the last fix, the destination
			// from the place's parsed coordinates. Any exception leaves the details panel open.
			instanceRes.drawRoute(new LatLng(AppConstants.latitude,
					AppConstants.longitude), new LatLng(
					Double.parseDouble(instanceRes.place.getLatitude()),
					Double.parseDouble(instanceRes.place.getLongitude())),
					instanceRes.place.getName());

			// Hides the details so the drawn route is visible.
			instanceRes.detailsScroll.setVisibility(View.GONE);
		} catch (Exception e) {
			Log.d("Exception", e.toString());
		}

	}
}
