/*
 * Loads a nearby-search response into PlaceListFragment and updates its list and map.
 * doInBackground passes the argument to a new nearbyResult and to the shared searchResult.
 * onPostExecute clears isLoading and sets noMorePages from the next-page token. It then either
 * replaces the adapter and markers or, when isAppending is set, adds the page's cards and markers.
 */
package com.dalvifen.locator;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalvifen.common.util.LogUtil;
import com.dalvifen.locator.adapter.ContentAdapter;
import com.dalvifen.locator.places.PlaceSearchResult;

class PlaceResultsTask extends AsyncTask<String, Void, Void> {
	final PlaceListFragment parent;
	
	PlaceResultsTask(PlaceListFragment p)
	{
		parent = p;
	}
	
	protected Void doInBackground(String... requestUrl) {
		try {

			// A fresh object per response, so nearbyResult holds just this page, which addMarkers
			// indexes from 0.
			parent.nearbyResult = new PlaceSearchResult();
			parent.nearbyResult.loadFromJson(requestUrl[0]);

			parent.searchResult.loadFromJson(requestUrl[0]);

		} catch (Exception e) {
			Log.d("Exception", e.toString());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		parent.isLoading = false;

		if (parent.progressBar.isShown())
			parent.progressBar.setVisibility(View.GONE);

		if (TextUtils.isEmpty(parent.nearbyResult.getNextPageToken()))
			parent.noMorePages = true;
		else
			parent.noMorePages = false;

		if (!parent.isAppending) {
			parent.map.clear();
			if (parent.nearbyResult.getPlaces().size() > 0) {
				parent.placeList.setVisibility(View.VISIBLE);

				parent.adapter = new ContentAdapter(parent.context, parent.nearbyResult);
				parent.addMarkers(0, parent.nearbyResult.getPlaces().size());
				parent.placeList.setAdapter(parent.adapter);
				parent.hasResults = true;
				parent.searchLayout.setVisibility(View.VISIBLE);
				// Clearing the field fires PlaceFilterWatcher when it is registered, which
				// rebuilds filteredResult from searchResult.
				parent.searchField.setText("");
				parent.errorText.setVisibility(View.GONE);
			} else {
				parent.errorText.setVisibility(View.VISIBLE);
				parent.searchLayout.setVisibility(View.GONE);
				parent.placeList.setVisibility(View.GONE);
			}
		} else {
			LogUtil.logError("placelist size ####"
					+ parent.nearbyResult.getPlaces().size());
			// The two values returned by addCards become addMarkers' start and end indices.
			final int[] range = parent.adapter.addCards(parent.nearbyResult);
			parent.addMarkers(range[0], range[1]);
		}

		parent.placeList.setOnItemClickListener(new PlaceClickListener(this));

		parent.map.setOnMarkerClickListener(new MarkerClickListener(this));
	}
}
