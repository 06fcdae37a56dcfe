// Stand-in for wikikii bannerlib's OnBannerItemClickListener (tap on a LoopLayout page).
package com.wikikii.bannerlib.banner.listener;

import com.wikikii.bannerlib.banner.bean.BannerInfo;

import java.util.ArrayList;

public interface OnBannerItemClickListener {
    void onBannerClick(int index, ArrayList<BannerInfo> banner);
}
