package com.dalvifen.locator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.locator.R;
import com.dalvifen.locator.places.NearbyPlace;
import com.dalvifen.locator.places.PlaceSearchResult;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 *         This Adapter will hold places near by based on value of places key.
 */

public class ContentAdapter extends BaseAdapter {

    public final int ZERO_VALUE = 0;
    public final int FIFTY_FIVE = 55;
    public final int FIVE_THOUSAND_SIX_HUNDRED_FORTY_SEVEN= 5647;
    public final int FIFTY_SIX = 56;
    public final int EIGHTY_SEVEN = 87;
    public final int EIGHT_HUNDRED_SEVENTY = 870;
    public final int EIGHTY_SEVEN_THOUSAND_FIVE_HUNDRED_EIGHTY_SEVEN = 87587;

    Context context;
    PlaceSearchResult cards;
    LayoutInflater inflater;
    SimpleDateFormat dateFormat;
    DecimalFormat distanceFormat=new DecimalFormat("#0.00");
    private DisplayImageOptions imageOptions;

/**
 * All the parameterized constructor takes two parameter as described.
 * @params cards master node of PlaceSearchResult data parsed
 * @params context of calling activity
 * 
 * */
    public ContentAdapter(Context context, PlaceSearchResult cards) {

        // The result object is kept by reference, and addCards appends to its place list.
        this.cards = cards;
        this.context = context;
        inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        // Icons are cached in memory and on disc, so rows scrolled back into view reuse them.
        this.imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

    }

/**
 * This method represents each list item on view .It consist of views (textviews, ImageViews).
 * @params convertView if null we will create a new view and holder.
 * @params position of current list item.
 * */

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ContentViewHolder holder;
        // Fonts and background are set only on inflation, because recycled rows keep them.
        if(convertView == null){


            convertView = inflater.inflate(R.layout.list_content_card_v1, null);
            holder = new ContentViewHolder(ContentAdapter.this);

            holder.titleView = (TextView)convertView.findViewById(R.id.txtlistContentTitle);
            holder.distanceView = (TextView)convertView.findViewById(R.id.txtlistDistance);
            holder.descriptionView = (TextView)convertView.findViewById(R.id.txtlistContentDescription);
            holder.cardHolder = (LinearLayout)convertView.findViewById(R.id.llCardHolder);
            holder.imageView = (ImageView)convertView.findViewById(R.id.imgListContent);


            UiHelper.applyListItemBackground(holder.cardHolder, context);
            FontUtils.applyFontToTextView(holder.titleView, context, "Roboto-Regular.ttf");
            FontUtils.applyFontToTextView(holder.distanceView, context, "Roboto-Regular.ttf");
            FontUtils.applyFontToTextView(holder.descriptionView, context, "Roboto-Regular.ttf");

            convertView.setTag(holder);

        }else{

            holder = (ContentViewHolder)convertView.getTag();


        }

        holder.titleView.setText(((NearbyPlace)cards.getPlaces().get(position)).getName());
        holder.descriptionView.setText(((NearbyPlace)cards.getPlaces().get(position)).getVicinity());
        // The suffix follows the preference and defaults to kilometres when it is unset. The
        // distance is printed as given, with no unit conversion here. "#0.00" formats 1.5 as
        // "1.50" and 0.5 as "0.50".
        if (AppConstants.prefs.getBoolean(AppConstants.showInKilometerKey, true)) {
            holder.distanceView.setText(distanceFormat.format(((NearbyPlace)cards.getPlaces().get(position)).getDistance()) + " k.m.");
        } else {
            holder.distanceView.setText(distanceFormat.format(((NearbyPlace)cards.getPlaces().get(position)).getDistance()) + " miles.");

        }

        AppConstants.imageLoader.displayImage(((NearbyPlace)cards.getPlaces().get(position)).getIcon(), holder.imageView, imageOptions);

        return convertView;
    }
/**
 * method to add next set of places to cards(PlaceSearchResult) variable and notifies listView that data has been changed.
 * @params PlaceSearchResult newly fetched places we are adding them to existing ones using cards.getPlaces().addAll
 * */
    public int[] addCards(PlaceSearchResult parsed){
        // Returns {old size, new size}. The appended rows run from range[0] inclusive to range[1]
        // exclusive, e.g. 20 existing plus 20 new gives {20, 40}. An empty batch gives two equal
        // values.
        int[] range = new int[2];

        range[0] = this.cards.getPlaces().size();
        this.cards.getPlaces().addAll(parsed.getPlaces());
        this.notifyDataSetChanged();
        range[1] = this.cards.getPlaces().size();
        return range;


    }
    @Override
    public int getCount() {
        return cards.getPlaces().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the place id rather than the NearbyPlace.
        return ((NearbyPlace)cards.getPlaces().get(position)).getPlaceId();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
/**
 * method to set cards (PlaceSearchResult) parsed.
 * @params PlaceSearchResult parsed.
 * */
    public void setCards(PlaceSearchResult parsed){
        // Replaces the data without notifying the list; callers must call notifyDataSetChanged
        // afterwards.
        this.cards = parsed;
    }
}
