package com.dalvifen.locator;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalvifen.common.UiHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.dalvifen.locator.places.NearbyPlace;

/**
 * Opens the detail screen for a tapped map marker, always reading the unfiltered search results.
 */
class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final PlaceResultsTask outer;

    MarkerClickListener(PlaceResultsTask task) {
        super();
        outer = task;
    }

    @Override
    /**
     * Click listener of the markers on the available location on the map
     */
    public boolean onMarkerClick(Marker marker) {
        // Markers with no value, or one containing "null", open nothing; otherwise the value is
        // parsed as a searchResult index, with 0 as fallback.
        if (marker.getSnippet() != null && !marker.getSnippet().contains("null")) {
            String placeId = ((NearbyPlace) outer.parent.searchResult.getPlaces().get(UiHelper.parseIntOrDefault(marker.getSnippet(), 0))).getPlaceId();
            /**
             * Creating the instance of PlaceDetailFragment
            */
            Fragment fragment = new PlaceDetailFragment();
            Bundle args = new Bundle();
            args.putString("placeid", placeId);
            fragment.setArguments(args);
            /**
             * Getting reference to the FragmentManager
            */
            android.support.v4.app.FragmentManager manager = outer.parent.getFragmentManager();
            /**
             * Adding the fragment in a new fragment transaction
            */
            manager.beginTransaction().add(R.id.content_frame, fragment).addToBackStack(PlaceDetailFragment.class.getCanonicalName()).commit();
        }
        // Always returns true, including for skipped markers.
        return true;
    }
}
