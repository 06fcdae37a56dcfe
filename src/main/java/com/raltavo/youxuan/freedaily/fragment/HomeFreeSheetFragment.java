/*
 * Builds a two-tab pager holding FreeActivityFragment and FreeSingleRecordFragment. Both are
 * created in setViewData, not initViews. Middle dividers are drawn between the tabs.
 */
package com.raltavo.youxuan.freedaily.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFreeSheetFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    private List<Fragment> fragments;
    private NoticationAdapter adapter;

    @Override
    protected void initViews(View root) {
    }

    @Override
    protected void setViewListeners() {

    }

    @Override
    protected void setViewData() {
        List<String> titles = new ArrayList<>();
        titles.add("免单活动");
        titles.add("免单记录");
        fragments = new ArrayList<>();
        FreeActivityFragment activityFragment = new FreeActivityFragment();
        fragments.add(activityFragment);

        FreeSingleRecordFragment recordFragment = new FreeSingleRecordFragment();
        fragments.add(recordFragment);

        // Uses the child fragment manager, as does
        // FreeSingleRecordFragment.
        adapter = new NoticationAdapter(getChildFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        // With two titles the limit is 2, so neither page is destroyed while the other is shown.
        pager.setOffscreenPageLimit(titles.size());
        // The TabLayout's first child, cast to LinearLayout, holds the tab views; dividers go
        // between tabs with 10dp of padding converted to pixels.
        LinearLayout llChild = (LinearLayout) tablayout.getChildAt(0);
        llChild.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llChild.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_notication_line));
        llChild.setDividerPadding(DensityUtil.dp2px(getActivity(), 10.0F));
        // Runs after the adapter is set so the tabs take their titles from the adapter.
        tablayout.setupWithViewPager(pager);


    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home_free_sheet;
    }


}
