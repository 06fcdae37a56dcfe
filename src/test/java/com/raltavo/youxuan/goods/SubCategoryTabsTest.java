/*
 * Hosts HomeClassifyFragment in a bare FragmentActivity and clicks parent category 3, then its
 * second sub-category. The intent this starts opens GoodsList1Activity with one tab per
 * sub-category, and the tab that was clicked is selected. The test checks each tab's goods, a sort
 * option on the earphone tab, and load-more on the first tab, which adds one goods and then
 * nothing more.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsList1Activity;
import com.raltavo.youxuan.fragment.HomeClassifyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The category browser (no screen of the app hosts it; a bare activity does here) opens the sub-category tabs of the chosen category. */
public class SubCategoryTabsTest extends GoodsAppTest {
    @Test
    @Config(qualifiers = "h1200dp")
    public void chosenSubCategoryOpensAsTabWithPagedSortedGoods() {
        FragmentActivity host = open(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeClassifyFragment()).commitNow();
        RecyclerView parents = host.findViewById(R.id.recycler_goods_list_type_parent), sons = host.findViewById(R.id.recycler_goods_list_type_son);
        waitFor(() -> parents.getChildCount() == 6 && shows(sons, "连衣裙"));
        click(parents.getChildAt(3));
        waitFor(() -> shows(sons, "耳机"));
        Intent open = tap(sons.getChildAt(1), GoodsList1Activity.class);
        // postion is the extra's name, and 1 is the index of the tapped sub-category.
        assertEquals(1, open.getIntExtra("postion", -1));

        GoodsList1Activity list = start(GoodsList1Activity.class, open);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        ViewPager pager = list.findViewById(R.id.pager);
        assertEquals(Arrays.asList("手机配件", "耳机"), Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        assertEquals(1, pager.getCurrentItem());
        RecyclerView phones = page(pager, 0).findViewById(R.id.recycleview), earphones = page(pager, 1).findViewById(R.id.recycleview);
        // Both pages are loaded together: three goods for the chosen tab and a first page of 10
        // for the other.
        waitFor(() -> ids(earphones).size() == 3 && ids(phones).size() == 10);
        assertEquals(Arrays.asList(1025L, 1026L, 1027L), ids(earphones));
        click(((ViewGroup) list.findViewById(R.id.ll_choice)).getChildAt(1));
        // Child 1 of ll_choice re-sorts the earphone list to 1026, 1025, 1027.
        waitFor(() -> ids(earphones).get(0) == 1026);
        assertEquals(Arrays.asList(1026L, 1025L, 1027L), ids(earphones));

        tabs.getTabAt(0).select();
        // Taken from page 0 so that load-more pages the first tab's list: 10 rises to 11, then
        // stays at 11.
        SmartRefreshLayout refresh = page(pager, 0).findViewById(R.id.smart_refresh);
        loadMore(refresh);
        assertEquals(11, ids(phones).size());
        loadMore(refresh);
        assertEquals(11, ids(phones).size());
    }
}
