/*
 * Covers GoodsList2Activity, which shows category tabs, the goods of the chosen category's first
 * sub-category, load-more, pull to refresh and a sort option. The first test reaches the screen
 * the way a user does: it takes the intent from the sign screen's button, waits until that intent
 * carries all five titles, then launches it. The second test builds the intent by hand with an opt
 * id whose category has no sub-categories, and checks that the screen stays open and shows
 * nothing.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsList2Activity;
import com.raltavo.youxuan.activity.HistoryActivity;
import com.raltavo.youxuan.my.SignActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category goods list opened from the sign-in screen: category tabs, the first sub-category's goods, paging, a pull to refresh and sort. */
public class CategoryListTest extends GoodsAppTest {
    @Test
    public void categoryTabShowsItsFirstSubCategoryPagedAndSorted() {
        signIn("13712340001", "YX1001");
        SignActivity sign = start(SignActivity.class, new Intent());
        Intent[] open = new Intent[1];
        // A one-slot array lets the lambda keep the intent. The tap is retried until the titles
        // list has 5 entries, because the categories arrive asynchronously.
        waitFor(() -> (open[0] = tap(sign.findViewById(R.id.tv_share), GoodsList2Activity.class)).getStringArrayListExtra("titles").size() == 5);
        GoodsList2Activity list = start(GoodsList2Activity.class, open[0]);
        TabLayout tabs = list.findViewById(R.id.tab_goods_list2);
        RecyclerView goods = list.findViewById(R.id.recycler_goods_list2_goods_list);
        RecyclerView subs = list.findViewById(R.id.recycler_goods_list2_opt_son);
        // The first tab opens on its first sub-category, whose goods are 1001 and 1002 in that
        // order.
        waitFor(() -> ids(goods).size() == 2);
        assertEquals(Arrays.asList(1001L, 1002L), ids(goods));
        // The history icon must open HistoryActivity.
        tap(list.findViewById(R.id.img_goods_list2_history), HistoryActivity.class);

        tabs.getTabAt(3).select();
        // Switching to tab 3 reloads the first page of 10 goods, which starts at 1014.
        waitFor(() -> ids(goods).size() == 10 && ids(goods).get(0) == 1014);
        assertEquals(2, subs.getAdapter().getItemCount());
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_goods_list2);
        // Load-more appends one goods, 1024, making 11. A second load-more adds nothing, since the
        // end has been reached.
        loadMore(refresh);
        List<Long> all = ids(goods);
        assertEquals(Arrays.asList(1014L, 1015L, 1016L, 1017L, 1018L, 1019L, 1020L, 1021L, 1022L, 1023L, 1024L), all);
        loadMore(refresh);
        assertEquals(all, ids(goods));
        // A pull to refresh reloads only the first page, so the list falls back to the first 10 of
        // the 11.
        pullDown(refresh);
        waitFor(() -> ids(goods).size() == 10);
        assertEquals(all.subList(0, 10), ids(goods));

        // Child 1 of the ll_choice row is a sort option. Its first page starts at 1018 and puts
        // 1014, 1016, 1015 and 1017 next.
        click(((ViewGroup) list.findViewById(R.id.ll_choice)).getChildAt(1));
        waitFor(() -> ids(goods).size() == 10 && ids(goods).get(0) == 1018);
        assertEquals(Arrays.asList(1018L, 1014L, 1016L, 1015L, 1017L), ids(goods).subList(0, 5));
    }

    @Test
    public void categoryWithoutSubCategoriesStaysOpenEmpty() {
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("连衣裙", "男装", "美食", "数码", "家居"));
        ArrayList<String> optIds = new ArrayList<>(Arrays.asList("11", "2", "3", "4", "5"));
        // The first opt id, 11, has no sub-categories, so the screen never picks a sub-category to
        // load goods for.
        GoodsList2Activity list = start(GoodsList2Activity.class, new Intent().putStringArrayListExtra("titles", titles).putStringArrayListExtra("opt_ids", optIds));
        RecyclerView subs = list.findViewById(R.id.recycler_goods_list2_opt_son);
        waitFor(() -> subs.getAdapter() != null);
        assertEquals(0, subs.getAdapter().getItemCount());
        // The goods list never gets an adapter at all, which ids would read as an empty list.
        assertNull(((RecyclerView) list.findViewById(R.id.recycler_goods_list2_goods_list)).getAdapter());
    }
}
