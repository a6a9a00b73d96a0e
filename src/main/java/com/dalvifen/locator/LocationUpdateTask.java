package com.dalvifen.locator;

import android.os.AsyncTask;
import android.util.Log;

class LocationUpdateTask extends AsyncTask<String, Void, Void> {
	final PlaceDetailFragment parent;
	
	LocationUpdateTask(PlaceDetailFragment p)
	{
		parent = p;
	}
	
	/**
	 * The single argument is the JSON response text, not a URL. Load failures are only logged.
	 */
	protected Void doInBackground(String... requestUrl) {

		try {

			parent.place.loadFromJson(requestUrl[0]);

		} catch (Exception e) {
			Log.d("Exception", e.toString());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		parent.bindDetails(parent.rootView);
		
		// Coordinates are stored as strings, and parseDouble throws on text that is not a number,
		// as when the details failed to load: such a place gets no marker.
		try {
			parent.addMarkerAt(Double.parseDouble(parent.place.getLatitude()), Double
					.parseDouble(parent.place.getLongitude()), parent.place
					.getName(), parent.place.getFormattedAddress());
		} catch (NumberFormatException e) {
			Log.d("Exception", e.toString());
		}
	}

}
