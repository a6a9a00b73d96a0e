/*
 * Calls the splash screen's showTermsOrProceed when run, so it can be posted to a handler or view.
 */
package com.dalvifen.locator;

class SplashDelayRunnable implements Runnable {
    final Splash splash;

    SplashDelayRunnable(Splash splashActivity) {
        super();
        splash = splashActivity;
    }

    @Override
    public void run() {
        splash.showTermsOrProceed();
    }
}
