/*
 * Stand-in for the support library's ActionBarActivity: f() gives the fragment manager, g() the
 * platform action bar, and Back pops the fragment back stack.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.aa;

public class f extends Activity {

	/** The platform action bar under the names the app calls. */
	public static class Bar {
		final ActionBar bar;

		Bar(ActionBar bar) {
			this.bar = bar;
		}

		public void a(boolean showHomeAsUp) {
			bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
		}

		public void b(boolean homeButtonEnabled) {
			bar.setHomeButtonEnabled(homeButtonEnabled);
		}

		public void a(Drawable background) {
			bar.setBackgroundDrawable(background);
		}
	}

	/** Back pops the fragment back stack first, as the support library's activity does. */
	@Override
	public void onBackPressed() {
		if (!getFragmentManager().popBackStackImmediate()) {
			super.onBackPressed();
		}
	}

	public aa f() {
		return new aa(getFragmentManager());
	}

	public Bar g() {
		return new Bar(getActionBar());
	}
}
