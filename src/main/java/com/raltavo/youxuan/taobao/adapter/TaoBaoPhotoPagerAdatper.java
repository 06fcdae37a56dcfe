/*
 * Pages through a fixed list of photo views, one view per page; the adapter adds each view to the
 * pager and removes it again itself.
 */
package com.raltavo.youxuan.taobao.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Pager over ready-made photo views, one page each.
 */
public class TaoBaoPhotoPagerAdatper extends PagerAdapter {
    private List<PhotoView> photoViews;

    public TaoBaoPhotoPagerAdatper(List<PhotoView> photoViews) {
        this.photoViews = photoViews;
    }

    @Override
    public int getCount() {
        return photoViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view, because instantiateItem returns the view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(photoViews.get(position));
        return photoViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view on destroy lets the same view be added again when its page comes back.
        container.removeView((View) object);
    }
}
