/*
 * Pager adapter that shows one zoomable PhotoView per image address, loading each with Glide as a
 * bitmap. Pages are created on demand in instantiateItem and removed in destroyItem. The page
 * count is the list size, so the list must not change without notifyDataSetChanged.
 */
package com.galtalor.ui.other.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    ArrayList<String> imageUrls = new ArrayList<>();

    public PhotoPagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
            return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
          // instantiateItem returns the page view itself as its key, so identity is enough to
          // match a view to its item.
          return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container,  int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        Glide.with(context)
                .asBitmap()
                .load(imageUrls.get(position))
                .into(photoView);
        // Now just add PhotoView to ViewPager and return it
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // Detaches the same PhotoView that instantiateItem added.
        container.removeView((View)object);
    }


}
