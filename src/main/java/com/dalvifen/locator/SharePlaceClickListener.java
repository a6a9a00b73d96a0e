/*
 * On click, shares the fragment's placeInfo as it stands at that moment.
 */
package com.dalvifen.locator;

import android.view.View;

/**
 * event listener for share place button
 */
class SharePlaceClickListener implements View.OnClickListener {
    final PlaceDetailFragment fragment;

    SharePlaceClickListener(PlaceDetailFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {

		fragment.shareLocation(fragment.placeInfo);
	}
}
