/*
 * Supplies list rows for a sequence of reviews, each showing the author, date, text and star
 * rating. When no recycled view is given, getView inflates a row and caches its child views in a
 * CommentViewHolder stored as the view's tag. On every call it then refills those views from the
 * review at that position. The Vector is held by reference, so getCount always reflects its
 * current size.
 */
package com.dalvifen.locator.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.locator.R;
import com.dalvifen.locator.places.PlaceReview;

import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

public class CommentAdapter extends BaseAdapter {

	/**
	 * Elements are cast to PlaceReview on every read, so any other element type fails with
	 * ClassCastException when its row is drawn.
	 */
	Vector comments;
	Context context;
	LayoutInflater inflater;

	public CommentAdapter(Context context, Vector comments) {

		this.comments = comments;
		inflater = LayoutInflater.from(context);
		this.context=context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommentViewHolder holder;//temp ref for one iteration.

		// Rating colour, background and fonts are applied only here, at inflation; recycled rows
		// keep that styling and only get new values below.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_comment, null);
			holder=new CommentViewHolder(CommentAdapter.this);


			holder.usernameView = (TextView)convertView.findViewById(R.id.txtListCommentUsername);
			holder.dateView = (TextView)convertView.findViewById(R.id.txtListCommentDate);
			holder.commentView = (TextView)convertView.findViewById(R.id.txtListCommentComment);
			holder.cardHolder = (LinearLayout)convertView.findViewById(R.id.llCardHolder);
			holder.ratingBar = (RatingBar)convertView.findViewById(R.id.rbListCommentRatings);


			UiHelper.setRatingColor(holder.ratingBar, "#ffcb00");
			UiHelper.applyListItemBackground(holder.cardHolder, context);
			FontUtils.applyFontToTextView(holder.usernameView, context, "Roboto-Regular.ttf");
			FontUtils.applyFontToTextView(holder.dateView, context, "Roboto-Regular.ttf");
			FontUtils.applyFontToTextView(holder.commentView, context, "Roboto-Regular.ttf");


			convertView.setTag(holder);
		} else{
			holder=(CommentViewHolder)convertView.getTag();
		}

		holder.usernameView.setText(((PlaceReview)comments.get(position)).getAuthorName());
		// The stored time is a decimal string of seconds; Long.parseLong throws
		// NumberFormatException if it is not numeric.
		Long timeMillis = Long.parseLong(((PlaceReview)comments.get(position)).getTime());
		holder.dateView.setText(formatDate(timeMillis));
		holder.commentView.setText(((PlaceReview)comments.get(position)).getText());
		holder.ratingBar.setRating(((PlaceReview)comments.get(position)).getRating());


		return convertView;

	}

	/**
	 * Multiplies seconds by 1000 to get the milliseconds Calendar expects, and formats in the
	 * device's default time zone as day, month and four-digit year joined by dashes.
	 */
	private String formatDate(long time){
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		c.setTimeInMillis(time * 1000L);
		String date = DateFormat.format("dd-MM-yyyy", c).toString();
		return date;

	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the author's name rather than the review object, while getItemId is just the
		// position.
		return ((PlaceReview)comments.get(position)).getAuthorName();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


}
