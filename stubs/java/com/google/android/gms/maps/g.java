/* Stand-in for the Maps OnMarkerClickListener that GoogleMap calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.j;

public interface g {
	boolean a(j marker);
}
