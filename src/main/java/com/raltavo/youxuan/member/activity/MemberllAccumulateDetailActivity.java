/*
 * Shows accumulated-income detail for a given year and month as a tabbed pager of
 * MemberllAccumulateDetailFragment pages. setView reads the year and month extras and styles the
 * title bar. initView then builds one fragment per tab, four for plus users and one with the tab
 * strip hidden otherwise, and hands both lists to NoticationAdapter.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.member.fragment.MemberllAccumulateDetailFragment;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberllAccumulateDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * The two lists are parallel: the fragment at index i is the page for the title at index i.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private NoticationAdapter adapter;
    private String year;
    private String month;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_accumulate_detail;
    }

    @Override
    protected void initView() {
        // setView must run first because it fills year and month, which DetailFragment copies into
        // each fragment's arguments.
        setView();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each plus fragment receives its loop index, 0 to 3, as its position, matching its title.
        if(UserUtils.userType().equals("plus")){
            titles.add("专属赏金");
            titles.add("团队赏金");
            titles.add("躺赚赏金");
            titles.add("培训津贴");
            for (int i = 0; i < titles.size(); i++) {
                DetailFragment(i);
            }
        }else{
            // Non-plus users get a single page at position 0 and no titles, so the tab strip is
            // hidden.
            DetailFragment(0);
            tabLayout.setVisibility(View.GONE);
        }


        adapter = new NoticationAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        // Keeps every tab's fragment alive; with no titles the value is 0, which ViewPager raises
        // to its minimum of 1.
        pager.setOffscreenPageLimit(titles.size());
    }

    /**
     * The key "postion" is spelled as written, and the fragment must read that same key.
     */
    private void DetailFragment(int position) {
        MemberllAccumulateDetailFragment detailFragment = new MemberllAccumulateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putString("month", month);
        bundle.putInt("postion", position);
        detailFragment.setArguments(bundle);
        fragments.add(detailFragment);
    }

    private void setView() {
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        ViewGroup.LayoutParams layoutParams = llTitleBar.getLayoutParams();
        // The bar height is the getLiuHaiHeight() inset plus 44 dp, so its contents sit below that
        // top space.
        layoutParams.height = getLiuHaiHeight() + DensityUtil.dp2px(this, 44);
        Intent intent = getIntent();
        year = intent.getStringExtra("year");
        month = intent.getStringExtra("month");

        if (UserUtils.isPlus())
            llTitleBar.setBackgroundResource(R.mipmap.img_member_small);
        else {
            ivTitleBar.setImageResource(R.mipmap.img_kill_back);
            llTitleBar.setBackgroundResource(R.mipmap.img_regular_small);
        }
        // With month "3" the title becomes "3月累计收益明细"; with no month the layout's own text stays.
        if (!TextUtils.isEmpty(month)) {
            title.setText(month + "月累计收益明细");
        }
        title.setTextColor(getResources().getColor(R.color.app_write));

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


}
