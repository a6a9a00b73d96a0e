/* Stand-in for Play services' GooglePlayServicesUtil: the services are reported available. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	/** 0: the services are available. */
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services are not available (" + errorCode + ").").create();
	}
}
