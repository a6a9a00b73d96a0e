/*
 * A dialog button handler that opens the Play Store web page for packageName with a view intent;
 * the dialog and the pressed button are ignored.
 */
package com.dalvifen.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the given package.
 */
class RateClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final String packageName;

	RateClickListener(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
	}
}
