/*
 * Shows the home activity's full-screen interstitialAd as soon as a load completes, reaching the
 * ad through the stored activity. Once loading has started, the ad appears without any further
 * call from the activity.
 */
package com.dalvifen.locator;

import com.dalvifen.common.util.LogUtil;

class HomeFullScreenAdListener extends com.google.android.gms.ads.AdListener {
    final HomeScreenSlideActivity activity;

    HomeFullScreenAdListener(HomeScreenSlideActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Writes through LogUtil.logError on every completed load, before the ad is shown.
        LogUtil.logError("display full screen add -*-*-**-*");
        // interstitialAd.show() runs only when interstitialAd.isLoaded() returns true; the other overrides
        // only delegate to the superclass.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
