package com.dalvifen.locator;

import android.view.View;

/**
 * event listener on hide details button click, toggles the details view
 */
class HideDetailsClickListener implements View.OnClickListener {
    final PlaceDetailFragment fragment;

    HideDetailsClickListener(PlaceDetailFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		
		// Visible becomes GONE; any other state, GONE or INVISIBLE, becomes VISIBLE.
		if(fragment.detailsScroll.getVisibility()==View.VISIBLE)
			fragment.detailsScroll.setVisibility(View.GONE);
		else
			fragment.detailsScroll.setVisibility(View.VISIBLE);
	}

}
