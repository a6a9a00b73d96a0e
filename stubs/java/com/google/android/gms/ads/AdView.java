/*
 * Stand-in for the Mobile Ads banner view, an ad service that can't be had here: a plain blank
 * view; loading an ad reports it loaded through the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	private AdListener listener;
	String adUnitId;

	public AdView(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
		setBackgroundColor(0xFFDDDDDD);
	}

	/** As tall as a banner, across its container. */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
}
