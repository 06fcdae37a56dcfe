/*
 * Fills a Banner carousel from a BannerBean, with one image URL per entity. A click on slide N
 * sends entity N's link, preview URL, title and id to ActivityManager.Advertising. Every setter
 * runs before banner.start, which begins the display.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;

import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.bean.BannerBean;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {

    public static void banner(Banner banner, final BannerBean bannerBean, final Context context) {
        final List<String> list_img = new ArrayList<>();
        final List<String> list_banner_link = new ArrayList<>();


        for (int i = 0; i < bannerBean.getEntity().size(); i++) {
            // Each image path is appended to a fixed host prefix, so an imagesUrl of a.jpg becomes
            // that host followed by a.jpg.
            String item_url = "http://static.shop.example/" + bannerBean.getEntity().get(i).getImagesUrl();
            list_img.add(item_url);
            String linkUrl = bannerBean.getEntity().get(i).getLinkAddress();
            list_banner_link.add(linkUrl);
        }
        //赋值
        banner.setImages(list_img);
        //样式
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //加载器
        banner.setImageLoader(new PicassoImageloader4Banner());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same entity list the images were built from in order, so
                // slide 2 maps to entity 2.
                String linkUrl = bannerBean.getEntity().get(position).getLinkAddress();
                String previewUrl = bannerBean.getEntity().get(position).getPreviewUrl();
                bannerBean.getEntity().get(position);
                // The id is turned into a String by concatenating an empty string.
                ActivityManager.Advertising(linkUrl, previewUrl, context, bannerBean.getEntity().get(position).getTitle(), bannerBean.getEntity().get(position).getId() + "");
            }

        });
        banner.start();
    }
}
