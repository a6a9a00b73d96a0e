/* Stand-in for the support library's DialogFragment: showing it shows the dialog c(Bundle) gives. */
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class q {

	public Dialog c(Bundle savedInstanceState) {
		return null;
	}

	public void a(aa manager, String tag) {
		Dialog dialog = c(null);
		if (dialog != null) {
			dialog.show();
		}
	}
}
