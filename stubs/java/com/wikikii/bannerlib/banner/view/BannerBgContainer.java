// Stand-in for wikikii bannerlib's BannerBgContainer: one background ImageView per banner page (source kept as tag), loaded and switched by LoopLayout.
package com.wikikii.bannerlib.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class BannerBgContainer extends FrameLayout {
    public BannerBgContainer(Context context) {
        super(context);
    }

    public BannerBgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerBackBg(Context context, List<Object> bgList) {
        removeAllViews();
        for (int i = 0; i < bgList.size(); i++) {
            ImageView bg = new ImageView(context);
            bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bg.setTag(bgList.get(i));
            bg.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(bg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
