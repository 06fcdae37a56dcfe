/*
 * Base pager that the other pagers extend: it counts and returns fragments straight from the list
 * it was given, and takes titles from an optional list.
 */
package com.raltavo.youxuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the caller's fragment list, titled from the caller's title list; both lists are
 * read live, so notifyDataSetChanged shows pages added later.
 */
public class NoticationAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public NoticationAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives an empty tab label; with 3 fragments and 2 titles, the third tab
        // shows nothing.
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
