/*
 * Full-screen image viewer. It reads a start position and a PhotoBean from the intent and builds
 * one PhotoView per photo URL, each filled by Glide. It hands the views to a pager adapter and
 * opens on that position. A page listener keeps the "current/total" counter in step with swipes.
 */
package com.raltavo.youxuan.taobao.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.taobao.adapter.TaoBaoPhotoPagerAdatper;
import com.raltavo.youxuan.taobao.bean.PhotoBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_photo_current)
    TextView tvPhotoCurrent;
    private List<PhotoView> photoViews=new ArrayList<>();
    private TaoBaoPhotoPagerAdatper adatper;
    private List<String> photos;
    private int postion;

    @Override
    protected int getContentId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        getSupportActionBar().hide();

        // The extra key is "postion" as spelled. Its default of 0 opens the first image.
        postion = getIntent().getIntExtra("postion", 0);
        PhotoBean photo= (PhotoBean) getIntent().getSerializableExtra("photo");
        photos=photo.getPhotos();
        // postion+1 is int addition before any string joins in, so position 2 of 5 shows "3/5",
        // not "21/5".
        tvPhotoCurrent.setText(postion+1+"/"+photos.size()+"");

        // All views are created up front, one per photo, and each starts its Glide load
        // immediately rather than when its page is shown.
        for (int i=0;i<photos.size();i++){
            PhotoView photoView=new PhotoView(this);
            Glide.with(this).load(photos.get(i)).into(photoView);
            photoViews.add(photoView);
        }
        adatper=new TaoBaoPhotoPagerAdatper(photoViews);
        pager.setAdapter(adatper);
        pager.setCurrentItem(postion);
    }

    @Override
    protected void setListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager index i is zero-based, so it gets the same +1 shift as the initial
                // counter.
                tvPhotoCurrent.setText(i+1+"/"+photos.size()+"");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {

    }
}
