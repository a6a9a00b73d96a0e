/* Stand-in for the Maps MapsInitializer: nothing to set up. */
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {

	public static void initialize(Context context) {
	}
}
