/*
 * Hosts the Taobao home tab fragment in a bare activity and waits for its four category pages and
 * first goods. It then follows two of the tab's entry points into the "more" list screen. The
 * first list is paged through its refresh layout. The second is opened from the first category
 * label and must show that category's goods and title.
 */
package com.raltavo.youxuan.taobao;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.taobao.activity.TaoBaoHotMoreAcitvity;
import com.raltavo.youxuan.taobao.fragment.TaoBaoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The Taobao home tab (hosted here: no screen of the app hosts it) with its category lists, and its "more" lists with paging. */
public class TaoBaoListsTest extends AppTest {
    @Test
    public void homeTabListsGoodsAndMoreListsPage() {
        AppCompatActivity host = open(AppCompatActivity.class);
        TaoBaoFragment tab = new TaoBaoFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when getView is
        // called on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        ViewPager categories = root.findViewById(R.id.pager);
        // Waiting for the page count and both goods names together ensures the tab's separate
        // lists have all filled before any assertion reads them.
        waitFor(() -> categories.getAdapter().getCount() == 4 && shows(root, "收纳挂钩 免打孔 10个") && shows(root, "高腰阔腿裤 垂感"));
        assertEquals("女装", categories.getAdapter().getPageTitle(0));

        click(root.findViewById(R.id.tv_taobao_more1));
        TaoBaoHotMoreAcitvity free = started(TaoBaoHotMoreAcitvity.class);
        waitFor(() -> count(free) == 10);
        assertTrue(shows(root(free), "9块9包邮"));
        ((SmartRefreshLayout) free.findViewById(R.id.smart_refresh)).autoLoadMore();
        waitFor(() -> count(free) == 12);

        // Clicks the first child of the first label entry, which opens the list for that category.
        click(((ViewGroup) ((ViewGroup) root.findViewById(R.id.ll_taobao_label)).getChildAt(0)).getChildAt(0));
        TaoBaoHotMoreAcitvity women = started(TaoBaoHotMoreAcitvity.class);
        waitFor(() -> count(women) == 3);
        assertTrue(rows(women.findViewById(R.id.recycleview)).stream().anyMatch(r -> r.contains("针织开衫 女春秋外搭")));
        assertTrue(shows(root(women), "女装"));
    }

    /**
     * Reads the row count of a list screen's recycler; it serves as the polling condition above.
     */
    private static int count(TaoBaoHotMoreAcitvity list) {
        return ((RecyclerView) list.findViewById(R.id.recycleview)).getAdapter().getItemCount();
    }
}
