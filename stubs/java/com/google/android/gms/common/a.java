/* Stand-in for Play services' ConnectionResult. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class a {
	final int errorCode;
	final PendingIntent resolution;

	public a(int errorCode, PendingIntent resolution) {
		this.errorCode = errorCode;
		this.resolution = resolution;
	}

	/** Whether the failure has a resolution to start. */
	public boolean a() {
		return resolution != null;
	}

	public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
	}

	/** The error code. */
	public int b() {
		return errorCode;
	}
}
