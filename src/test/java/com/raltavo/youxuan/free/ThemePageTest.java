package com.raltavo.youxuan.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.freedaily.activity.ThemeWebActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The free-order theme page: a goods link opens it with buy and collect; collect toggles at the stand-in, buy opens the goods page. */
public class ThemePageTest extends PhoneTest {
    @Test
    public void goodsLinkOpensBarWhoseCollectTogglesAndBuyOpensGoodsPage() {
        SignIn.as("13310000001", "");
        String banner = "http://shop.example/activity/newyear.html?from=app&isPlus=false";
        Intent ad = new Intent(RuntimeEnvironment.getApplication(), ThemeWebActivity.class).putExtra("url_detail", banner);
        WebView theme = Robolectric.buildActivity(ThemeWebActivity.class, ad).setup().get().findViewById(R.id.webview);
        assertEquals(banner, shadowOf(theme).getLastLoadedUrl());
        String goods = "http://shop.example/goods.html?goods_id=1004";
        assertTrue(shadowOf(theme).getWebViewClient().shouldOverrideUrlLoading(theme, goods));

        ThemeWebActivity page = started(ThemeWebActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(goods, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, goods, null);
        assertTrue(page.findViewById(R.id.ll_bottom).isShown());
        View collect = page.findViewById(R.id.ll_collection);
        TextView state = page.findViewById(R.id.tv_collection);
        Screens.click(collect);
        Screens.waitFor(() -> "已收藏".equals(state.getText().toString()));
        String mine = "/app/tk/v2/getAllCommodityCollectById?token=" + UserUtils.token();
        assertTrue(ask(mine).contains("\"goods_id\":1004"));
        Screens.click(collect);
        Screens.waitFor(() -> "收藏".equals(state.getText().toString()));
        assertFalse(ask(mine).contains("\"goods_id\":1004"));

        Screens.click(page.findViewById(R.id.tv_good_buy));
        WebView buy = started(WebNormalActivity.class).findViewById(R.id.web_web_normal);
        assertEquals(goods, shadowOf(buy).getLastLoadedUrl());
    }
}
