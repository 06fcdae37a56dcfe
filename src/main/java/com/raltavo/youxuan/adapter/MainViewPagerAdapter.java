/*
 * Tab pager for the main screen; the parent gets null titles, so every page title is empty.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager of the main screen's untitled tab fragments.
 */
public class MainViewPagerAdapter extends NoticationAdapter {
    public MainViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
