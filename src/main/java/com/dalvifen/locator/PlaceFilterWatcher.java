/*
 * Filters the place list as the search text changes. After each edit it copies the places in
 * searchResult whose name or vicinity contains the text into filteredResult and shows them through
 * the adapter. When none match, the list is swapped for the no-records message.
 */
package com.dalvifen.locator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PlaceFilterWatcher implements TextWatcher {

	final PlaceListFragment parent;
	
	PlaceFilterWatcher(PlaceListFragment p)
	{
		parent = p;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Nothing to filter until a search has produced results.
		if (parent.searchResult == null || parent.searchResult.getPlaces() == null)
			return;

		parent.filteredResult.getPlaces().clear();

		for (int i = 0; i < parent.searchResult.getPlaces().size(); i++) {
			// Case-insensitive match on trimmed text: " Caf " is tested as "caf", which matches
			// "Cafe Luna". An empty query matches every place.
			if (parent.searchResult.getPlaces().get(i).getName().trim()
					.toLowerCase()
					.contains(s.toString().toLowerCase().trim())
					|| parent.searchResult.getPlaces().get(i).getVicinity()
							.trim().toLowerCase()
							.contains(s.toString().toLowerCase().trim())) {
				parent.filteredResult.getPlaces().add(
						parent.searchResult.getPlaces().get(i));
			}

		}

		parent.filteredResult.getPlaces().trimToSize();

		parent.adapter.setCards(parent.filteredResult);
		parent.adapter.notifyDataSetChanged();

		if (parent.filteredResult.getPlaces().size() == 0) {
			parent.errorText.setVisibility(View.VISIBLE);
			parent.placeList.setVisibility(View.GONE);
		} else {
			parent.errorText.setVisibility(View.GONE);
			parent.placeList.setVisibility(View.VISIBLE);
		}
	}
}
