package com.dalvifen.locator;

import android.view.View;

/**
 * event listener on hide details button click, toggles the details view
 */
class HideDetailsClickListener implements View.OnClickListener {
    final PlaceDetailFragment instanceRes;

    HideDetailsClickListener(PlaceDetailFragment fragment) {
        this.instanceRes = fragment;
    }

	@Override
	public void onClick(View v) {
		
		// Visible becomes GONE; any other state, GONE or INVISIBLE, becomes VISIBLE.
		if(instanceRes.detailsScroll.getVisibility()==View.VISIBLE)
			instanceRes.detailsScroll.setVisibility(View.GONE);
		else
			instanceRes.detailsScroll.setVisibility(View.VISIBLE);
	}

}
