/*
 * Feeds the navigation drawer from two parallel string arrays loaded from resources: keys identify
 * the options and names give their labels. Each row shows the name at its position. A row is
 * coloured as selected when its key equals the string saved in shared preferences under the
 * position key.
 */
package com.dalvifen.locator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvifen.common.AppConstants;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.common.util.LogUtil;
import com.dalvifen.locator.R;

/**
 * This is adapter is used to show option in navigation drawer
 *
 */

public class DrawerAdapter extends BaseAdapter{

	String[] names=null;
	String[] keys=null;
	LayoutInflater inflater;
	Context context;

	public DrawerAdapter(Context context) {
		this.context = context;
		// keys sets the row count, so the names array must be at least as long, or getView throws
		// ArrayIndexOutOfBoundsException.
		keys=this.context.getResources().getStringArray(R.array.place_key); /*Fetching only key values*/
		names=this.context.getResources().getStringArray(R.array.place_name);/*Fetching only name values*/
		inflater=LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawerViewHolder holder;

		if(convertView==null){
			convertView=inflater.inflate(R.layout.drawer_list_item, null);
			holder=new DrawerViewHolder(this);
			holder.container=(LinearLayout)convertView.findViewById(R.id.llAdapterDrawer);
			holder.label = (TextView)convertView.findViewById(R.id.drawerMenuItemTextView);

			FontUtils.applyFontToTextView(holder.label, context, "Roboto-Regular.ttf");


			convertView.setTag(holder);
		}
		else{
			holder=(DrawerViewHolder)convertView.getTag();
		}


		holder.label.setText(names[position]);



		/*Highlight the item whose key matches the stored selection*/
		LogUtil.logError(keys[position]+ "   "+AppConstants.prefs.getString(AppConstants.posKey, ""));

		// Both branches set both colours because a recycled row may still carry another position's
		// selected colouring; the selected row uses the same two colours swapped.
		if(keys[position].equals(AppConstants.prefs.getString(AppConstants.posKey,""))){
			holder.label.setTextColor(Color.parseColor("#4A4A4A"));
			holder.container.setBackgroundColor(Color.parseColor("#F6BF3D"));
		}else{
			holder.label.setTextColor(Color.parseColor("#F6BF3D"));
			holder.container.setBackgroundColor(Color.parseColor("#4A4A4A"));
		}



		return convertView;
	}

	@Override
	public int getCount() {
		return keys.length;
	}

	@Override
	public Object getItem(int position) {
		return keys[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; getItem's key is what tells the options apart.
		return 0;
	}

}
