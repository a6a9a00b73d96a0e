/*
 * Caches one review row's child views, found once at inflation, so reused rows skip findViewById
 * lookups.
 */
package com.dalvifen.locator.adapter;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {


 final CommentAdapter adapter;
 TextView usernameView;
 TextView dateView;
 TextView commentView;
 LinearLayout cardHolder;
 RatingBar ratingBar;




 CommentViewHolder(CommentAdapter adapter) {
  this.adapter = adapter;
 }
}
