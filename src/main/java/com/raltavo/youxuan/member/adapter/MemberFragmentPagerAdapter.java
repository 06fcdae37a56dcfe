/*
 * Feeds a ViewPager with a list of fragments and takes each page's title from the name of the
 * matching entry.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raltavo.youxuan.bean.PostTopBean;

import java.util.List;

public class MemberFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private List<PostTopBean.EntityBean.ListBean> titles;

    public MemberFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<PostTopBean.EntityBean.ListBean> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Leaves fragments and titles null, so getCount returns 0 and no page is requested.
     */
    public MemberFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows fragments only. Titles must have at least as many entries, or
        // getPageTitle throws for the extra positions.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, every page gets an empty title.
        return titles == null ? "" : titles.get(position).getName();
    }
}
