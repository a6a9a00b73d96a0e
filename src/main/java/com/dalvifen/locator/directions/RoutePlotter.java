/*
 * Holds what a route request uses: the map, origin, destination, travel mode, avoid options and
 * drawing style. requestRoute records the toll and highway flags, then starts a RouteTask with
 * this plotter. createPolyline draws a route's decoded points on the map with the given colour and
 * the current line width.
 */
package com.dalvifen.locator.directions;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class RoutePlotter {

	LatLng origin, destination;
	DirectionsParser routes;
	
	private GoogleMap mapView;
	RouteCallback callback;
	String mode, avoid;
	long transitTime;
	
	boolean avoidTolls, avoidHighways;
	
	int routeColor = Color.BLUE;
	int alternateColor = Color.CYAN;
	int highlightColor = Color.RED;
	private float lineWidth = 5.0f;
	
	ArrayList points = new ArrayList();
	
	Context context;
	
	public RoutePlotter(GoogleMap mapView, LatLng origin, LatLng destination, Context context){
		this.origin = origin;
		this.destination = destination;
		this.mapView = mapView;
		this.context = context;
	}
	
	public void requestRoute(boolean avoidTolls, boolean avoidHighways){
		
		this.avoidTolls = avoidTolls;
		this.avoidHighways = avoidHighways;
		
		new RouteTask(this).execute();
	}
	
	/**
	 * travelMode 0 is driving, 1 transit, 2 bicycling and 3 walking; any other value falls back to
	 * driving. transitTime is stored only for transit.
	 */
	public void setTravelMode(int travelMode, long transitTime, int avoidMode){
		
		switch(travelMode){
		
		case 0:
			this.mode = "driving";
			break;
		
		case 1:
			this.mode = "transit";
			this.transitTime = transitTime;
			break;
			
		case 2:
			this.mode = "bicycling";
			break;
			
		case 3:
			this.mode = "walking";
			break;
			
		default:
			this.mode = "driving";
		}
		
		// Only 0 and 1 set avoid; any other value leaves the previous setting, which is null if it
		// was never set.
		switch(avoidMode){
		
		case 0:
			this.avoid = "tolls";
			break;
			
		case 1:
			this.avoid = "highways";
			break;
		}
	}
	
	public void setColor(int normal, int alternate, int highlight){
		
		this.routeColor = normal;
		this.alternateColor = alternate;
		this.highlightColor = highlight;
		
		
	}
	
	public void setLineWidth(float width){
		this.lineWidth = width;
	}
	
	/**
	 * lineWidth is read at call time, so setLineWidth changes only lines drawn afterwards; the
	 * returned Polyline is already on the map.
	 */
	Polyline createPolyline(Route r, int color){
		
		Polyline line = mapView.addPolyline(new PolylineOptions().addAll(r.getPoints()).color(color).width(lineWidth));
		
		return line;
	}
}
