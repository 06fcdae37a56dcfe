/*
 * Signs in, opens the free-order sheet from the main screen, and checks its goods, marquee text,
 * owned-coupon count and expandable rules. It then follows a news row to a buy popup, whose second
 * action opens WebNormalActivity on the goods link with a pid added. Last, it switches the sheet
 * to its records tab and checks that valid and invalid records each land only on their own inner
 * page.
 */
package com.raltavo.youxuan.free;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.fragment.HomeFreeSheetFragment;

import org.junit.Test;

/** The free-order tab: active goods, marquee and rules, a buy opens the goods' gift link, records list by type. */
public class FreeTabTest extends AppTest {
    @Test
    public void listsGoodsAndRulesBuysThroughGiftLinkAndListsRecordsByType() {
        signIn("13310000001", "");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.iv_freeevery));
        View sheet = fragment(main, HomeFreeSheetFragment.class);
        waitFor(() -> shows(sheet, "小白鞋 百搭板鞋") && shows(sheet, "使用免单券免费领取了"));
        // texts lists every text under the count view, and the first one is the number of coupons
        // owned.
        assertEquals("1", texts(sheet.findViewById(R.id.iv_freedaily_owncount)).get(0));
        click(sheet.findViewById(R.id.ll_look_detail));
        // Expanding the rules brings the last rule into the text view and turns the toggle's label
        // to its collapse text.
        assertTrue(shows(sheet.findViewById(R.id.tv_align_top), "4. 免单券有效期30天。") && shows(sheet, "收起"));

        RecyclerView news = sheet.findViewById(R.id.recycleview_news);
        click(news.getChildAt(0));
        View buy = popup(R.id.ll_known);
        assertTrue(texts(buy).containsAll(java.util.Arrays.asList("64.00元", "15.0元")));
        // follow clicks the view and returns the activity it starts. Child 1 of the ll_known row
        // is the action that opens the goods page.
        WebNormalActivity web = follow(((ViewGroup) buy.findViewById(R.id.ll_known)).getChildAt(1), WebNormalActivity.class);
        WebView page = web.findViewById(R.id.web_web_normal);
        // The loaded URL is the goods link with goods_id 1008 and a pid appended.
        assertEquals("https://shop.example/goods.html?goods_id=1008&pid=8888_1011", shadowOf(page).getLastLoadedUrl());

        // The tab layout's first child is the strip of tab views, so its child 1 is the records
        // tab. Clicking it must move the outer pager to item 1.
        click(((ViewGroup) ((ViewGroup) sheet.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1));
        ViewPager pager = sheet.findViewById(R.id.pager), records = page(pager, 1).findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        View valid = page(records, 0), invalid = page(records, 2);
        waitFor(() -> shows(valid, "200301-1011") && shows(invalid, "200302-1011"));
        // Each record number appears on exactly one page, so a record filtered into both lists
        // fails here.
        assertTrue(shows(valid, "去绑定") && !shows(valid, "200302-1011"));
        assertTrue(shows(invalid, "无效原因:  订单已退款") && !shows(invalid, "200301-1011"));
    }
}
