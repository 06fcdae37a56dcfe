/*
 * Signs in, opens the main screen, taps the top-up entry on the first pager page, and checks that
 * the web screen it starts loaded a URL ending in the signed-in user's id. It then checks that the
 * back button finishes that screen.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;

/** The web page screen: the Home tab's phone top-up entry opens the user's top-up page there; its back closes it. */
public class WebPageTest extends GoodsAppTest {
    @Test
    public void topUpEntryLoadsTheUsersPage() {
        signIn("13712340004", "YX1001");
        MainActivity main = open(MainActivity.class);
        View home = page(main.findViewById(R.id.pager), 0);
        click(home.findViewById(R.id.ll_home_opt_type4));
        WebNormalActivity web = started(WebNormalActivity.class);
        // The expected URL takes its suffix from UserUtils.userId(), so it depends on signIn
        // having set the current user. The shadow WebView reports the last URL handed to it.
        assertEquals("https://shop.example/recharge.html?pid=8888_" + UserUtils.userId(), shadowOf((WebView) web.findViewById(R.id.web_web_normal)).getLastLoadedUrl());
        click(web.findViewById(R.id.iv_back));
        assertTrue(web.isFinishing());
    }
}
