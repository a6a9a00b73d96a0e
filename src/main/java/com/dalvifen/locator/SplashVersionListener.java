/*
 * Dialog button handler that records the app's versionCode in shared preferences and then opens
 * the home screen.
 */
package com.dalvifen.locator;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.dalvifen.common.AppConstants;

class SplashVersionListener implements DialogInterface.OnClickListener {
    final Splash splash;
    private final PackageInfo info;

    SplashVersionListener(Splash splashActivity, PackageInfo info) {
        super();
        splash = splashActivity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = AppConstants.prefs.edit();
        editor.putInt("versionCode", info.versionCode);
        // commit writes synchronously, so the stored versionCode is saved before openHome runs.
        editor.commit();
        splash.openHome();
    }
}
