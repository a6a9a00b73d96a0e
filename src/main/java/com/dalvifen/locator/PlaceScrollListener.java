/*
 * Loads the next page of nearby places when the list is scrolled to its end. It rebuilds the
 * search request the same way searchNearby does and adds the page token from the latest response.
 * It then marks the fragment as loading and appending before starting the task.
 */
package com.dalvifen.locator;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.dalvifen.common.AppConstants;

class PlaceScrollListener implements AbsListView.OnScrollListener {

	final PlaceListFragment parent;
	
	PlaceScrollListener(PlaceListFragment p)
	{
		parent = p;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Example: first 12, 8 visible and 20 in total gives 20 == 20. An empty list also matches
		// (0 + 0 == 0), which the hasResults check stops.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& !parent.isLoading && !parent.noMorePages) {
			if (!parent.hasResults) {
			} else {

				parent.isAppending = true;
				// Set before the task starts, so further scroll callbacks don't send the same page
				// request twice.
				parent.isLoading = true;

				parent.progressBar.setVisibility(View.VISIBLE);

				StringBuilder placesSearchStr = new StringBuilder(
						AppConstants.apiBaseUrl + "place/nearbysearch/json?");

				placesSearchStr.append("location=" + AppConstants.latitude + ","
						+ AppConstants.longitude);

				if (AppConstants.prefs.getBoolean(
						AppConstants.showDataInRadiusKey, false)) {
					placesSearchStr.append("&radius=" + AppConstants.prefs
							.getString(AppConstants.radiusKey, "5000"));
				} else {
					placesSearchStr.append("&rankby=distance");
				}

				placesSearchStr.append("&types=" + parent.placeType);
				placesSearchStr.append("&key=" + AppConstants.apiKeys[AppConstants.keyIndex]);
				placesSearchStr
						.append("&pagetoken="
								+ parent.nearbyResult.getNextPageToken());
				Log.e("map", "req==" + placesSearchStr.toString());

				NearbySearchTask placeSearchTask = new NearbySearchTask(
						parent);
				placeSearchTask.execute(placesSearchStr.toString());

			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
