package com.raltavo.youxuan.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web page screen: the Home tab's phone top-up entry opens the user's top-up page there; its back closes it. */
public class WebPageTest extends GoodsAppTest {
    @Test
    public void topUpEntryLoadsTheUsersPage() {
        signIn("13712340004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(0).getView();
        Screens.click(home.findViewById(R.id.ll_home_opt_type4));
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(WebNormalActivity.class.getName()));
        WebNormalActivity web = start(WebNormalActivity.class, next[0]);
        assertEquals("https://shop.example/recharge.html?pid=8888_" + UserUtils.userId(), shadowOf((WebView) web.findViewById(R.id.web_web_normal)).getLastLoadedUrl());
        Screens.click(web.findViewById(R.id.iv_back));
        assertTrue(web.isFinishing());
    }
}
