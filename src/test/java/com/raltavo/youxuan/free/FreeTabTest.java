package com.raltavo.youxuan.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The free-order tab: active goods, marquee and rules, a buy opens the goods' gift link, records list by type. */
public class FreeTabTest extends PhoneTest {
    @Test
    public void listsGoodsAndRulesBuysThroughGiftLinkAndListsRecordsByType() {
        SignIn.as("13310000001", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.iv_freeevery));
        View sheet = freeTab(main);
        Screens.waitFor(() -> Screens.shows(sheet, "小白鞋 百搭板鞋") && Screens.shows(sheet, "使用免单券免费领取了"));
        assertEquals("1", Screens.texts(sheet.findViewById(R.id.iv_freedaily_owncount)).get(0));
        Screens.click(sheet.findViewById(R.id.ll_look_detail));
        assertTrue(Screens.shows(sheet.findViewById(R.id.tv_align_top), "4. 免单券有效期30天。") && Screens.shows(sheet, "收起"));

        RecyclerView news = sheet.findViewById(R.id.recycleview_news);
        Screens.click(news.getChildAt(0));
        Screens.waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.ll_known) != null);
        View buy = popup().getContentView();
        assertTrue(Screens.texts(buy).containsAll(java.util.Arrays.asList("64.00元", "15.0元")));
        Screens.click(((ViewGroup) buy.findViewById(R.id.ll_known)).getChildAt(1));
        Intent opened = shadowOf(main).getNextStartedActivity();
        WebNormalActivity web = Robolectric.buildActivity(WebNormalActivity.class, opened).setup().get();
        WebView page = web.findViewById(R.id.web_web_normal);
        assertEquals("https://shop.example/goods.html?goods_id=1008&pid=8888_1011", shadowOf(page).getLastLoadedUrl());

        Screens.click(((ViewGroup) ((ViewGroup) sheet.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1));
        ViewPager pager = sheet.findViewById(R.id.pager), records = page(pager, 1).findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        View valid = page(records, 0), invalid = page(records, 2);
        Screens.waitFor(() -> Screens.shows(valid, "200301-1011") && Screens.shows(invalid, "200302-1011"));
        assertTrue(Screens.shows(valid, "去绑定") && !Screens.shows(valid, "200302-1011"));
        assertTrue(Screens.shows(invalid, "无效原因:  订单已退款") && !Screens.shows(invalid, "200301-1011"));
    }

}
