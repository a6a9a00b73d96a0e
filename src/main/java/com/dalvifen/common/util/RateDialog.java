/*
 * Builds and shows a two-button rating prompt worded with the app_name string. The positive button
 * passes the context and package name to RateClickListener, and the negative button only dismisses
 * the dialog.
 */
package com.dalvifen.common.util;

import android.app.AlertDialog;
import android.content.Context;

import com.dalvifen.locator.R;

public class RateDialog {
	
	public static void showRateDialog(Context context)
	{
		String appName=context.getString(R.string.app_name);
		String appStorePkg=context.getPackageName();
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setTitle("Rate "+appName);
		builder.setMessage("If you enjoy using "+appName+", please take a moment to rate it. Thanks for your support!");
		builder.setPositiveButton("Rate "+appName,new RateClickListener(context, appStorePkg));
		builder.setNegativeButton("No, thanks",new DismissClickListener());
		builder.create().show();
	}

}
