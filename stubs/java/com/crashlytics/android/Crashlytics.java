/* Stand-in for Crashlytics, a crash-reporting service that can't be had here: it reports nothing. */
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {

	public static void start(Context context) {
	}
}
