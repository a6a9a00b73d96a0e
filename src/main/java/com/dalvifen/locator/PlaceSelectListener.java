/*
 * Handles a tap in the home drawer's place list. It closes the drawer, saves the chosen place key
 * in preferences, refreshes the drawer and then shows results for that position. An existing
 * PlaceListFragment is asked to search again; otherwise the back stack is cleared and a new
 * PlaceListFragment is built, with the activity's interval as its radius.
 */
package com.dalvifen.locator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.dalvifen.common.AppConstants;

class PlaceSelectListener implements AdapterView.OnItemClickListener {
    final HomeScreenSlideActivity activity;

    PlaceSelectListener(HomeScreenSlideActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    /**
     * This is the click listener for the items of the list view
     */
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        activity.toggleDrawer();

        // The titles are reloaded from the place_key array on each tap, and position indexes that
        // array, so it must have as many items as the drawer list.
        activity.drawerTitles = activity.getResources().getStringArray(R.array.place_key);
        activity.prefsEditor.putString(AppConstants.posKey, activity.drawerTitles[position]);
        activity.prefsEditor.commit();
        activity.drawerAdapter.notifyDataSetChanged();
        // From a detail screen, every back-stack entry is popped before the list replaces it.
        // popBackStack is asynchronous, so the count does not shrink while this loop queues one
        // pop per entry.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PlaceDetailFragment) {
            android.support.v4.app.FragmentManager manager = activity.getSupportFragmentManager();
            for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                manager.popBackStack();
            }
            Fragment frag = new PlaceListFragment();
            Bundle args = new Bundle();
            args.putInt("radius", activity.interval);
            args.putInt("position", position);
            frag.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, frag).commit();
        } else if (activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PlaceListFragment) {
            PlaceListFragment placeListFragment = (PlaceListFragment) activity.getSupportFragmentManager().findFragmentById(
                    R.id.content_frame);

            if (placeListFragment != null) {
                placeListFragment.searchNearby(position, activity.interval);
            }

        } else {
            // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so Back from the new
            // list does not return to an older screen.
            activity.getSupportFragmentManager().popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Fragment frag = new PlaceListFragment();
            Bundle args = new Bundle();
            args.putInt("radius", activity.interval);
            args.putInt("position", position);
            frag.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, frag).commit();
        }
    }
}
