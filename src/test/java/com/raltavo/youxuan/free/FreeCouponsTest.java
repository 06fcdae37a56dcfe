package com.raltavo.youxuan.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.freedaily.activity.FreeDailyMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My free-order coupons: three tabs by state with paging; binding a coupon to an order from the records moves it to used. */
public class FreeCouponsTest extends PhoneTest {
    @Test
    public void listsCouponsByStateAndPageAndBindsOneToAnOrder() {
        SignIn.as("13310000002", "");
        ViewPager tabs = open(new Intent()).findViewById(R.id.pager);
        Screens.waitFor(() -> count(tabs, 0) == 10 && count(tabs, 2) == 1 && count(tabs, 1) == 1 && Screens.shows(page(tabs, 1), "订单号200402-1012"));
        ((SmartRefreshLayout) page(tabs, 0).findViewById(R.id.smart_refresh)).autoLoadMore();
        Screens.waitFor(() -> count(tabs, 0) == 11);

        Activity noOrder = open(new Intent().putExtra("type", 1).putExtra("ordersn", ""));
        bindFirst(noOrder);
        Screens.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(noOrder.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.iv_freeevery));
        View records = page(page(freeTab(main).findViewById(R.id.pager), 1).findViewById(R.id.pager), 0);
        Screens.waitFor(() -> Screens.shows(records, "去绑定"));
        Screens.click(records.findViewById(R.id.tv_bind));
        Intent toBind = shadowOf(main).getNextStartedActivity();
        assertEquals("200401-1012", toBind.getStringExtra("ordersn"));
        Activity binding = open(toBind);
        bindFirst(binding);
        Screens.waitFor(() -> binding.isFinishing() && "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitFor(() -> Screens.shows(records, "已绑定免单券"));

        ViewPager after = open(new Intent()).findViewById(R.id.pager);
        Screens.waitFor(() -> count(after, 1) == 2 && Screens.shows(page(after, 1), "订单号200401-1012"));
        assertEquals(10, count(after, 0));
    }

    private static Activity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), FreeDailyMainActivity.class);
        return Robolectric.buildActivity(FreeDailyMainActivity.class, intent).setup().get();
    }

    private static void bindFirst(Activity coupons) {
        View unused = page(coupons.findViewById(R.id.pager), 0);
        Screens.waitFor(() -> Screens.shows(unused, "立即绑定"));
        Screens.click(unused.findViewById(R.id.tv_freedaily_use));
        Screens.click(popup().getContentView().findViewById(R.id.ll_known));
    }

    private static int count(ViewPager pager, int i) {
        return ((RecyclerView) page(pager, i).findViewById(R.id.recycleview)).getAdapter().getItemCount();
    }

}
