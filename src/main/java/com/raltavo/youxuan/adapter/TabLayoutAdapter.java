/*
 * Sub-category pager whose titles come from the sub-category bean instead of a title list.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.raltavo.youxuan.bean.SonOptionBean;

import java.util.List;

/**
 * Pager of a category's sub-category fragments, titled with the sub-category names.
 */
public class TabLayoutAdapter extends NoticationAdapter {
    private SonOptionBean bean;

    public TabLayoutAdapter(FragmentManager fm, Context context, List<Fragment> fragments, SonOptionBean bean) {
        super(fm, fragments, null);
        this.bean = bean;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // bean.getEntity() must line up with the fragments: entry n names page n.
        return bean.getEntity().get(position).getOpt_name();
    }
}
