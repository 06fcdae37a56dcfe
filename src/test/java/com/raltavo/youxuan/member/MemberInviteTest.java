package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.member.activity.MemberFansManageActivity;
import com.raltavo.youxuan.member.activity.MemberInviteFansActivity;
import com.raltavo.youxuan.member.activity.MemberInvitePlusActivity;
import com.raltavo.youxuan.member.activity.MemberNormalInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.member.activity.MemberPlusInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusInvatePlusActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Invite screens: the member's name, the latest-earnings marquee and the goods to invite with. */
public class MemberInviteTest extends MemberAppTest {
    @Test
    public void fanInvitesWithFansGoodsAndSeesOwnFans() {
        signIn(FAN);
        MemberNormalInvateFansActivity a = open(MemberNormalInvateFansActivity.class);
        until(a, () -> Screens.shows(root(a), "小鹿") && Screens.shows(root(a), "获得奖励") && Screens.shows(root(a), "纯棉短袖T恤"));
        assertTrue(Screens.shows(root(a), "¥24.9"));
        RecyclerView goods = a.findViewById(R.id.recycleview);
        Screens.click(goods.getChildAt(0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MemberPlusGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("plustype", -1));
        MemberFansManageActivity fans = follow(a, a.findViewById(R.id.tv_member_lookfans), MemberFansManageActivity.class);
        RecyclerView own = tab(fans, 0).findViewById(R.id.recycleview);
        until(fans, () -> own.getAdapter().getItemCount() > 0);
        assertTrue(listed(own, "老王"));
    }

    @Test
    public void plusMemberInviteScreensShowPlusAndFansGoods() {
        signIn(PLUS);
        MemberPlusInvateFansActivity fans = open(MemberPlusInvateFansActivity.class);
        until(fans, () -> Screens.shows(root(fans), "优选达人") && Screens.shows(root(fans), "获得奖励") && Screens.shows(root(fans), "纯棉短袖T恤"));
        MemberInviteFansActivity fans2 = open(MemberInviteFansActivity.class);
        until(fans2, () -> Screens.shows(root(fans2), "获得奖励") && Screens.shows(root(fans2), "手撕面包"));
        Screens.click(fans2.findViewById(R.id.ll_member_money));
        RecyclerView fanRows = fans2.findViewById(R.id.recycleview);
        until(fans2, () -> fanRows.getAdapter().getItemCount() > 0 && fanRows.getLayoutManager() instanceof android.support.v7.widget.LinearLayoutManager);
        assertTrue(Screens.texts(row(fanRows, "小鹿")).contains("¥31.80"));
        MemberInvitePlusActivity plus = open(MemberInvitePlusActivity.class);
        until(plus, () -> Screens.shows(root(plus), "获得奖励") && Screens.shows(root(plus), "透气跑步运动鞋"));
        Screens.click(plus.findViewById(R.id.ll_member_money));
        RecyclerView plusRows = plus.findViewById(R.id.recycleview);
        until(plus, () -> plusRows.getAdapter().getItemCount() > 0 && !(plusRows.getAdapter() instanceof com.raltavo.youxuan.member.adapter.MemberInvitePlusAdapter));
        assertTrue(Screens.texts(row(plusRows, "阿杰")).contains("¥40.95"));
        MemberPlusInvatePlusActivity plus2 = open(MemberPlusInvatePlusActivity.class);
        until(plus2, () -> Screens.shows(root(plus2), "优选达人") && Screens.shows(root(plus2), "获得奖励") && Screens.shows(root(plus2), "透气跑步运动鞋"));
        assertTrue(Screens.shows(root(plus2), "培训津贴¥"));
    }

    @Test
    public void signedOutInvitePlusTapOpensOneSignInScreen() {
        MemberInvitePlusActivity plus = open(MemberInvitePlusActivity.class);
        Screens.click(plus.findViewById(R.id.bt_invate_plus));
        int signIns = 0;
        for (Intent i; (i = shadowOf(plus).getNextStartedActivity()) != null; ) {
            signIns += WeChatLoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, signIns);
    }

    private static <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }
}
