/*
 * Click listener that forwards every click to its PlaceDetailFragment's showComments(), whichever
 * view was clicked.
 */
package com.dalvifen.locator;

import android.view.View;

class ParentButtonClickListener implements View.OnClickListener {

	final PlaceDetailFragment parent;
	
	ParentButtonClickListener(PlaceDetailFragment parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.showComments();
	}

}
