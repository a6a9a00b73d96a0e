/*
 * Builds a Directions request from the plotter's origin, destination, mode and avoid values and
 * the current Places key. It downloads the request off the main thread and wraps the body in a
 * DirectionsParser. Back on the main thread it stores the parser in plotter.routes, draws each
 * route in routeColor, then tells the callback if one is set.
 */
package com.dalvifen.locator.directions;

import android.os.AsyncTask;
import android.util.Log;

import com.dalvifen.common.AppConstants;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the Directions service for the plotter's route, then draws each route found.
 */
class RouteTask extends AsyncTask<Void, Void, DirectionsParser> {
	final RoutePlotter plotter;

	RouteTask(RoutePlotter plotter) {
		this.plotter = plotter;
	}

	@Override
	protected DirectionsParser doInBackground(Void... params) {
		String url = AppConstants.apiBaseUrl + "directions/json?origin=" + plotter.origin.latitude + ","
				+ plotter.origin.longitude + "&destination=" + plotter.destination.latitude + ","
				+ plotter.destination.longitude + "&mode=" + plotter.mode + "&avoid=" + plotter.avoid
				+ "&key=" + AppConstants.apiKeys[AppConstants.keyIndex];
		String json = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
				// The "\A" delimiter makes the whole stream one token, so next() returns the
				// entire body.
				json = scanner.useDelimiter("\\A").next();
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		}
		// A failed download leaves json null, and it still goes to DirectionsParser.
		return new DirectionsParser(json);
	}

	@Override
	protected void onPostExecute(DirectionsParser parser) {
		plotter.routes = parser;
		for (Object route : parser.getRoutes()) {
			plotter.createPolyline((Route) route, plotter.routeColor);
		}
		if (plotter.callback != null) {
			plotter.callback.onRouteReady(parser);
		}
	}
}
