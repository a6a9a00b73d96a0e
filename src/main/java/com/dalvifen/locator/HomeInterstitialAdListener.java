/*
 * Shows the activity's ad container when its ad loads and hides it when loading fails, then calls
 * refreshAd(true) after each successful load.
 */
package com.dalvifen.locator;

import android.view.View;

/***
 * Callback for the ad shown in the ad container
 */
class HomeInterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final HomeScreenSlideActivity activity;

    HomeInterstitialAdListener(HomeScreenSlideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // The null check lets the callback run without error when the activity has no adContainer.
        if (activity.adContainer != null) {
            activity.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (activity.adContainer != null) {
            activity.adContainer.setVisibility(View.VISIBLE);
        }

        activity.refreshAd(true);
    }
}
