/*
 * An image-loader callback for one photo page. The progress bar is shown when loading starts and
 * is hidden again on failure as well as on completion, so it does not keep spinning after a load
 * has ended.
 */
package com.dalvifen.locator.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a photo page's progress bar while its image loads.
 */
class PhotoLoadingListener extends SimpleImageLoadingListener {
	final PhotoPagerAdapter adapter;
	final ProgressBar progressBar;

	PhotoLoadingListener(PhotoPagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// GONE also gives up the bar's layout space.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
