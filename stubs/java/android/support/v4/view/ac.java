/* Stand-in for the support library's MenuItemCompat. */
package android.support.v4.view;

import android.view.MenuItem;

public class ac {

	public static void a(MenuItem item, int showAsAction) {
		item.setShowAsAction(showAsAction);
	}
}
