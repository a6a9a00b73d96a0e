/*
 * Stand-in for appcompat's ActionBarActivity: a support FragmentActivity that keeps the platform's
 * action bar, whose title view the app styles.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}
