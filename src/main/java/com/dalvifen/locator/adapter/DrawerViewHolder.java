/*
 * Keeps one drawer row's label and container so recycled rows avoid new view lookups.
 */
package com.dalvifen.locator.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class DrawerViewHolder {

	TextView label;
	LinearLayout container;
	final DrawerAdapter adapter;

	DrawerViewHolder(DrawerAdapter adapter){
		this.adapter = adapter;
	}
}
