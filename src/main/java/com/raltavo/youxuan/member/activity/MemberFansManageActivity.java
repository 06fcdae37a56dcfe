/*
 * Fans-management screen built on MemberBaseManageActivity: it supplies the layout, an orange
 * accent colour and the price selector arrow, plus a link that opens a web page in
 * MemberWebViewActivity.
 */
package com.raltavo.youxuan.member.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.raltavo.youxuan.R;

public class MemberFansManageActivity extends MemberBaseManageActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_fans_manage;
    }

    @Override
    public String getPlusOrFansColor() {
        return "#FE7027";
    }

    @Override
    public int arrow() {
        return R.drawable.selector_jiage;
    }


    @OnClick(R.id.tv_mem_huogou)
    public void onClick() {
        // The page opens only when loginActivity() returns false, and it is launched with type 2.
        if (!loginActivity()) {
            Intent intentweb = new Intent(MemberFansManageActivity.this, MemberWebViewActivity.class);
            intentweb.putExtra("type", 2);
            intentweb.putExtra("url", "http://huigou.example//plus/pullPlus.html?plusCode=");
            startActivity(intentweb);
        }
    }
}
