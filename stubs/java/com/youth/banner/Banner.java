// Stand-in for com.youth.banner.Banner: shows one page per image through the set loader, cycles them while auto-playing, reports taps by position.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int DELAY = 2000;
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                show((current + 1) % getChildCount());
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener onBannerListener) {
        listener = onBannerListener;
        return this;
    }

    /**
     * Ignored in this stub, as is the indicator gravity below; no indicator is drawn, unlike youth
     * Banner.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        current = 0;
        for (int i = 0; i < images.size() && loader != null; i++) {
            final int position = i;
            View page = loader.createImageView(getContext());
            loader.displayImage(getContext(), images.get(i), page);
            page.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startAutoPlay();
        return this;
    }

    /**
     * Pages switch at once and cannot be swiped, unlike youth Banner.
     */
    private void show(int position) {
        getChildAt(current).setVisibility(GONE);
        current = position;
        getChildAt(current).setVisibility(VISIBLE);
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        postDelayed(next, DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }
}
