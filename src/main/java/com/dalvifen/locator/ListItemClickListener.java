/*
 * Opens a PhotoPreviewFragment over content_frame for the tapped item and adds it to the back
 * stack, so Back returns to the place details.
 */
package com.dalvifen.locator;

import android.view.View;

import com.dalvifen.common.UiHelper;

class ListItemClickListener implements View.OnClickListener {
		final PlaceDetailFragment parent;
		
		ListItemClickListener(PlaceDetailFragment p)
		{
			parent = p;
		}
		
		@Override
		public void onClick(View v) {
			// The photo index comes from the view's tag, parsed with 0 as the default argument.
			int index = UiHelper.parseIntOrDefault(v.getTag()
					.toString(), 0);
			PhotoPreviewFragment photoFragment = new PhotoPreviewFragment(
					index, parent.place.getPhotos(), parent.place.getName());
			parent.getFragmentManager().beginTransaction().add(R.id.content_frame, photoFragment)
					.addToBackStack(PhotoPreviewFragment.class.getCanonicalName()).commit();
		}
	}
