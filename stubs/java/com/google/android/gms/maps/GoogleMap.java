/*
 * Stand-in for the Maps GoogleMap: keeps its markers, polylines, camera and listeners. The host's
 * part (getMarkers, getPolylines, click) lets a run see and tap them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.j;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public interface OnCameraChangeListener {
		void a(CameraPosition position);
	}

	public interface OnMarkerClickListener {
		boolean a(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private CameraPosition camera;
	private OnCameraChangeListener cameraListener;
	private g markerListener;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new j(options);
		markers.add(marker);
		return marker;
	}

	public Marker a(MarkerOptions options) {
		return addMarker(options);
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline line = new Polyline(options);
		polylines.add(line);
		return line;
	}

	/** Clears the markers and polylines. */
	public void a() {
		markers.clear();
		polylines.clear();
	}

	/** The stand-in draws no location layer. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void a(boolean enabled) {
		setMyLocationEnabled(enabled);
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.applyTo(camera);
		if (cameraListener != null) {
			cameraListener.a(camera);
		}
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void a(CameraUpdate update) {
		moveCamera(update);
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraListener = listener;
	}

	public void a(OnCameraChangeListener listener) {
		setOnCameraChangeListener(listener);
	}

	public void a(g listener) {
		markerListener = listener;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public List<Polyline> getPolylines() {
		return polylines;
	}

	/** A tap on one of the map's markers. */
	public boolean click(Marker marker) {
		return markerListener != null && markerListener.a((j) marker);
	}
}
