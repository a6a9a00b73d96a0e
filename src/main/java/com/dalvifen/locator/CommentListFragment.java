/*
 * Lists the reviews of one place. The constructor stores the review vector and place name as
 * arguments, and onCreateView reads them back, shows the name as a heading and hands the vector to
 * a CommentAdapter. A CommentItemClickListener on the list reads the comments and locationName
 * fields to open the detail for a tapped row, so both must be set before any click arrives.
 */
package com.dalvifen.locator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.locator.adapter.CommentAdapter;

import java.util.Vector;

public class CommentListFragment extends Fragment {
    ListView listView;
    Context context;
    ProgressDialog progressDialog;
    Vector comments;
    /**
     * Starts empty and is replaced by the argument value in onCreateView.
     */
    String locationName = "";

    public CommentListFragment() {
    }

    @SuppressLint("ValidFragment")
    public CommentListFragment(Vector comments, String locationName) {
        /**
         * Keeping the comments and location name in the arguments, which a restored fragment gets
         * back
        */
        Bundle args = new Bundle();
        args.putSerializable("comments", comments);
        args.putString("locationName", locationName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        // The adapter and the click listener both use this comments field, so row positions in the
        // list match indexes in the vector.
        comments = (Vector) getArguments().getSerializable("comments");
        locationName = getArguments().getString("locationName");
        context = getActivity();
        progressDialog = new ProgressDialog(context);
        listView = (ListView) rootView.findViewById(R.id.lvComments);

        ((TextView) rootView.findViewById(R.id.txtLocationName)).setText(locationName);
        FontUtils.applyFontToTextView(((TextView) rootView.findViewById(R.id.txtLocationName)), context, "Roboto-Regular.ttf");


        CommentAdapter adapter = new CommentAdapter(context, comments);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new CommentItemClickListener(this));
        return rootView;
    }


    // Registers this screen with the tracker
    @Override
    public void onStart() {
        super.onStart();
        // Reports the listing screen name to the tracker each time the fragment starts.
        UiHelper.trackScreen(getActivity(), "Comment Listing Screen");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
