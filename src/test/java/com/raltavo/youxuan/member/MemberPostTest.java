package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.member.activity.MemberManageCenterActivity;
import com.raltavo.youxuan.member.activity.MemberPostActivity;
import com.raltavo.youxuan.member.view.RecyclerCoverFlow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Posters: the stand-in's posters in the cover flow, a tab picks one, it is saved and shared to WeChat. */
public class MemberPostTest extends MemberAppTest {
    @Test
    public void aChosenPosterIsSavedAndHandedToTheShareService() {
        signIn(PLUS);
        installWeChat();
        MemberManageCenterActivity centre = start(MemberManageCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberManageCenterActivity.class));
        MemberPostActivity a = follow(centre, centre.findViewById(R.id.ll_member_manager_center_mypost), MemberPostActivity.class);
        TabLayout tabs = a.findViewById(R.id.tablayout);
        TextView des = a.findViewById(R.id.tv_member_bottom_des);
        until(a, () -> tabs.getTabCount() == 2 && "扫码注册领新人免单".equals(des.getText().toString()));
        assertEquals("邀请海报二", tabs.getTabAt(1).getText().toString());

        Screens.click(tabs.getTabAt(1).view);
        RecyclerCoverFlow flow = a.findViewById(R.id.cover_flow);
        until(a, () -> flow.getSelectedPos() == 1 && tabs.getSelectedTabPosition() == 1 && "一起省钱一起赚".equals(des.getText().toString()));

        View second = flow.getLayoutManager().findViewByPosition(1);
        Screens.click(second.findViewById(R.id.ll_member_post_save));
        until(a, () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Screens.click(des);
        Screens.click(popup().getContentView().findViewById(R.id.ll_wechat));
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).shared;
        assertEquals("http://static.shop.example/poster/p2.png", shared.get("imageUrl"));
        assertEquals(Platform.SHARE_IMAGE, shared.get("shareType"));
    }
}
