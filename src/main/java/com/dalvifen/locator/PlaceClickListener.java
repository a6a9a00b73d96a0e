/*
 * Opens a PlaceDetailFragment for the tapped row of the place list, passing the chosen place's id
 * under the key "placeid". Taps are ignored while the owning PlaceListFragment reports that it is
 * loading.
 */
package com.dalvifen.locator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.dalvifen.locator.places.NearbyPlace;

class PlaceClickListener implements AdapterView.OnItemClickListener {
    final PlaceResultsTask outer;

    PlaceClickListener(PlaceResultsTask task) {
        super();
        outer = task;
    }

    @Override
    /**
     * Listens for the click on list view items.
     */
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        String placeId;
        // While isLoading is true the tap does nothing, so no detail opens from a result set that
        // is still being fetched.
        if (!outer.parent.isLoading) {
            placeId = ((NearbyPlace) outer.parent.searchResult.getPlaces().get(position)).getPlaceId();

            // A non-empty filteredResult takes precedence over searchResult. Example: with 3
            // filtered places, tapping row 2 opens the third filtered place, not the third search
            // result.
            if (outer.parent.filteredResult.getPlaces() != null && outer.parent.filteredResult.getPlaces().size() > 0) {
                placeId = ((NearbyPlace) outer.parent.filteredResult.getPlaces().get(position)).getPlaceId();
            } else {
                placeId = ((NearbyPlace) outer.parent.searchResult.getPlaces().get(position)).getPlaceId();
            }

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
    }
}
