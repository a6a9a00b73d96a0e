package com.dalvifen.locator;

import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.dalvifen.common.AppConstants;

/**
 * event listener for show direction button click
 */
class ShowDirectionClickListener implements View.OnClickListener {
    final PlaceDetailFragment fragment;

    ShowDirectionClickListener(PlaceDetailFragment fragment) {
        this.fragment = fragment;
    }


	@Override
	public void onClick(View v) {
		try {
			// The origin is the last fix, the destination
			// from the place's parsed coordinates. Any exception leaves the details panel open.
			fragment.drawRoute(new LatLng(AppConstants.latitude,
					AppConstants.longitude), new LatLng(
					Double.parseDouble(fragment.place.getLatitude()),
					Double.parseDouble(fragment.place.getLongitude())),
					fragment.place.getName());

			// Hides the details so the drawn route is visible.
			fragment.detailsScroll.setVisibility(View.GONE);
		} catch (Exception e) {
			Log.d("Exception", e.toString());
		}

	}
}
