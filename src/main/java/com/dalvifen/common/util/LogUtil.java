/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.dalvifen.common.util;

import android.util.Log;

public class LogUtil {

	public static void logError(String errorMessage)
	{ 
		Log.e("Dynamic:",errorMessage);
	}
}
