/*
 * Ties the home screen's navigation drawer to the action bar and asks HomeScreenSlideActivity to
 * rebuild its options menu whenever the drawer finishes opening or closing.
 */
package com.dalvifen.locator;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class HomeDrawerToggle extends ActionBarDrawerToggle {
    final HomeScreenSlideActivity activity;

    /**
     * hostActivity, drawerLayout and the three resource ids go to ActionBarDrawerToggle, while
     * activity is kept separately for the menu refresh.
     */
    HomeDrawerToggle(HomeScreenSlideActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int init, int open, int close) {
        super(hostActivity, drawerLayout, init, open, close);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu(); // creates call to
        // onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu(); // creates call to
        // onPrepareOptionsMenu()
    }
}
