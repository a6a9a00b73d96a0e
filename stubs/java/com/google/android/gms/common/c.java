/* Stand-in for Play services' ConnectionCallbacks. */
package com.google.android.gms.common;

import android.os.Bundle;

public interface c {
	/** Connected. */
	void a(Bundle connectionHint);

	/** Disconnected. */
	void b_();
}
