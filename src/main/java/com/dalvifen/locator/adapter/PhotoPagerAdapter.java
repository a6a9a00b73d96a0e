/*
 * Pages through a Vector of place photos, one inflated page view per photo. For each page,
 * instantiateItem builds a photo request URL from the base API address, a fixed width, the photo's
 * reference and the current API key. It hands that URL to the shared image loader with a listener
 * tied to the page's progress bar. The page view itself is the key object returned to the pager,
 * which is why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.dalvifen.locator.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvifen.common.AppConstants;
import com.dalvifen.locator.R;
import com.dalvifen.locator.places.PlacePhoto;

import java.util.Vector;

public class PhotoPagerAdapter extends PagerAdapter {


    /**
     * Vector of PlacePhoto objects.
     */
    Vector photos;



    public PhotoPagerAdapter(Context c,Vector cards) {
        this.photos = cards;


    }

    @Override
    public int getCount() {
        return photos.size() ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.photos_preview_view_pager_item, null);

        ImageView image = (ImageView)view.findViewById(R.id.photosPreviewFragmentViewPagerItemImageView);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.photosPreviewFragmentProgressBar);
        TextView credit=(TextView)view.findViewById(R.id.txtPhotoPreviewCredit);
        StringBuilder maxWidth=new StringBuilder("maxwidth=");
        maxWidth.append(400);

        StringBuilder photoReference=new StringBuilder("&photoreference=");
        photoReference.append(((PlacePhoto)photos.get(position)).getPhotoReference());

        StringBuilder key=new StringBuilder("&key=");
        key.append(AppConstants.apiKeys[AppConstants.keyIndex]);

        // After the base address the URL reads
        // place/photo?maxwidth=400&photoreference=<ref>&key=<key>, with the key chosen by
        // AppConstants.keyIndex at the moment each page is built.
        String url=AppConstants.apiBaseUrl + "place/photo?"+maxWidth.toString()+photoReference.toString()+key.toString();


        AppConstants.imageLoader.displayImage(url, image, AppConstants.displayOptions, new PhotoLoadingListener(this, progressBar));



        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }




}
