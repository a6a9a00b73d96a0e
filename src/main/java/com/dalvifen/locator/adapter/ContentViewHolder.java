/*
 * Caches one place row's title, distance, description, card and icon views so recycled rows skip
 * findViewById lookups.
 */
package com.dalvifen.locator.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ContentViewHolder {


 final ContentAdapter adapter;
 TextView titleView;
 TextView distanceView;
 TextView descriptionView;
 LinearLayout cardHolder;
 ImageView imageView;

 ContentViewHolder(ContentAdapter adapter) {
  this.adapter = adapter;
 }
}
