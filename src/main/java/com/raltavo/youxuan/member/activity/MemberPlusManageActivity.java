/*
 * Configures the shared member management screen for Plus members by supplying
 * MemberBaseManageActivity with its layout, a gold accent color and the price-arrow selector
 * drawable.
 */
package com.raltavo.youxuan.member.activity;

import com.raltavo.youxuan.R;

public class MemberPlusManageActivity extends MemberBaseManageActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_member_plus_manage;
    }

    @Override
    public String getPlusOrFansColor() {
        return "#E3B161";
    }

    @Override
    public int arrow() {
        return R.drawable.selector_plus_jiage;
    }


}
