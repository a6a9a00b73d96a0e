/*
 * Stand-in for the support library's ActionBarDrawerToggle: the action bar's home item opens and
 * closes the drawer, and a() shows the drawer indicator.
 */
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class a implements DrawerLayout.DrawerListener {
	final Activity activity;
	final DrawerLayout drawerLayout;
	final int indicatorRes, openRes, closeRes;

	public a(Activity activity, DrawerLayout drawerLayout, int indicatorRes, int openRes, int closeRes) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.indicatorRes = indicatorRes;
		this.openRes = openRes;
		this.closeRes = closeRes;
	}

	/** The drawer has opened. */
	@Override
	public void a(View drawerView) {
		a();
	}

	/** The drawer has closed. */
	@Override
	public void b(View drawerView) {
		a();
	}

	/** Toggles the drawer when the item is the home item. */
	public boolean a(MenuItem item) {
		if (item == null || item.getItemId() != android.R.id.home) {
			return false;
		}
		if (drawerLayout.e(Gravity.LEFT)) {
			drawerLayout.d(Gravity.LEFT);
		} else {
			drawerLayout.c(Gravity.LEFT);
		}
		return true;
	}

	/** Syncs the home item's indicator and description with the drawer. */
	public void a() {
		ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.setHomeAsUpIndicator(indicatorRes);
			bar.setHomeActionContentDescription(drawerLayout.e(Gravity.LEFT) ? closeRes : openRes);
		}
	}
}
