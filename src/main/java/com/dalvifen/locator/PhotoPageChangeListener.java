/*
 * Page change listener tied to a PhotoPreviewFragment. Every callback is empty, so swiping or
 * selecting a photo page does nothing beyond the pager's own paging.
 */
package com.dalvifen.locator;

import android.support.v4.view.ViewPager;

/**
 * Page change listener for the photo pager
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoPreviewFragment fragment;

    PhotoPageChangeListener(PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }
	
	@Override public void onPageScrollStateChanged(int position) {}
	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	@Override public void onPageSelected(int position) {}


}
