/*
 * Shows a category's sub-categories as scrollable tabs, each page a ClassifyFragment, above a
 * three-option sort bar. initView reads a SonOptionBean and a start page from the launching
 * intent, builds one fragment per entity and ties the pager to the tabs. setListener opens
 * SeekActivity from the search bar and records the selected page in postion1. Each sort click
 * updates type and calls refresh(type) on the fragment at postion1. setChoiceType runs before any
 * fragment exists, which works because its handlers read fragmentList only when clicked.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.TabLayoutAdapter;
import com.raltavo.youxuan.bean.SonOptionBean;
import com.raltavo.youxuan.fragment.ClassifyFragment;
import com.raltavo.youxuan.history.SeekActivity;
import com.raltavo.youxuan.net.IRetrofit;

import java.util.ArrayList;
import java.util.List;

public class GoodsList1Activity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    private TabLayoutAdapter adapter;
    private List<Fragment> fragmentList;
    SonOptionBean bean;
    /**
     * Start page taken from the intent; postion1 starts equal to it and then follows the selected
     * page.
     */
    private int postion;
    IRetrofit retrofit;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    private List<TextView> textViews = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Sort code passed to ClassifyFragment.refresh: 0 for the first option, 5 or 6 for the second
     * and 9 or 10 for the third.
     */
    private int type = 0;
    private int postion1 = 0;
    @BindView(R.id.rl_coupon_detail_title)
    RelativeLayout rlCouponDetailTitle;
    @BindView(R.id.search_linear)
    LinearLayout searchLinear;

    @Override
    protected int getContentId() {
        return R.layout.activity_goods_list1;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        setChoiceType();
        bean = (SonOptionBean) intent.getSerializableExtra("data");
        // The same index picks the initially shown page and the fragment that the first sort click
        // refreshes.
        postion = intent.getIntExtra("postion", -1);
        postion1 = postion;
        fragmentList = new ArrayList<>();
        initfragment();
        // The adapter gets the fragments and the bean, and the tabs below take their pages from it
        // through setupWithViewPager.
        adapter = new TabLayoutAdapter(getSupportFragmentManager(), this, fragmentList, bean);
        pager.setAdapter(adapter);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tablayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#FF5734"));//未选中的文字颜色，选中的文字颜色
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#FF5734"));//下划线颜色
        tablayout.setupWithViewPager(pager);
        pager.setCurrentItem(postion);
        // The limit equals the fragment count, so every page's fragment stays alive once created
        // rather than being destroyed when off screen.
        pager.setOffscreenPageLimit(fragmentList.size());
    }

    private void initfragment() {
        // Builds one fragment per entity, in entity order, and gives each its own index plus the
        // whole bean, so fragment i matches tab i.
        List<SonOptionBean.EntityBean> entity = bean.getEntity();
        for (int i = 0; i < entity.size(); i++) {
            ClassifyFragment fragment = new ClassifyFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("postion", i);
            bundle.putSerializable("data", bean);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }
    @Override
    protected void setListener() {
        searchLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsList1Activity.this, SeekActivity.class);
                startActivity(intent);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Records the shown page so sort clicks refresh the fragment that is visible.
                postion1 = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Closes the screen; this overload takes the clicked view but ignores it.
     */
    public void onClick(View view) {
        finish();
    }

    public void onSearch(View view) {

    }

    /**
     * Each child of llChoice must be a LinearLayout whose child 0 is a TextView and child 1 an
     * ImageView, and the handlers index 0, 1 and 2, so at least three children are needed. Each
     * child's tag is its index, and child 0 starts highlighted while the rest start grey with
     * img_unselect.
     */
    public void setChoiceType() {
        for (int i = 0; i < llChoice.getChildCount(); i++) {
            LinearLayout choice = (LinearLayout) llChoice.getChildAt(i);
            choice.setTag(i);
            TextView title = (TextView) choice.getChildAt(0);
            ImageView childAt = (ImageView) choice.getChildAt(1);
            childAt.setSelected(false);
            title.setTextColor(Color.parseColor("#f26343"));
            textViews.add(title);
            imageViews.add(childAt);
            if (i == 0) {
                childAt.setSelected(true);
                title.setTextColor(Color.parseColor("#f26343"));
            }

            if (i != 0) {
                title.setTextColor(Color.parseColor("#333333"));
                imageViews.get(i).setImageResource(R.drawable.img_unselect);
            }

            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set in the loop tells which sort option was tapped.
                    int tag = (int) v.getTag();
                    if (tag == 0) {
                        // The first option resets the sort to 0, greys the other options and
                        // highlights itself.
                        type = 0;
                        for (int i = 0; i < textViews.size(); i++) {
                            if (i != 0) {
                                textViews.get(i).setTextColor(Color.parseColor("#333333"));
                                imageViews.get(i).setImageResource(R.drawable.img_unselect);
                            }
                        }
                        textViews.get(0).setTextColor(Color.parseColor("#f26343"));
                        imageViews.get(0).setSelected(true);
                    } else if (tag == 1) {
                        for (int i = 0; i < textViews.size(); i++) {
                            textViews.get(i).setTextColor(Color.parseColor("#333333"));
                        }
                        imageViews.get(1).setImageResource(R.drawable.selector_jiage);
                        // Second option toggles between 6 and 5, with 6 shown as selected. From
                        // any other type the first tap gives 6, the next 5, then 6 again.
                        if (type == 6) {
                            type = 5;
                            imageViews.get(1).setSelected(false);
                        } else if (type == 5) {
                            type = 6;
                            imageViews.get(1).setSelected(true);
                        } else {
                            type = 6;
                            imageViews.get(1).setSelected(true);
                        }
                        imageViews.get(0).setSelected(false);
                        imageViews.get(2).setImageResource(R.drawable.img_unselect);
                        textViews.get(1).setTextColor(Color.parseColor("#f26343"));
                    } else if (tag == 2) {
                        for (int i = 0; i < textViews.size(); i++) {
                            textViews.get(i).setTextColor(Color.parseColor("#333333"));
                        }
                        imageViews.get(2).setImageResource(R.drawable.selector_jiage);
                        // Third option starts at 9, shown unselected, then alternates 10
                        // (selected) and 9 on each further tap; for example, from type 6 one tap
                        // gives 9 and a second gives 10.
                        if (type == 10) {
                            type = 9;
                            imageViews.get(2).setSelected(false);
                        } else if (type == 9) {
                            imageViews.get(2).setSelected(true);
                            type = 10;
                        } else {
                            type = 9;
                            imageViews.get(2).setSelected(false);
                        }
                        imageViews.get(0).setSelected(false);
                        imageViews.get(1).setImageResource(R.drawable.img_unselect);
                        textViews.get(2).setTextColor(Color.parseColor("#f26343"));
                    }
                    Log.i("wewwww", type + "saa");
                    // The refresh goes only to the fragment at postion1, so the sort is applied to
                    // the visible page only.
                    ClassifyFragment fragment = (ClassifyFragment) fragmentList.get(postion1);
                    fragment.refresh(type);
                }
            });
        }
    }
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

}
