package com.dalvifen.locator;

import android.os.AsyncTask;
import android.util.Log;

import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.LogUtil;

import org.json.JSONObject;

class PlaceDetailsTask extends AsyncTask<String, Void, String> {
	final PlaceDetailFragment parent;
	String response = null;
	String originalUrl;
	
	PlaceDetailsTask(PlaceDetailFragment p)
	{
		parent = p;
	}
	
	/**
	 * response stays null if the download throws. The JSON parse in onPostExecute then fails, and
	 * the result is passed on anyway.
	 */
	protected String doInBackground(String... requestUrl) {

		// kept so the request can be retried with another key
		originalUrl = requestUrl[0];

		try {

			response = parent.downloadUrl(requestUrl[0]);

		} catch (Exception e) {
			Log.d("Background Task", e.toString());
		}

		return response;
	}

	@Override
	protected void onPostExecute(String result) {

		try {
			JSONObject json = new JSONObject(result);
			if (json.has("status")) {
				// Over quota: rotate the key index and start a new task with the URL on the new key.
				// Returning keeps this response from going on to LocationUpdateTask.
				if (json.optString("status").equals("OVER_QUERY_LIMIT")) {
					UiHelper.rotateKeyIndex();
					LogUtil.logError("URL CHANGED ********");
					PlaceDetailsTask task = new PlaceDetailsTask(parent);
					task.execute(UiHelper.withCurrentKey(originalUrl));
					return;
				}
			}

		} catch (Exception e) {
			LogUtil.logError("" + e.getMessage());
		}

		// Any other status, and any body that fails to parse, still goes on to LocationUpdateTask.
		LocationUpdateTask nearPlacesTask = new LocationUpdateTask(parent);
		Log.e("map", "res==" + result);
		nearPlacesTask.execute(result);
	}
}
