/* Stand-in for the Mobile Ads AdRequest builder; the built request is the builder itself. */
package com.google.android.gms.ads;

public class d_2 {

	public d_2 a() {
		return this;
	}
}
