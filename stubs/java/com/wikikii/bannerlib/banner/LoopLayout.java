// Stand-in for wikikii bannerlib's LoopLayout: one page per BannerInfo loaded through the set loader, looped on a timer with its background, taps reported by index.
package com.wikikii.bannerlib.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.wikikii.bannerlib.banner.listener.OnBannerItemClickListener;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import java.util.ArrayList;

public class LoopLayout extends FrameLayout {
    private int loopMs = 3000, duration;
    private OnDefaultImageViewLoader loader;
    private OnBannerItemClickListener clickListener;
    private BannerBgContainer bgContainer;
    private ArrayList<BannerInfo> data = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                show((current + 1) % getChildCount());
                postDelayed(this, loopMs);
            }
        }
    };

    public LoopLayout(Context context) {
        super(context);
    }

    public LoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop_ms(int ms) {
        loopMs = ms;
    }

    public void setLoop_duration(int ms) {
        duration = ms;
    }

    /**
     * Ignored in this stub, as are the loop style and indicator location below; no indicator is
     * drawn.
     */
    public void setScaleAnimation(boolean scale) {
    }

    public void setLoop_style(LoopStyle style) {
    }

    public void setIndicatorLocation(IndicatorLocation location) {
    }

    public void initializeData(Context context) {
        stopLoop();
        removeAllViews();
        data = new ArrayList<>();
        current = 0;
    }

    public void setOnLoadImageViewListener(OnDefaultImageViewLoader listener) {
        loader = listener;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        clickListener = listener;
    }

    public void setLoopData(ArrayList<BannerInfo> loopData) {
        initializeData(getContext());
        data = loopData;
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (loader != null) loader.onLoadImageView(page, data.get(i).url);
            page.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onBannerClick(index, data);
            });
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBannerBgContainer(BannerBgContainer container) {
        bgContainer = container;
        for (int i = 0; i < container.getChildCount(); i++) {
            View bg = container.getChildAt(i);
            Object source = bg.getTag();
            bg.setTag(null);
            if (loader != null) loader.onLoadImageView((ImageView) bg, source);
            bg.setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    private void show(int index) {
        flip(this, index);
        if (bgContainer != null && index < bgContainer.getChildCount()) flip(bgContainer, index);
        current = index;
    }

    /**
     * Pages fade in here and cannot be swiped by hand, unlike the library's banner.
     */
    private void flip(FrameLayout parent, int index) {
        if (current < parent.getChildCount()) parent.getChildAt(current).setVisibility(GONE);
        View page = parent.getChildAt(index);
        page.setAlpha(0);
        page.setVisibility(VISIBLE);
        page.animate().alpha(1).setDuration(duration);
    }

    public void startLoop() {
        removeCallbacks(next);
        postDelayed(next, loopMs);
    }

    public void stopLoop() {
        removeCallbacks(next);
    }
}
