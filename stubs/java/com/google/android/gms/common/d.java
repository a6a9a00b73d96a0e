/* Stand-in for Play services' OnConnectionFailedListener. */
package com.google.android.gms.common;

public interface d {
	void a(a result);
}
