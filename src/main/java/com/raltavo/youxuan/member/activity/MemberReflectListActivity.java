/*
 * Bare screen that only supplies its layout; its initView, setListener and loadData hooks are
 * empty, so it binds and loads nothing.
 */
package com.raltavo.youxuan.member.activity;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;

public class MemberReflectListActivity extends BaseActivity {
    @Override
    protected int getContentId() {
        return R.layout.activity_member_reflect_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }


}
