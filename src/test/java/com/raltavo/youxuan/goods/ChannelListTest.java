/*
 * Checks the goods channel screens against fixed expected data: GoodsList3Activity for each of the
 * seven channels, chosen by its "page" extra, then the hot-articles screen and the flash-sale
 * screen. Each channel's goods ids are compared as a sorted list. A load-more pull must add
 * nothing, because every channel fits on its first page.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.ArticleDetailActivity;
import com.raltavo.youxuan.activity.GoodsList3Activity;
import com.raltavo.youxuan.activity.HotMoreActivity;
import com.raltavo.youxuan.activity.SecondKillActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** Channel lists: the seven channels of the goods channel screen, today's hot articles, the flash sale. */
public class ChannelListTest extends GoodsAppTest {
    /**
     * Titles of channels 1 to 7, indexed by page - 1.
     */
    private static final List<String> TITLES = Arrays.asList("品牌上新", "超值拼团", "拼美食", "超级爆款", "Top榜单", "淘大牌", "大额券区");
    /**
     * Expected goods ids per channel, sorted ascending and indexed by page - 1. The longest row
     * has eight ids, fewer than one page of ten.
     */
    private static final long[][] GOODS = {{1002, 1005, 1017, 1026, 1030, 1034}, {1001, 1004, 1010, 1012, 1015, 1029}, {1009, 1010, 1011, 1012, 1013},
            {1001, 1003, 1007, 1009, 1014, 1026, 1030, 1032}, {1002, 1023, 1026, 1031, 1034}, {1005, 1027, 1030}, {1007, 1019, 1026, 1032}};

    @Test
    public void eachChannelShowsItsGoodsAndNothingPastTheEnd() {
        for (int page = 1; page <= 7; page++) {
            GoodsList3Activity list = start(GoodsList3Activity.class, new Intent().putExtra("page", page));
            RecyclerView goods = list.findViewById(R.id.recycler_goods_list3);
            waitFor(() -> !ids(goods).isEmpty());
            assertEquals(TITLES.get(page - 1), text(list.findViewById(R.id.tv_goods_list3_title)));
            // The page number is the assertion message, so a failure names the channel. Sorting
            // removes each channel's own display order.
            assertEquals(page + "", Arrays.stream(GOODS[page - 1]).boxed().collect(java.util.stream.Collectors.toList()), ids(goods).stream().sorted().collect(java.util.stream.Collectors.toList()));
            SmartRefreshLayout refresh = list.findViewById(R.id.refresh_goods_list3);
            // The backend pages channel goods ten at a time. With at most eight goods, page 2 is
            // subList(size, size), an empty list, so the count below must not change.
            loadMore(refresh);
            assertEquals(GOODS[page - 1].length, ids(goods).size());
        }
    }

    @Test
    public void hotArticlesOpenTheirPageAndFlashSaleShowsItsSlotsAndGoods() {
        HotMoreActivity hot = start(HotMoreActivity.class, new Intent());
        RecyclerView articles = hot.findViewById(R.id.recycleview);
        waitFor(() -> shows(articles, "办公室必备的十款健康零食"));
        // Exactly one page of ten articles.
        assertEquals(10, articles.getAdapter().getItemCount());
        // Tapping the first row starts ArticleDetailActivity with an http URL in "url_detail".
        assertTrue(tap(articles.getChildAt(0), ArticleDetailActivity.class).getStringExtra("url_detail").startsWith("http"));

        SecondKillActivity kill = start(SecondKillActivity.class, new Intent());
        RecyclerView goods = kill.findViewById(R.id.recycler_second_kill);
        waitFor(() -> !ids(goods).isEmpty());
        assertEquals(new TreeSet<>(Arrays.asList(1003L, 1008L, 1010L, 1014L, 1018L, 1035L)), new TreeSet<>(ids(goods)));
        ViewGroup slots = kill.findViewById(R.id.ll_kill_time);
        // Counts the visible time-slot views. Their number must equal the killarray resource
        // length, so any spare slot views stay hidden.
        int shown = 0;
        for (int i = 0; i < slots.getChildCount(); i++) {
            shown += slots.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(kill.getResources().getIntArray(R.array.killarray).length, shown);
    }
}
