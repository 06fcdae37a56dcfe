package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.activity.MemberGetCashActivity;
import com.raltavo.youxuan.member.activity.MemberNormalInvateFansActivity;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.member.inteface.MemberAddCartInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Member web pages: the Plus page loads with the inviter's code and the CSYXApp bridge, whose call opens the gift goods; a rules page loads as given. */
public class MemberWebTest extends MemberAppTest {
    @Test
    public void plusPageLoadsWithInvitersCodeAndItsBridgeOpensTheGift() {
        signIn(FAN);
        MemberNormalInvateFansActivity invite = start(MemberNormalInvateFansActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberNormalInvateFansActivity.class));
        MemberWebViewActivity page = follow(invite, invite.findViewById(R.id.iv_changle_plus), MemberWebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        until(page, () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://mall.example//plus/pullPlus.html?plusCode=YX1001", shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getString(R.string.app_name) + "Plus会员", ((TextView) page.findViewById(R.id.title)).getText().toString());
        ((MemberAddCartInterface) shadowOf(web).getJavascriptInterface("CSYXApp")).addCart("1034", "59.00");
        Intent gift = shadowOf(page).getNextStartedActivity();
        assertEquals(MemberPlusGoodDetailActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("1034", gift.getStringExtra("goods_id"));
        assertEquals("YX1001", gift.getStringExtra("code"));

        MemberGetCashActivity cash = start(MemberGetCashActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberGetCashActivity.class));
        MemberWebViewActivity rules = follow(cash, cash.findViewById(R.id.tv_member_getcash_detail), MemberWebViewActivity.class);
        WebView rulesWeb = rules.findViewById(R.id.webview);
        assertEquals("http://huigou.example//plus/rule.html", shadowOf(rulesWeb).getLastLoadedUrl());
        assertEquals("提现须知", ((TextView) rules.findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(rulesWeb).getJavascriptInterface("CSYXApp"));
    }
}
