/*
 * Tests ThemeWebActivity for a signed-in user and then a signed-out one. A theme screen loads its
 * url_detail extra. Asking its WebViewClient to load a goods URL returns true and starts a second
 * ThemeWebActivity on that URL, and that screen's buy-and-collect bar shows once the page starts.
 * Collecting is checked both by the label and by reading the user's collection list through ask,
 * so a toggle must reach the data and not only the view. Signed out, the collect button opens
 * WeChatLoginActivity instead.
 */
package com.raltavo.youxuan.free;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.freedaily.activity.ThemeWebActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;

/** The free-order theme page: a goods link opens it with buy and collect; collect toggles at the stand-in, buy opens the goods page. */
public class ThemePageTest extends AppTest {
    @Test
    public void goodsLinkOpensBarWhoseCollectTogglesAndBuyOpensGoodsPage() {
        signIn("13310000001", "");
        String banner = "http://shop.example/activity/newyear.html?from=app&isPlus=false";
        WebView theme = start(ThemeWebActivity.class, new Intent(app(), ThemeWebActivity.class).putExtra("url_detail", banner)).findViewById(R.id.webview);
        assertEquals(banner, shadowOf(theme).getLastLoadedUrl());
        String goods = "http://shop.example/goods.html?goods_id=1004";
        // A return of true means the theme screen does not load the goods URL itself. The URL goes
        // to a new activity, which started then fetches.
        assertTrue(shadowOf(theme).getWebViewClient().shouldOverrideUrlLoading(theme, goods));

        ThemeWebActivity page = started(ThemeWebActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(goods, shadowOf(web).getLastLoadedUrl());
        // The test WebView does not run page callbacks by itself, so onPageStarted is called by
        // hand to let the bottom bar appear.
        shadowOf(web).getWebViewClient().onPageStarted(web, goods, null);
        assertTrue(page.findViewById(R.id.ll_bottom).isShown());
        View collect = page.findViewById(R.id.ll_collection);
        TextView state = page.findViewById(R.id.tv_collection);
        click(collect);
        waitFor(() -> "已收藏".equals(text(state)));
        // The same query for the current token runs after each toggle: goods 1004 must be listed
        // after the first click and gone after the second.
        String mine = "/app/tk/v2/getAllCommodityCollectById?token=" + UserUtils.token();
        assertTrue(ask(mine).contains("\"goods_id\":1004"));
        click(collect);
        waitFor(() -> "收藏".equals(text(state)));
        assertFalse(ask(mine).contains("\"goods_id\":1004"));

        click(page.findViewById(R.id.tv_good_buy));
        WebView buy = started(WebNormalActivity.class).findViewById(R.id.web_web_normal);
        assertEquals(goods, shadowOf(buy).getLastLoadedUrl());
    }

    @Test
    public void collectSignedOutAsksToSignIn() {
        // No signIn happens in this test, so the screen runs signed out and collect must go to
        // login.
        ThemeWebActivity page = start(ThemeWebActivity.class, new Intent(app(), ThemeWebActivity.class).putExtra("url_detail", "http://shop.example/goods.html?goods_id=1004"));
        tap(page.findViewById(R.id.ll_collection), WeChatLoginActivity.class);
    }
}
