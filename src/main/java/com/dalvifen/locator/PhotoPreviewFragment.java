/*
 * Shows a swipeable pager of place photos under a title. The constructor stores the start
 * position, photo vector and title in the arguments bundle. onCreateView reads them back, puts a
 * PhotoPagerAdapter over the photos, opens on the requested page, and sets the title text and
 * font. onStart reports the screen to tracking.
 */
package com.dalvifen.locator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.locator.adapter.PhotoPagerAdapter;

import java.util.Vector;

/**
 * The constructor puts its data in the arguments bundle, which a fragment the system restores
 * through the no-argument constructor gets back; this annotation silences the lint check for
 * that constructor.
 */
@SuppressLint("ValidFragment")
public class PhotoPreviewFragment extends Fragment {

	public static final String TAG = PhotoPreviewFragment.class.getSimpleName();
	private ViewPager		photosPager;
	private int				position;
	Vector					photos;
	String					title;
	ProgressDialog			progressDialog;
	private Context			context;

	/**
	 * Leaves the arguments unset; onCreateView reads position, photos and title only from the
	 * arguments, so they must be set before the view is created.
	 */
	public PhotoPreviewFragment() {
	}

	@SuppressLint("ValidFragment")
	public PhotoPreviewFragment(int position, Vector photos,String title) {
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putSerializable("photos", photos);
		args.putString("title", title);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_photo_preview, container, false);
		// Values come from the bundle rather than from fields, so a fragment recreated through the
		// no-argument constructor with its arguments restored shows the same page and title.
		position = getArguments().getInt("position");
		photos = (Vector) getArguments().getSerializable("photos");
		title = getArguments().getString("title");

		context=getActivity();
		
		progressDialog = new ProgressDialog(context);

		photosPager = (ViewPager) rootView.findViewById(R.id.photosPreviewViewPager);
		
		photosPager.setAdapter(new PhotoPagerAdapter(context, photos));
		
		// A start index past the last photo falls back to the first page. For example, position 5
		// with 3 photos shows page 0.
		if (position < photosPager.getAdapter().getCount()) {
			photosPager.setCurrentItem(position);
		} else {
			photosPager.setCurrentItem(0);
		}

		
		((TextView)rootView.findViewById(R.id.txtPhotoTitle)).setText(""+title);
		
		// Font is applied after the text is set, to the same title view.
		FontUtils.applyFontToTextView((TextView)rootView.findViewById(R.id.txtPhotoTitle), context, "Roboto-Regular.ttf");
		
		photosPager.setOnPageChangeListener(new PhotoPageChangeListener(PhotoPreviewFragment.this));

		return rootView;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Runs on every start, so coming back to this fragment from another screen reports "Photo
		// Detail Screen" again.
		UiHelper.trackScreen(getActivity(), "Photo Detail Screen");
	}
	
}
