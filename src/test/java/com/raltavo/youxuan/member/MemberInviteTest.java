/*
 * Checks the invite screens for the FAN and PLUS members and for a signed-out user. Each screen
 * must show the member, a reward line and its goods, and the invite goods open the Plus goods
 * screen. The money header switches a screen to a list of earners. The signed-out case counts
 * started activities to prove that one tap leads to sign-in exactly once.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.member.activity.MemberFansManageActivity;
import com.raltavo.youxuan.member.activity.MemberInviteFansActivity;
import com.raltavo.youxuan.member.activity.MemberInvitePlusActivity;
import com.raltavo.youxuan.member.activity.MemberNormalInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.member.activity.MemberPlusInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusInvatePlusActivity;

import org.junit.Test;

/** Invite screens: the member's name, the latest-earnings marquee and the goods to invite with. */
public class MemberInviteTest extends MemberAppTest {
    @Test
    public void fanInvitesWithFansGoodsAndSeesOwnFans() {
        signIn(FAN, "");
        MemberNormalInvateFansActivity a = open(MemberNormalInvateFansActivity.class);
        // All three texts must be present before the price is checked.
        waitFor(() -> shows(root(a), "小鹿") && shows(root(a), "获得奖励") && shows(root(a), "纯棉短袖T恤"));
        assertTrue(shows(root(a), "¥24.9"));
        RecyclerView goods = a.findViewById(R.id.recycleview);
        // The first goods row must open the Plus goods screen with plustype 1. The -1 default
        // exposes a missing extra.
        assertEquals(1, tap(goods.getChildAt(0), MemberPlusGoodDetailActivity.class).getIntExtra("plustype", -1));
        MemberFansManageActivity fans = follow(a.findViewById(R.id.tv_member_lookfans), MemberFansManageActivity.class);
        RecyclerView own = tab(fans, 0).findViewById(R.id.recycleview);
        waitFor(() -> own.getAdapter().getItemCount() > 0);
        assertTrue(listed(own, "老王"));
    }

    @Test
    public void plusMemberInviteScreensShowPlusAndFansGoods() {
        signIn(PLUS, "");
        MemberPlusInvateFansActivity fans = open(MemberPlusInvateFansActivity.class);
        waitFor(() -> shows(root(fans), "优选达人") && shows(root(fans), "获得奖励") && shows(root(fans), "纯棉短袖T恤"));
        MemberInviteFansActivity fans2 = open(MemberInviteFansActivity.class);
        waitFor(() -> shows(root(fans2), "获得奖励") && shows(root(fans2), "手撕面包"));
        // Tapping the money header replaces the goods with the earners list. The wait also
        // requires a LinearLayoutManager, so it passes only once the list has switched to that
        // layout.
        click(fans2.findViewById(R.id.ll_member_money));
        RecyclerView fanRows = fans2.findViewById(R.id.recycleview);
        waitFor(() -> fanRows.getAdapter().getItemCount() > 0 && fanRows.getLayoutManager() instanceof android.support.v7.widget.LinearLayoutManager);
        assertTrue(texts(row(fanRows, "小鹿")).contains("¥31.80"));
        MemberInvitePlusActivity plus = open(MemberInvitePlusActivity.class);
        waitFor(() -> shows(root(plus), "获得奖励") && shows(root(plus), "透气跑步运动鞋"));
        click(plus.findViewById(R.id.ll_member_money));
        RecyclerView plusRows = plus.findViewById(R.id.recycleview);
        // Here the switch is detected by the adapter no longer being a MemberInvitePlusAdapter.
        waitFor(() -> plusRows.getAdapter().getItemCount() > 0 && !(plusRows.getAdapter() instanceof com.raltavo.youxuan.member.adapter.MemberInvitePlusAdapter));
        assertTrue(texts(row(plusRows, "阿杰")).contains("¥40.95"));
        MemberPlusInvatePlusActivity plus2 = open(MemberPlusInvatePlusActivity.class);
        waitFor(() -> shows(root(plus2), "优选达人") && shows(root(plus2), "获得奖励") && shows(root(plus2), "透气跑步运动鞋"));
        assertTrue(shows(root(plus2), "培训津贴¥"));
    }

    @Test
    public void signedOutInvitePlusTapOpensOneSignInScreen() {
        // No signIn happens here, so the screen runs signed out.
        MemberInvitePlusActivity plus = open(MemberInvitePlusActivity.class);
        click(plus.findViewById(R.id.bt_invate_plus));
        int signIns = 0;
        // Drains every activity the tap started and counts those aimed at WeChatLoginActivity.
        // Starting the sign-in screen twice, or not at all, fails the expected count of one.
        for (Intent i; (i = shadowOf(plus).getNextStartedActivity()) != null; ) {
            signIns += WeChatLoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, signIns);
    }
}
