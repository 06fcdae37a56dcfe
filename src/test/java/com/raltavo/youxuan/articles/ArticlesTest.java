/*
 * Drives the article screens through the app's UI: HaowenActivity's category tabs, the
 * recommended-articles fragment, and the detail and hot-list pages. Static helpers start
 * HaowenActivity on a chosen tab and read one tab's RecyclerView out of its ViewPager page. Each
 * test waits until rows arrive, then pulls load-more on the page's SmartRefreshLayout and checks
 * titles, or follows a row to its detail page. Waiting comes first because lists fill
 * asynchronously and pager pages are built lazily.
 */
package com.raltavo.youxuan.articles;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.ArticleDetailActivity;
import com.raltavo.youxuan.activity.ArticleHotListActivity;
import com.raltavo.youxuan.fragment.HaowuFragment;
import com.raltavo.youxuan.haowen.HaowenActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Article category tabs (started by no screen: opened with the stand-in's type ids in tab order) and the article page. */
public class ArticlesTest extends AppTest {
    /**
     * The "id" list holds the category type ids in tab order, so tab 3 is type "5". The "postion"
     * extra picks the tab that is shown first.
     */
    static HaowenActivity haowen(int tab) {
        return start(HaowenActivity.class, new Intent(app(), HaowenActivity.class).putExtra("postion", tab)
                .putStringArrayListExtra("id", new ArrayList<>(Arrays.asList("3", "2", "4", "5", "1"))));
    }

    static View page(HaowenActivity a, int i) {
        return Screens.page(a.findViewById(R.id.haowen_viewpager), i);
    }

    /**
     * Gives -1 while the pager has not built page i yet. This lets waitFor conditions poll tabs
     * that appear later instead of failing on null.
     */
    static int count(HaowenActivity a, int i) {
        return page(a, i) == null ? -1 : ((RecyclerView) page(a, i).findViewById(R.id.recycler_haowu_hot_article)).getAdapter().getItemCount();
    }

    static List<String> titles(View page) {
        return Screens.titles(page.findViewById(R.id.recycler_haowu_hot_article));
    }

    @Test
    public void eachTabListsItsTypesArticlesWithPaging() {
        HaowenActivity a = haowen(3);
        TextView title = a.findViewById(R.id.title);
        assertEquals("生活志", text(title));
        TabLayout tabs = a.findViewById(R.id.haowen_tablayout);
        assertEquals("学穿搭", tabs.getTabAt(0).getText());
        // Tab 3 shows its first 20 articles before any load-more pull.
        waitFor(() -> count(a, 3) == 20);
        assertEquals("生活小妙招 第1期", titles(page(a, 3)).get(0));
        SmartRefreshLayout refresh = page(a, 3).findViewById(R.id.layout_home_refresh);
        // The first pull appends the next issue, so index 20 holds issue 21.
        loadMore(refresh);
        assertEquals("生活小妙招 第21期", titles(page(a, 3)).get(20));
        // A second pull finds nothing further: the list stays at 21 rows, with no repeated rows
        // past the end.
        loadMore(refresh);
        assertEquals(21, titles(page(a, 3)).size());
        // The other tabs fill once the pager builds them, and each of these types has two
        // articles.
        waitFor(() -> count(a, 0) == 2 && count(a, 1) == 2 && count(a, 2) == 2 && count(a, 4) == 2);
        assertEquals(Arrays.asList("一条连衣裙的五种穿法", "小白鞋怎么洗才不发黄"), titles(page(a, 0)));
        assertEquals(Arrays.asList("百元蓝牙耳机横评", "手机配件选购避坑指南"), titles(page(a, 2)));
        assertEquals(Arrays.asList("办公室必备的十款健康零食", "冬天吃橙子的正确方式"), titles(page(a, 4)));
        // Selecting a tab also sets the title to that tab's name. idle lets the selection listener
        // and the page load run first.
        tabs.getTabAt(1).select();
        idle();
        assertEquals("爱化妆", text(title));
        assertEquals(Arrays.asList("面膜到底要不要天天敷", "秋冬口红色号推荐"), titles(page(a, 1)));
    }

    @Test
    public void recommendedArticlesLoadTheirNextPage() {
        // Hosts HaowuFragment alone in a bare activity. commitNow attaches it synchronously, so
        // getView is non-null on the next line.
        AppCompatActivity host = open(AppCompatActivity.class);
        HaowuFragment tab = new HaowuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recycler_haowu_hot_article);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMore(tab.getView().findViewById(R.id.layout_home_refresh));
        // Rows 10 and 11 are the first two entries of the second page of recommended articles.
        assertEquals(Arrays.asList("生活小妙招 第7期", "生活小妙招 第8期"), titles(tab.getView()).subList(10, 12));
    }

    @Test
    public void anArticleOpensItsPage() {
        HaowenActivity a = haowen(2);
        RecyclerView list = page(a, 2).findViewById(R.id.recycler_haowu_hot_article);
        // Waits for bound text, not just a child view, because rows can be laid out before their
        // data arrives.
        waitFor(() -> list.getChildCount() > 0 && ((TextView) list.getChildAt(0).findViewById(R.id.tv_article_short_info)).length() > 0);
        assertTrue(shows(list.getChildAt(0), "百元蓝牙耳机横评"));
        ArticleDetailActivity d = follow(list.getChildAt(0), ArticleDetailActivity.class);
        // The WebView loads the article's own page URL, which is built from the article's id.
        assertEquals("http://shop.example/article/7.html", shadowOf((WebView) d.findViewById(R.id.web_article_detail)).getLastLoadedUrl());
        click(d.findViewById(R.id.img_article_detail_back));
        assertTrue(d.isFinishing());
        // The hot-list screen is checked only for its back button finishing it.
        ArticleHotListActivity hot = open(ArticleHotListActivity.class);
        click(hot.findViewById(R.id.img_article_hot_list_back));
        assertTrue(hot.isFinishing());
    }
}
