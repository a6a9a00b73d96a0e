/*
 * Opens a CommentDetailFragment for the tapped row, using the review at the same position in the
 * owning list fragment's comments vector and that fragment's place name.
 */
package com.dalvifen.locator;

import android.view.View;
import android.widget.AdapterView;

import com.dalvifen.locator.places.PlaceReview;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentListFragment owner;

    CommentItemClickListener(CommentListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        CommentDetailFragment fragment = new CommentDetailFragment((PlaceReview) owner.comments.get(position), owner.locationName);
        android.support.v4.app.FragmentManager manager = owner.getFragmentManager();
        // add keeps the list fragment underneath, and the back-stack entry lets Back remove the
        // detail and show the list again.
        manager.beginTransaction().add(R.id.content_frame, fragment).addToBackStack(PhotoPreviewFragment.class.getCanonicalName()).commit();
    }
}
