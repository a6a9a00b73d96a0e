/*
 * Callback that is handed a DirectionsParser holding parsed routes.
 */
package com.dalvifen.locator.directions;

public interface RouteCallback {

	public void onRouteReady(DirectionsParser routes);
}
