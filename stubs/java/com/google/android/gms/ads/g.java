/*
 * Stand-in for the Mobile Ads interstitial, an ad service that can't be had here: loading reports
 * it loaded through the main looper, and b() marks it shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {
	private a_2 listener;
	private boolean loaded;
	String adUnitId;
	public boolean shown;

	public g(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad. */
	public void a(d_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void b() {
		loaded = false;
		shown = true;
	}
}
