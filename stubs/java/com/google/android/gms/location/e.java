/* Stand-in for Play services' LocationListener. */
package com.google.android.gms.location;

import android.location.Location;

public interface e {
	void a(Location location);
}
