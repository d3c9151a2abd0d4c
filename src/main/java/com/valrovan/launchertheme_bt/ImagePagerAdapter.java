/*
 * Gives a ViewPager one ImageView per drawable resource id in the list. Each page is created when
 * the pager asks for it and removed when the pager drops it. The ImageView itself is the key
 * object returned to the pager, so isViewFromObject matches by identity.
 */
package com.valrovan.launchertheme_bt;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<Integer> images;
    private Context context;

    public ImagePagerAdapter(List<Integer> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(images.get(position));
        // The view must be attached to the container, because the pager shows only views added to
        // it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
