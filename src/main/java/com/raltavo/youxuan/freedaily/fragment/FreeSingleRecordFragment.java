/*
 * Hosts three FreeRecordFragment pages in a ViewPager with matching tabs. Each page gets its index
 * as "postion", so page i requests record type i + 1. Every tab gets a custom title view. The tab
 * listener recolors the selected title, and the page listener swaps the tip text below.
 * refresh(Animation) forwards to whichever page is currently shown.
 */
package com.raltavo.youxuan.freedaily.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class FreeSingleRecordFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private List<Fragment> fragments;
    private Animation animation;

    @Override
    protected void initViews(View root) {
        // Title order fixes each page's index: order "预估有效订单" is page 0 and asks for type 1.
        List<String> titles = new ArrayList<>();
        titles.add("预估有效订单");
        titles.add("有效订单");
        titles.add("无效订单");
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            FreeRecordFragment freeRecordFragment = new FreeRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("postion", i);
            freeRecordFragment.setArguments(bundle);
            fragments.add(freeRecordFragment);
        }

        // Nested pages need the child fragment manager.
        NoticationAdapter adapter = new NoticationAdapter(getChildFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        tablayout.setupWithViewPager(pager);
        // A limit of 3 with only 3 pages keeps every page alive, so no record list is torn down
        // when switching tabs.
        pager.setOffscreenPageLimit(3);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tablayout.getTabAt(i);
            View itemtabLayout = View.inflate(getActivity(), R.layout.item_tablayout_item, null);
            TextView tvtablayout = itemtabLayout.findViewById(R.id.tv_tablayout);
            tvtablayout.setText(titles.get(i));
            // The first tab is styled by hand here to match the styling onTabSelected gives a
            // selected tab.
            if (i == 0) {
                tvtablayout.setSelected(true);
                tvtablayout.setTextColor(Color.parseColor("#FF4F00"));

            }
            // Every tab gets this custom view, which onTabSelected and onTabUnselected rely on
            // through getCustomView.
            tabAt.setCustomView(itemtabLayout);
        }

    }

    @Override
    protected void setViewListeners() {
        pager.addOnPageChangeListener(this);
        tablayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void setViewData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_freedaily_single_record;
    }


    @OnClick(R.id.iv_question)
    public void onClick() {
        //免单订单记录问号跳转
        Intent intent = new Intent(getActivity(), MemberWebViewActivity.class);
        intent.putExtra("url", "http://shop.example//plus/freeOrderRecordQuestion.html");
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tablayout);
        tvTitle.setSelected(true);
        tvTitle.setTextColor(Color.parseColor("#FF4F00"));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tablayout);
        tvTitle.setSelected(false);
        tvTitle.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Picks the tip text by page index; an index other than 0 to 2 leaves the text unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            tvTips.setText("提示：免单量较多时，订单显示可能会出现5-10分钟延迟，刷新查看 即可。若显示订单异常或付款后超过1小时还未显示请及时退款！");
        } else if (position == 1) {
            tvTips.setText("提示：您可前往“我的-可提收益”进行提现");
        } else if (position == 2) {
            tvTips.setText("提示：无效订单平台将不予以返现，请及时申请退款");
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The cast holds because initViews fills fragments only with FreeRecordFragment instances in
     * pager order.
     */
    public void refresh(Animation animation) {
        this.animation = animation;
        int currentItem = pager.getCurrentItem();
        FreeRecordFragment fragment = (FreeRecordFragment) fragments.get(currentItem);
        fragment.refresh(animation);
    }
}
