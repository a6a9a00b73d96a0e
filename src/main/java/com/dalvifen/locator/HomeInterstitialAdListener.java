package com.dalvifen.locator;

import android.view.View;

/***
 * Callback for the ad shown in the ad container
 */
class HomeInterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final HomeScreenSlideActivity activity;

    HomeInterstitialAdListener(HomeScreenSlideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);

        // With an error code the container is hidden; null checks let these callbacks run without
        // one.
        if (activity.adContainer != null) {
            activity.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void a() {
        super.a();
        if (activity.adContainer != null) {
            activity.adContainer.setVisibility(View.VISIBLE);
        }

        // Called even when the container is null.
        activity.refreshAd(true);
    }
}
