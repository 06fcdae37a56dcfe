/*
 * Drives the free-order coupon screen, FreeDailyMainActivity, through one signed-in session. It
 * reads the screen's three tab pages by their adapter counts, unfolds a used coupon's order number
 * and pages the first tab. It then tries a bind with an empty order number, and one with the order
 * number handed over by the records list on the home free sheet. Every coupon screen comes from
 * coupons, bindFirst presses the first unused coupon and confirms the popup, and count and orders
 * read list contents straight from the pager pages. The steps share state: the bind made in the
 * middle is what makes the last screen show two used coupons instead of one.
 */
package com.raltavo.youxuan.free;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.fragment.HomeFreeSheetFragment;
import com.raltavo.youxuan.freedaily.activity.FreeDailyMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** My free-order coupons: three tabs by state with paging; binding a coupon to an order from the records moves it to used. */
public class FreeCouponsTest extends AppTest {
    @Test
    public void listsCouponsByStateAndPageAndBindsOneToAnOrder() {
        signIn("13310000002", "");
        ViewPager tabs = coupons(new Intent()).findViewById(R.id.pager);
        // The wait also needs the expand arrow on the used page, because the next lines click it.
        // Until the page is built and bound, findViewById would return null.
        waitFor(() -> count(tabs, 0) == 10 && count(tabs, 2) == 1 && count(tabs, 1) == 1 && page(tabs, 1).findViewById(R.id.iv_freedaily_upordown) != null);
        View used = page(tabs, 1);
        assertFalse(shows(used, "订单号200402-1012"));
        click(used.findViewById(R.id.iv_freedaily_upordown));
        assertTrue(shows(used, "订单号200402-1012"));
        ((SmartRefreshLayout) page(tabs, 0).findViewById(R.id.smart_refresh)).autoLoadMore();
        waitFor(() -> count(tabs, 0) == 11);

        // Type 1 with an empty ordersn makes the bind go out with no order. It must fail with the
        // toast and leave the screen open rather than finishing it.
        Activity noOrder = coupons(new Intent().putExtra("type", 1).putExtra("ordersn", ""));
        bindFirst(noOrder);
        waitFor(() -> "订单不存在".equals(toast()));
        assertFalse(noOrder.isFinishing());

        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.iv_freeevery));
        // The records list is nested: page 1 of the free sheet's outer pager holds its own pager.
        // Page 0 of that inner pager lists valid records and page 2 lists invalid ones.
        ViewPager recordTabs = page(fragment(main, HomeFreeSheetFragment.class).findViewById(R.id.pager), 1).findViewById(R.id.pager);
        View records = page(recordTabs, 0);
        waitFor(() -> shows(records, "去绑定"));
        // tap returns the intent the bind button would start, which lets the test check its
        // ordersn. The same intent is then used to launch the coupon screen, as the button itself
        // would.
        Intent toBind = tap(records.findViewById(R.id.tv_bind), FreeDailyMainActivity.class);
        assertEquals("200401-1012", toBind.getStringExtra("ordersn"));
        Activity binding = coupons(toBind);
        bindFirst(binding);
        // A successful bind both finishes the coupon screen and shows the toast. The records page,
        // still held from before, is then expected to refresh its row label on its own.
        waitFor(() -> binding.isFinishing() && "绑定成功".equals(toast()));
        waitFor(() -> shows(records, "已绑定免单券"));
        recordTabs.setCurrentItem(2);
        waitFor(() -> page(recordTabs, 2) != null && shows(page(recordTabs, 2), "无效原因:  订单已退款"));
        // Invalid records show their reason, but their bind button is hidden rather than absent,
        // so isShown is what gets checked.
        assertFalse(page(recordTabs, 2).findViewById(R.id.tv_bind).isShown());

        // A fresh screen reloads from the data. The unused tab's first page is still full at 10,
        // the used tab has grown from 1 to 2, and the newly bound order number appears among them.
        ViewPager after = coupons(new Intent()).findViewById(R.id.pager);
        waitFor(() -> count(after, 0) == 10 && count(after, 1) == 2 && orders(after).contains("订单号200401-1012"));
    }

    /**
     * setClass overwrites any component already on the intent, so callers only add extras. An
     * intent taken from tap is relaunched here unchanged apart from its target.
     */
    private static Activity coupons(Intent intent) {
        return start(FreeDailyMainActivity.class, intent.setClass(app(), FreeDailyMainActivity.class));
    }

    /**
     * Waiting for the use-button text on page 0 keeps the click from landing before the rows are
     * bound. The popup's ll_known view is the confirm that sends the bind.
     */
    private static void bindFirst(Activity coupons) {
        View unused = page(coupons.findViewById(R.id.pager), 0);
        waitFor(() -> shows(unused, "立即绑定"));
        click(unused.findViewById(R.id.tv_freedaily_use));
        click(popup().getContentView().findViewById(R.id.ll_known));
    }

    /** The order number of each used coupon, shown or folded. */
    private static List<String> orders(ViewPager pager) {
        // Reads only page 1, the used tab, taking the text of each row's order-number view in
        // adapter order.
        return bound(page(pager, 1).findViewById(R.id.recycleview)).stream()
                .map(row -> text(row.findViewById(R.id.tv_freedaily_order_no))).collect(Collectors.toList());
    }

    private static int count(ViewPager pager, int i) {
        // Counts every item the adapter holds, including rows scrolled off screen. The page's list
        // must already have an adapter, or this throws.
        return ((RecyclerView) page(pager, i).findViewById(R.id.recycleview)).getAdapter().getItemCount();
    }
}
