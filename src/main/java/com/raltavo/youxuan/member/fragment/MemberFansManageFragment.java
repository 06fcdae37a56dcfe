/*
 * Concrete fans-management page: it takes its arguments as the bundle, uses the fans-manage layout
 * and provides the empty-state text and image for Plus and non-Plus users.
 */
package com.raltavo.youxuan.member.fragment;

import android.os.Bundle;

import com.raltavo.youxuan.R;

public class MemberFansManageFragment extends MemberBaseManageFragment {

    @Override
    public Bundle getBundle() {
       return getArguments();
    }

    @Override
    public void isPlus() {
        loadStaus.setEmptyInfo("您还没有邀请Plus会员～", "快去呼唤好友，让您和好友的钱包鼓起来吧～", R.mipmap.img_member_empty_invateplus, 0);
    }

    @Override
    public void isFans() {
        loadStaus.setEmptyInfo("升级为Plus会员躺赚赏金～","获取更多权益，拥有更多赏金～",R.mipmap.img_meber_normal_changle_plus,0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_fans_manage;
    }
}
