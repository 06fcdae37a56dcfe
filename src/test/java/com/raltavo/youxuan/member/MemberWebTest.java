/*
 * Checks the two ways MemberWebViewActivity is opened. From the invite screen it loads the Plus
 * page with the member's code and registers a CSYXApp JavaScript interface, whose addCart call
 * starts the Plus goods screen. From the cash screen it loads the rules page with its own title
 * and no interface.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.activity.MemberGetCashActivity;
import com.raltavo.youxuan.member.activity.MemberNormalInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.member.inteface.MemberAddCartInterface;

import org.junit.Test;

/** Member web pages: the Plus page loads with the inviter's code and the CSYXApp bridge, whose call opens the gift goods; a rules page loads as given. */
public class MemberWebTest extends MemberAppTest {
    @Test
    public void plusPageLoadsWithInvitersCodeAndItsBridgeOpensTheGift() {
        signIn(FAN, "");
        MemberNormalInvateFansActivity invite = open(MemberNormalInvateFansActivity.class);
        MemberWebViewActivity page = follow(invite.findViewById(R.id.iv_changle_plus), MemberWebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // Waits until some URL has been loaded before comparing it.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://mall.example//plus/pullPlus.html?plusCode=YX1001", shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getString(R.string.app_name) + "Plus会员", text(page.findViewById(R.id.title)));
        ((MemberAddCartInterface) shadowOf(web).getJavascriptInterface("CSYXApp")).addCart("1034", "59.00");
        Intent gift = next(MemberPlusGoodDetailActivity.class);
        assertEquals("1034", gift.getStringExtra("goods_id"));
        assertEquals("YX1001", gift.getStringExtra("code"));

        MemberGetCashActivity cash = open(MemberGetCashActivity.class);
        MemberWebViewActivity rules = follow(cash.findViewById(R.id.tv_member_getcash_detail), MemberWebViewActivity.class);
        WebView rulesWeb = rules.findViewById(R.id.webview);
        // This is compared without waiting, so the rules URL must already be loaded when the
        // screen opens.
        assertEquals("http://huigou.example//plus/rule.html", shadowOf(rulesWeb).getLastLoadedUrl());
        assertEquals("提现须知", text(rules.findViewById(R.id.title)));
        // No interface is registered on the rules page, so the shadow returns null for that name.
        assertNull(shadowOf(rulesWeb).getJavascriptInterface("CSYXApp"));
    }
}
