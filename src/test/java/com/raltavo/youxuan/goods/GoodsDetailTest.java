/*
 * Runs one goods, 1032, through three sessions. Signed out, the detail screen shows name, price,
 * coupon, three slider images and three content blocks, and both collect and buy open
 * WeChatLoginActivity. Signed in, the fans earn row shows, collect toggles both ways, buy loads
 * the goods link with the user's pid, and share opens a popup. A third account sees the plus earn
 * row and not the fans earn row. Each session starts a new activity with the same intent, because
 * a screen loaded earlier keeps the old sign-in state.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;

/** Goods detail: name and price; logged out, collect and buy open sign-in; signed in, collect toggles, buy loads the promotion link, share pops up; a Plus member sees no fans earn row. */
public class GoodsDetailTest extends GoodsAppTest {
    @Test
    public void detailCollectsBuysAndSharesOnceSignedIn() {
        Intent intent = new Intent().putExtra("goods_id", 1032L);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
        TextView collected = detail.findViewById(R.id.tv_goods_detail_collection);
        waitFor(() -> shows(root(detail), "补水保湿面膜 20片"));
        assertEquals("39.9", text(detail.findViewById(R.id.tv_goods_detail_price)));
        assertEquals("10.00元优惠券", text(detail.findViewById(R.id.tv_goods_detail_coupon_price)));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.slider_goods_detail)).getChildCount());
        // The content blocks load separately from the header, so a second wait is needed before
        // counting them.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.ll_good_detail_con)).getChildCount() == 3);
        assertTrue(shows(root(detail), "券后仅需39.9元"));
        // Neither tap may do anything but open login while signed out.
        tap(detail.findViewById(R.id.ll_goods_detail_collect), WeChatLoginActivity.class);
        tap(detail.findViewById(R.id.ll_buy), WeChatLoginActivity.class);

        signIn("13712340002", "YX1001");
        GoodsDetailActivity mine = start(GoodsDetailActivity.class, intent);
        TextView state = mine.findViewById(R.id.tv_goods_detail_collection);
        waitFor(() -> shows(root(mine), "补水保湿面膜 20片"));
        assertTrue(mine.findViewById(R.id.tv_good_detail_fans_earn).isShown());
        click(mine.findViewById(R.id.ll_goods_detail_collect));
        waitFor(() -> "已收藏".equals(text(state)));
        click(mine.findViewById(R.id.ll_goods_detail_collect));
        // The second click must return the label to the uncollected text, so collect works as a
        // toggle and not only once.
        waitFor(() -> "未收藏".equals(text(state)));

        WebNormalActivity page = follow(mine.findViewById(R.id.ll_buy), WebNormalActivity.class);
        // The pid ends in the signed-in user's id, so it changes with every account.
        assertEquals("https://shop.example/goods.html?goods_id=1032&pid=8888_" + UserUtils.userId(),
                shadowOf((WebView) page.findViewById(R.id.web_web_normal)).getLastLoadedUrl());

        // No popup exists before the share click, so any popup found later came from that click.
        assertNull(popup());
        click(mine.findViewById(R.id.ll_share));
        waitFor(() -> popup() != null);
        assertTrue(popup().isShowing());

        // A different account, whose screen must show the plus earn row instead of the fans earn
        // row.
        signIn("13800000000", "");
        GoodsDetailActivity plus = start(GoodsDetailActivity.class, intent);
        waitFor(() -> shows(root(plus), "补水保湿面膜 20片") && ((ViewGroup) plus.findViewById(R.id.ll_good_detail_con)).getChildCount() == 3);
        assertTrue(plus.findViewById(R.id.tv_good_detail_plus_earn).isShown());
        assertFalse(plus.findViewById(R.id.tv_good_detail_fans_earn).isShown());
    }
}
