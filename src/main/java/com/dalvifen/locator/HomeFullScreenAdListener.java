package com.dalvifen.locator;

import com.dalvifen.common.util.LogUtil;

class HomeFullScreenAdListener extends com.google.android.gms.ads.a_2 {
    final HomeScreenSlideActivity activity;

    HomeFullScreenAdListener(HomeScreenSlideActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void a() {
        super.a();
        LogUtil.logError("display full screen add -*-*-**-*");
        // interstitialAd.b() runs only when interstitialAd.a() returns true; the other overrides
        // only delegate to the superclass.
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.b();
        }
    }

    @Override
    public void b() {
        super.b();
    }
}
