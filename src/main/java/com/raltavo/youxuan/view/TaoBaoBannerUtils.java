/*
 * Fills a looping banner from a BannerBean. Each entry supplies a foreground image and a
 * background image, both built from a fixed host prefix and loaded through Glide. A click is
 * mapped back to its entry by index and opened through ActivityManager.AdvertisingTaoBao. The
 * listeners are installed even when there is no data, but loop data, backgrounds and looping are
 * set only when at least one entry exists.
 */
package com.raltavo.youxuan.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.bean.BannerBean;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.OnDefaultImageViewLoader;
import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.wikikii.bannerlib.banner.listener.OnBannerItemClickListener;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoBannerUtils {
    public void show(final BannerBean bannerBean, final Context context, BannerBgContainer bannerBgContainer, LoopLayout loopLayout) {
        ArrayList<BannerInfo> bannerInfos = new ArrayList<>();
        List<Object> bgList = new ArrayList<>();
        if (bannerBean!=null&&bannerBean.getEntity()!=null){
            for (int i = 0; i < bannerBean.getEntity().size(); i++) {
                BannerBean.EntityBean bean = bannerBean.getEntity().get(i);
                BannerInfo bannerInfo = new BannerInfo<>("http://images.example/" + bean.getImagesUrl(), "");
                bannerInfos.add(bannerInfo);
                // bgList is filled in step with bannerInfos, so background i belongs to banner i.
                bgList.add("http://images.example/" + bean.getBgImagesUrl());
            }
        }




        //对轮播图的监听处理
        loopLayout.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
            @Override
            public void onLoadImageView(ImageView view, Object object) {
                Glide.with(view.getContext()).load(object).into(view);

            }
        });
        loopLayout.setOnBannerItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onBannerClick(int index, ArrayList<BannerInfo> banner) {
                //参数：原链接、预览图链接、上下文、标题、id
                List<BannerBean.EntityBean> entity = bannerBean.getEntity();
                if (entity==null){
                    return;
                }
                // The banner index matches the entity list because both lists were built from it
                // in the same order.
                BannerBean.EntityBean bean = entity.get(index);
                if (bean==null){
                    return;
                }

                ActivityManager.AdvertisingTaoBao(bean.getLinkAddress(), bean.getPreviewUrl(), context, bean.getTitle(), bean.getId() + "");
            }
        });
        // With no entries the method returns here, after the listeners are set but before any
        // data, background or loop start is passed to the banner.
        if (bannerInfos.size() == 0) {
            return;
        }


        loopLayout.setLoopData(bannerInfos);
        bannerBgContainer.setBannerBackBg(context, bgList);
        loopLayout.setBannerBgContainer(bannerBgContainer);
        loopLayout.stopLoop();
        loopLayout.startLoop();

    }
}
