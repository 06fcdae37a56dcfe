/*
 * Shows a two-tab message centre built from two announcement fragments in a ViewPager, with a
 * TabLayout linked to that pager. Each fragment gets its tab index as an argument. The "type"
 * extra of the launching intent picks the starting tab, and onNewIntent applies the same choice
 * again when the running activity receives a new intent. setListener and loadData do nothing.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.fragment.OfficialAnnounceMentFragment;
import com.raltavo.youxuan.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 通知消息页面
 */

public class NoticationMessageActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    private NoticationAdapter adapter;
    private int type;//类型
    private List<Fragment> fragments;

    @Override
    protected int getContentId() {
        return R.layout.activity_notication_message;
    }

    @Override
    protected void initView() {
        setTitle("消息中心", title);
        // A missing extra gives 0, which matches neither branch below, so the pager stays on its
        // first page.
        type = getIntent().getIntExtra("type", 0);


        List<String> titles = new ArrayList<>();
        titles.add("到账收益");
        titles.add("官方公告");

        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            OfficialAnnounceMentFragment v = new OfficialAnnounceMentFragment();
            Bundle bundle = new Bundle();
            // The argument key is spelled "postion", so anything reading it must use that exact
            // spelling.
            bundle.putInt("postion", i);
            v.setArguments(bundle);
            v.setAllowEnterTransitionOverlap(true);
            fragments.add(v);
        }
        adapter = new NoticationAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        // With a limit of 2 and only two pages, neither fragment is torn down when the user
        // switches tabs.
        pager.setOffscreenPageLimit(titles.size());


        // The TabLayout's first child is the strip holding the tab views, so setting dividers on
        // it draws a line between the two tabs, inset by 10dp.
        LinearLayout ll_main = (LinearLayout) tablayout.getChildAt(0);
        ll_main.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ll_main.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_notication_line));
        ll_main.setDividerPadding(DensityUtil.dp2px(this,10));

        tablayout.setupWithViewPager(pager);

        // Type 1 opens the second tab ("官方公告") and type 2 opens the first ("到账收益").
        if (type == 1) {
            pager.setCurrentItem(1);
        } else if (type == 2) {
            pager.setCurrentItem(0);
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means any later getIntent call sees it rather than the one that
        // first started the activity.
        setIntent(intent);
        type = intent.getIntExtra("type", 0);
        // If no pages were built, there is nothing to switch to, so the method returns before
        // touching the pager.
        if (fragments==null||fragments.size()==0){
            return;
        }
        if (type == 1) {
            pager.setCurrentItem(1);
        } else if (type == 2) {
            pager.setCurrentItem(0);
        }
    }



    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}
