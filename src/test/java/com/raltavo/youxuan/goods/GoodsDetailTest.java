package com.raltavo.youxuan.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Goods detail: name and price; logged out, collect and buy open sign-in; signed in, collect toggles, buy loads the promotion link, share pops up. */
public class GoodsDetailTest extends GoodsAppTest {
    @Test
    public void detailCollectsBuysAndSharesOnceSignedIn() {
        Intent intent = new Intent().putExtra("goods_id", 1032L);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
        TextView collected = detail.findViewById(R.id.tv_goods_detail_collection);
        Screens.waitFor(() -> Screens.shows(root(detail), "补水保湿面膜 20片"));
        assertEquals("39.9", ((TextView) detail.findViewById(R.id.tv_goods_detail_price)).getText().toString());
        assertEquals("10.00元优惠券", ((TextView) detail.findViewById(R.id.tv_goods_detail_coupon_price)).getText().toString());
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.slider_goods_detail)).getChildCount());
        Screens.waitFor(() -> ((ViewGroup) detail.findViewById(R.id.ll_good_detail_con)).getChildCount() == 3);
        assertTrue(Screens.shows(root(detail), "券后仅需39.9元"));
        tap(detail, detail.findViewById(R.id.ll_goods_detail_collect), WeChatLoginActivity.class);
        tap(detail, detail.findViewById(R.id.ll_buy), WeChatLoginActivity.class);

        signIn("13712340002");
        GoodsDetailActivity mine = start(GoodsDetailActivity.class, intent);
        TextView state = mine.findViewById(R.id.tv_goods_detail_collection);
        Screens.waitFor(() -> Screens.shows(root(mine), "补水保湿面膜 20片"));
        Screens.click(mine.findViewById(R.id.ll_goods_detail_collect));
        Screens.waitFor(() -> "已收藏".equals(state.getText().toString()));
        Screens.click(mine.findViewById(R.id.ll_goods_detail_collect));
        Screens.waitFor(() -> "未收藏".equals(state.getText().toString()));

        Screens.click(mine.findViewById(R.id.ll_buy));
        Intent[] web = new Intent[1];
        Screens.waitFor(() -> (web[0] = shadowOf(mine).getNextStartedActivity()) != null);
        WebNormalActivity page = start(WebNormalActivity.class, web[0]);
        assertEquals("https://shop.example/goods.html?goods_id=1032&pid=8888_" + UserUtils.userId(),
                shadowOf((WebView) page.findViewById(R.id.web_web_normal)).getLastLoadedUrl());

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Screens.click(mine.findViewById(R.id.ll_share));
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
