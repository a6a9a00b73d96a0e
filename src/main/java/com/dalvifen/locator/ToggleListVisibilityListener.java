/*
 * Click listener that shows or hides the fragment's list holder, switching it to VISIBLE from
 * either GONE or INVISIBLE.
 */
package com.dalvifen.locator;

import android.view.View;

class ToggleListVisibilityListener implements View.OnClickListener{

	final PlaceListFragment parent;
	
	ToggleListVisibilityListener(PlaceListFragment p)
	{
		parent = p;
	}
	
	@Override
	public void onClick(View v) {
		if (parent.listHolder.getVisibility() == View.VISIBLE) {
			parent.listHolder.setVisibility(View.GONE);
		} else {
			parent.listHolder.setVisibility(View.VISIBLE);
		}
	}

}
