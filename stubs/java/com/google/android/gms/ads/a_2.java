/* Stand-in for the Mobile Ads AdListener: every callback does nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class a_2 {

	/** The ad has loaded. */
	public void a() {
	}

	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	/** The ad has opened. */
	public void b() {
	}

	/** The ad has closed. */
	public void c() {
	}

	/** The user has left the app. */
	public void d() {
	}
}
