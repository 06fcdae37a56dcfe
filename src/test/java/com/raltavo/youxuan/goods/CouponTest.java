/*
 * Walks the coupon screens. The list shows four coupons and one banner ad, and load-more reports
 * the end with a toast. The first coupon opens its detail screen, and that screen's exchange
 * button opens WebNormalActivity on the coupon page. CouponConvertActivity is started directly
 * with a url_detail, and its back button finishes it.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.CouponActivity;
import com.raltavo.youxuan.activity.CouponConvertActivity;
import com.raltavo.youxuan.activity.CouponDetailActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Coupons: the ads and the paged coupon list, a coupon's detail and its exchange page, the coupon convert page. */
public class CouponTest extends GoodsAppTest {
    @Test
    public void couponListEndsAndACouponOpensItsExchangePage() {
        CouponActivity coupons = start(CouponActivity.class, new Intent());
        RecyclerView list = coupons.findViewById(R.id.recycler_coupon_list);
        ViewGroup banner = coupons.findViewById(R.id.banner);
        // The adapter is checked for null first, since it is set only once the list data arrives.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && banner.getChildCount() == 1);
        SmartRefreshLayout refresh = coupons.findViewById(R.id.refresh_coupon);
        refresh.autoLoadMore();
        // Load-more finds nothing more, shows the end toast and leaves the count at 4.
        waitFor(() -> "没有更多数据了".equals(toast()));
        assertEquals(4, list.getAdapter().getItemCount());

        CouponDetailActivity detail = follow(list.getChildAt(0), CouponDetailActivity.class);
        // The detail screen must show the coupon's title, validity, threshold and claim limit as
        // separate texts.
        assertTrue(texts(root(detail)).containsAll(java.util.Arrays.asList("全场满99减10", "有效期7天", "满99元可用", "每人限领一张")));
        WebNormalActivity web = follow(detail.findViewById(R.id.tv_coupon_detail_duihuan), WebNormalActivity.class);
        assertEquals("http://shop.example/coupon/1.html", shadowOf((WebView) web.findViewById(R.id.web_web_normal)).getLastLoadedUrl());
        // The exchange page also shows the coupon title on the web screen.
        assertTrue(shows(root(web), "全场满99减10"));

        CouponConvertActivity convert = start(CouponConvertActivity.class, new Intent().putExtra("url_detail", "http://shop.example/coupon/2.html"));
        assertEquals("http://shop.example/coupon/2.html", shadowOf((WebView) convert.findViewById(R.id.web_coupon_convert)).getLastLoadedUrl());
        click(convert.findViewById(R.id.img_coupon_convert_back));
        // Back only finishes the screen, with no other screen started.
        assertTrue(convert.isFinishing());
    }
}
