/*
 * Shows nearby places of one type as a list and as markers on a map. searchNearby resets the
 * results and flags, builds a nearby-search request from AppConstants and starts a
 * NearbySearchTask. Helper classes read and write this fragment's package-private fields:
 * PlaceResultsTask fills or extends the list and markers, PlaceScrollListener requests further
 * pages, and PlaceFilterWatcher filters searchResult into filteredResult. The flags below are
 * therefore state shared between them.
 */
package com.dalvifen.locator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.locator.adapter.ContentAdapter;
import com.dalvifen.locator.places.PlaceSearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlaceListFragment extends Fragment implements OnMarkerClickListener {

	ListView placeList = null;
	ProgressBar progressBar = null;
	TextView errorText = null;
	ContentAdapter adapter = null;
	Context context = null;
	ImageView hideButton = null;
	EditText searchField;
	LinearLayout searchLayout = null, listHolder;
	MapView mapView;
	/**
	 * isAppending makes PlaceResultsTask extend the results instead of replacing them, and
	 * isLoading blocks page requests while one is running. noMorePages follows a missing next-page
	 * token, and hasResults allows paging once a first page with places has arrived.
	 */
	boolean placesLoaded = false, isAppending = false, isLoading = false,
			noMorePages = false, hasResults = false;
	String placeKeys[], placeNames[], placeType = "";
	int selectedPosition = 0, radius = 5000;

	/**
	 * nearbyResult holds only the latest page, because PlaceResultsTask replaces it on each
	 * response. searchResult is kept across pages for filtering, and filteredResult holds the
	 * filter's output.
	 */
	PlaceSearchResult nearbyResult = null, searchResult = null,
			filteredResult = null;
	/**
	 * One watcher instance is kept so that onPause removes the same object onResume added.
	 */
	TextWatcher filterWatcher = new PlaceFilterWatcher(this);

	GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_list_place, container,
				false);

		context = getActivity().getApplicationContext();

		placeKeys = getResources().getStringArray(R.array.place_key);
		placeNames = getResources().getStringArray(R.array.place_name);

		searchField = (EditText) view.findViewById(R.id.edCategorySearch);
		errorText = (TextView) view.findViewById(R.id.txtErrorNoRecordFound);
		placeList = (ListView) view.findViewById(R.id.lstPlaces);
		listHolder = (LinearLayout) view.findViewById(R.id.llListHolder);
		FontUtils.applyFontToTextView(errorText, context,
				"Roboto-Regular.ttf");
		searchLayout = (LinearLayout) view.findViewById(R.id.llSearch);
		hideButton = (ImageView) view.findViewById(R.id.btnLocatioinHide);
		progressBar = (ProgressBar) view.findViewById(R.id.prgLstPlaces);
		progressBar.setVisibility(View.GONE);

		placeList.setOnScrollListener(new PlaceScrollListener(this));
		mapView = (MapView) view.findViewById(R.id.mapPlace);
		mapView.onCreate(savedInstanceState);
		mapView.onResume();

		// Initialises the Maps classes before showLocationMarker below uses CameraUpdateFactory.
		MapsInitializer.initialize(getActivity());

		map = mapView.getMap();
		map.setMyLocationEnabled(true);

		// A value of exactly 0.0 in either coordinate is treated as no known location, so no
		// marker is placed and the camera does not move.
		if (AppConstants.latitude != 0.0
				&& AppConstants.longitude != 0.0) {
			showLocationMarker(AppConstants.latitude,
					AppConstants.longitude, true);
		}

		// Arguments start a search immediately: "position" indexes placeKeys, and "radius" (0 if
		// absent, as Bundle.getInt returns) is passed as the radius argument.
		if (getArguments() != null) {
			if (getArguments().containsKey("position")) {
				int type = getArguments().getInt("radius");
				searchNearby(getArguments().getInt("position"), type);
			}

		}

		((ImageView) view.findViewById(R.id.btnLocatioinHide))
				.setOnClickListener(new ToggleListVisibilityListener(this));
		return view;
	}

	/**
	 * Starts a fresh search for placeKeys[position], so position must be a valid index into that
	 * array. Depending on a preference, the URL uses the stored location with either a radius from
	 * prefs (default "5000") or rankby=distance, plus the key at AppConstants.keyIndex.
	 */
	public void searchNearby(int position, int radius) {

		hideButton.setVisibility(View.VISIBLE);
		listHolder.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.GONE);
		// New result objects and isAppending false make the next PlaceResultsTask replace the list
		// rather than append to it. hasResults false blocks scroll paging until a page with places
		// arrives.
		nearbyResult = new PlaceSearchResult();
		searchResult = new PlaceSearchResult();
		filteredResult = new PlaceSearchResult();

		isAppending = false;
		hasResults = false;
		selectedPosition = position;

		this.radius = radius;
		placeType = placeKeys[selectedPosition];

		StringBuilder placesSearchStr = new StringBuilder(
				AppConstants.apiBaseUrl + "place/nearbysearch/json?");

		placesSearchStr.append("location=" + AppConstants.latitude + ","
				+ AppConstants.longitude);

		if (AppConstants.prefs.getBoolean(AppConstants.showDataInRadiusKey,
				false)) {
			placesSearchStr.append("&radius="
					+ AppConstants.prefs.getString(AppConstants.radiusKey,
							"5000"));
		} else {
			placesSearchStr.append("&rankby=distance");
		}

		placesSearchStr.append("&types=" + placeType);
		placesSearchStr.append("&key=" + AppConstants.apiKeys[AppConstants.keyIndex]);

		Log.e("map", "req==" + placesSearchStr.toString());

		NearbySearchTask placeSearchTask = new NearbySearchTask(this);
		placeSearchTask.execute(placesSearchStr.toString());
	}

	// download json from provided URL
	String downloadUrl(String strUrl) throws IOException {

		// Stays "" unless the whole body is read. Any exception inside the try is logged and
		// swallowed, so callers get "" on failure, while an IOException thrown by close() in
		// finally still propagates.
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;

		try {
			final URL url = new URL(strUrl);
			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();

			// Connecting to url
			urlConnection.connect();
			// Reading data from url
			iStream = urlConnection.getInputStream();
			BufferedReader brReader = new BufferedReader(
					new InputStreamReader(iStream));

			StringBuffer sBuffer = new StringBuffer();

			String line = "";

			// Lines are joined without separators. Newlines in JSON are only whitespace, so
			// parsing is unaffected.
			while ((line = brReader.readLine()) != null) {
				sBuffer.append(line);
			}

			data = sBuffer.toString();
			brReader.close();
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		return data;
	}

	/** A method for place marker to google map */
	public void addMarkers(int startIndex, int endIndex) {
		// i is the overall position written into the snippet, and j indexes nearbyResult, which
		// holds only the latest page. For the range 20 to 40, the markers read places 0 to 19 and
		// get snippets "20" to "39". The range must be no longer than nearbyResult's place list. A
		// non-numeric coordinate throws NumberFormatException out of this method.
		int j = 0;
		for (int i = startIndex; i < endIndex; i++, j++) {
			final MarkerOptions markerOptions = new MarkerOptions();

			final double lat = Double.parseDouble(nearbyResult.getPlaces()
					.get(j).getLatitude());
			final double lng = Double.parseDouble(nearbyResult.getPlaces()
					.get(j).getLongitude());

			final String placeName = nearbyResult.getPlaces().get(j).getName();
			final String vicinity = nearbyResult.getPlaces().get(j)
					.getVicinity();
			markerOptions.position(new LatLng(lat, lng));
			markerOptions.title(placeName + " : " + vicinity);
			markerOptions.snippet(i + "");
			map.addMarker(markerOptions);
		}
	}

	/** A method for location marker to google map */
	public void showLocationMarker(double latitude, double longitude,
			boolean updateCamera) {
		// updateCamera only decides whether existing markers are cleared first; the camera moves
		// to zoom 15 either way.
		if (updateCamera)
			map.clear();
		map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
		final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,
				longitude), 15);

		map.moveCamera(cameraUpdate);
		map.setMyLocationEnabled(true);
		map.setOnCameraChangeListener(new NoOpMapCameraListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removed here and added back in onResume(), so the pair always leaves exactly one watcher
		// registered.
		searchField.removeTextChangedListener(filterWatcher);
	}

	@Override
	public void onResume() {
		super.onResume();
		searchField.addTextChangedListener(filterWatcher);
	}


	/**
	 * Returning false lets the map run its default marker-click behaviour.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		UiHelper.trackScreen(getActivity(), "Location List");
	}
}
