/*
 * Gives the category pager its tab titles from the category list, while the page count still comes
 * from the fragment list.
 */
package com.raltavo.youxuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.raltavo.youxuan.bean.HomeJinXuanBarBean;

import java.util.List;

/**
 * Pager of the home screen's picked-goods categories, titled with the category names.
 */
public class FragemtViewPageAdapter extends NoticationAdapter {
    private List<HomeJinXuanBarBean.EntityBean.GoodsOptListBean> opts;

    public FragemtViewPageAdapter(FragmentManager fm, List<Fragment> fragments, List<HomeJinXuanBarBean.EntityBean.GoodsOptListBean> opts) {
        // Passes null titles to the parent, because getPageTitle below reads opts instead.
        super(fm, fragments, null);
        this.opts = opts;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // opts must have an entry at every fragment position, in the same order as the fragments.
        return opts.get(position).getOpt_name();
    }
}
