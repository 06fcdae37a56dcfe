package com.raltavo.youxuan.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.free.PhoneTest;
import com.raltavo.youxuan.taobao.activity.TaoBaoHotMoreAcitvity;
import com.raltavo.youxuan.taobao.fragment.TaoBaoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Taobao home tab (hosted here: no screen of the app hosts it) with its category lists, and its "more" lists with paging. */
public class TaoBaoListsTest extends PhoneTest {
    @Test
    public void homeTabListsGoodsAndMoreListsPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaoBaoFragment tab = new TaoBaoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        ViewPager categories = root.findViewById(R.id.pager);
        Screens.waitFor(() -> categories.getAdapter().getCount() == 4 && Screens.shows(root, "收纳挂钩 免打孔 10个") && Screens.shows(root, "高腰阔腿裤 垂感"));
        assertEquals("女装", categories.getAdapter().getPageTitle(0));

        Screens.click(root.findViewById(R.id.tv_taobao_more1));
        TaoBaoHotMoreAcitvity free = started(TaoBaoHotMoreAcitvity.class);
        Screens.waitFor(() -> count(free) == 10);
        assertTrue(Screens.shows(free.getWindow().getDecorView(), "9块9包邮"));
        ((SmartRefreshLayout) free.findViewById(R.id.smart_refresh)).autoLoadMore();
        Screens.waitFor(() -> count(free) == 12);

        Screens.click(((ViewGroup) ((ViewGroup) root.findViewById(R.id.ll_taobao_label)).getChildAt(0)).getChildAt(0));
        TaoBaoHotMoreAcitvity women = started(TaoBaoHotMoreAcitvity.class);
        Screens.waitFor(() -> count(women) == 3 && Screens.shows(women.getWindow().getDecorView(), "针织开衫 女春秋外搭"));
        assertTrue(Screens.shows(women.getWindow().getDecorView(), "女装"));
    }

    private static int count(TaoBaoHotMoreAcitvity list) {
        return ((RecyclerView) list.findViewById(R.id.recycleview)).getAdapter().getItemCount();
    }
}
