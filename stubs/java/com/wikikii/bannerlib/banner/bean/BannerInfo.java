// Stand-in for wikikii bannerlib's BannerInfo: one banner page (image source and title).
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo<T> {
    public T url;
    public String title;

    public BannerInfo(T url, String title) {
        this.url = url;
        this.title = title;
    }
}
