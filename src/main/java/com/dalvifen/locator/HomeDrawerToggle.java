package com.dalvifen.locator;

import android.app.Activity;
import android.support.v4.app.a;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Passes the host activity, drawer layout and three ints to the superclass and keeps the home
 * activity for menu refreshes.
 */
class HomeDrawerToggle extends a {
    final HomeScreenSlideActivity activity;

    HomeDrawerToggle(HomeScreenSlideActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int init, int open, int close) {
        super(hostActivity, drawerLayout, init, open, close);
        this.activity = activity;
    }

    @Override
    public void b(View drawerView) {
        // Each override calls the superclass first, then invalidates the options menu.
        super.b(drawerView);
        activity.invalidateOptionsMenu(); // creates call to
        // onPrepareOptionsMenu()
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        activity.invalidateOptionsMenu(); // creates call to
        // onPrepareOptionsMenu()
    }
}
