/*
 * Shows one place review on its own card. The two-argument constructor stores the review and the
 * place name as fragment arguments, and onCreateView reads them back and binds the author, date,
 * text and star rating to the layout. The review's time string is parsed as a count of seconds,
 * and formatDate turns it into a day-month-year date. onStart reports the screen to the tracker
 * each time the fragment starts.
 */
package com.dalvifen.locator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.locator.places.PlaceReview;

import java.util.Calendar;
import java.util.Locale;

public class CommentDetailFragment extends Fragment {

    /**
     * These views and data are assigned in onCreateView, so they stay null until the view has been
     * created.
     */
    Context context;
    TextView usernameView, commentView, dateView;
    LinearLayout cardHolder;
    RatingBar ratingBar;
    PlaceReview comment;
    String locationName;

    /**
     * The empty constructor lets the framework recreate the fragment, which then relies on the
     * arguments saved by the other constructor.
     */
    public CommentDetailFragment() {
    }

    /**
     * Review and place name come through this constructor and are kept in the arguments, which a
     * restored fragment gets back.
     */
    @SuppressLint("ValidFragment")
    public CommentDetailFragment(PlaceReview comment, String locationName) {
        Bundle args = new Bundle();
        args.putSerializable("comment", comment);
        args.putString("locationName", locationName);
        setArguments(args);
    }

    @Override
    /**
     * Inflates the comment detail layout and fills it with the comment
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_comment_detail, container, false);
        // Reading from the arguments rather than constructor fields means a recreated fragment
        // still has its review. The fragment must have been given arguments, as the two-argument
        // constructor does.
        comment = (PlaceReview) getArguments().getSerializable("comment");
        locationName = getArguments().getString("locationName");
        context = getActivity();
        usernameView = (TextView) rootView.findViewById(R.id.txtListCommentUsername);
        dateView = (TextView) rootView.findViewById(R.id.txtListCommentDate);
        commentView = (TextView) rootView.findViewById(R.id.txtListCommentComment);
        cardHolder = (LinearLayout) rootView.findViewById(R.id.llCardHolder);
        ratingBar = (RatingBar) rootView.findViewById(R.id.rbListCommentRatings);
        UiHelper.setRatingColor(ratingBar, "#ffcb00");
        UiHelper.applyListItemBackground(cardHolder, context);
        FontUtils.applyFontToTextView(usernameView, context, "Roboto-Regular.ttf");
        FontUtils.applyFontToTextView(dateView, context, "Roboto-Regular.ttf");
        FontUtils.applyFontToTextView(commentView, context, "Roboto-Regular.ttf");

        usernameView.setText(comment.getAuthorName());
        // Long.parseLong throws NumberFormatException unless the time string is a plain integer,
        // so getTime must hold digits only.
        Long dateinLong = Long.parseLong(comment.getTime());

        ((TextView) rootView.findViewById(R.id.txtLocationName)).setText(locationName);
        FontUtils.applyFontToTextView(((TextView) rootView.findViewById(R.id.txtLocationName)), context, "Roboto-Regular.ttf");

        dateView.setText(formatDate(dateinLong));
        commentView.setText(comment.getText());
        ratingBar.setRating(comment.getRating());
        return rootView;
    }

    // the time stamp is in seconds
    private String formatDate(long timeStamp) {
        // Example: a time stamp of 86400 becomes 86,400,000 ms, which prints as 02-01-1970 in a
        // UTC time zone. The Calendar uses the device's default time zone, so the day shown can
        // differ between zones.
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTimeInMillis(timeStamp * 1000);
        String date = DateFormat.format("dd-MM-yyyy", c).toString();
        return date;
    }

    // Registers this screen with the tracker
    @Override
    public void onStart() {
        super.onStart();
        UiHelper.trackScreen(getActivity(), "Comment Detail Screen");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
