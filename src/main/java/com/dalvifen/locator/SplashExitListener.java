/*
 * Dialog button handler that finishes the splash activity, closing it without going on to the home
 * screen.
 */
package com.dalvifen.locator;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
    final Splash splash;

    SplashExitListener(Splash splashActivity) {
        super();
        splash = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        splash.finish();
    }
}
