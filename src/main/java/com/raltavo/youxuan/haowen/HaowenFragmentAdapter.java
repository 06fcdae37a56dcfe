/*
 * Adapter for the article channels' pager; its only work is the constructor, which forwards the
 * two lists in the swapped order NoticationAdapter expects.
 */
package com.raltavo.youxuan.haowen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.raltavo.youxuan.adapter.NoticationAdapter;

import java.util.List;

/**
 * Pager of the article channels; NoticationAdapter with the titles given first.
 */
public class HaowenFragmentAdapter extends NoticationAdapter {
    public HaowenFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
