/*
 * Opens a Taobao theme page with a given URL, checks that it loads exactly that URL, and checks
 * that its bottom bar is hidden. It then feeds goods links straight to the page's WebViewClient.
 * One link leads to the goods detail, carrying the id taken from the link. Another leads to the
 * twin theme page, which loads the link itself and shows its bottom bar; a click on that bar opens
 * the same link in the plain web screen.
 */
package com.raltavo.youxuan.taobao;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoTheme1Activity;
import com.raltavo.youxuan.taobao.activity.TaoBaoThemeActivity;
import com.raltavo.youxuan.taobao.bean.TaoBaoUrlBean;

import org.junit.Test;

/** Taobao theme pages load their URL; a goods link in one opens the goods detail, or the twin page for a goods without coupon, whose bar buys through a web page. */
public class TaoBaoThemeTest extends AppTest {
    @Test
    public void themePagesLoadTheirUrlAndGoodsLinksLeadOn() {
        String theme = "http://shop.example/theme/tb1.html?id=560001&isPlus=false";
        TaoBaoThemeActivity page = start(TaoBaoThemeActivity.class, intent(TaoBaoThemeActivity.class, theme));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(theme, shadowOf(web).getLastLoadedUrl());
        assertFalse(page.findViewById(R.id.ll_bottom).isShown());
        // A true result means the page handles the link itself instead of letting the WebView load
        // it; the detail screen it starts gets the id from the link's id parameter.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://detail.tmall.com/item.htm?id=560003"));
        assertEquals(560003L, started(TaoBaoGoodDetailActivity.class).getIntent().getLongExtra("goods_id", 0));

        String item = "https://item.taobao.com/item.htm?id=560013";
        // Unlike the link above, this one must lead to the twin page rather than to the detail,
        // and the twin loads the link unchanged.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, item));
        TaoBaoTheme1Activity twin = started(TaoBaoTheme1Activity.class);
        assertEquals(item, shadowOf((WebView) twin.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(twin.findViewById(R.id.ll_bottom).isShown());
        // The bottom bar buys by opening the same item link in the plain web screen.
        click(twin.findViewById(R.id.ll_bottom));
        assertEquals(item, shadowOf((WebView) started(WebNormalActivity.class).findViewById(R.id.web_web_normal)).getLastLoadedUrl());
    }

    /**
     * Builds the launch intent for a theme page. The bean gets the url in both of its url fields,
     * the same url also goes in url_detail, and flag is false.
     */
    private static Intent intent(Class<?> page, String url) {
        TaoBaoUrlBean bean = new TaoBaoUrlBean();
        bean.setUrl(url);
        bean.setPddurl(url);
        return new Intent(app(), page).putExtra("url_bean", bean).putExtra("flag", false).putExtra("url_detail", url);
    }
}
