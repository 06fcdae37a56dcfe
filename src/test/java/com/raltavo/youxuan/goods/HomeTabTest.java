/*
 * Exercises the Home page, which is page 0 of MainActivity's pager. The first test waits for
 * banners, category tabs, hot goods and themes to load, then checks the five category labels and
 * opens a banner. It then switches to the fifth option tab and pages that tab's goods. The second
 * test only checks that HomeJinXuanFragment exposes the same adapter its list uses.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.fragment.HomeJinXuanFragment;
import com.raltavo.youxuan.freedaily.activity.ThemeWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The Home tab: seed banners, categories, hot goods and themes; each option's goods with load-more; rows open the detail. */
public class HomeTabTest extends GoodsAppTest {
    @Test
    public void homeShowsSeedGoodsAndEachOptionPagesItsOwnGoods() {
        MainActivity main = open(MainActivity.class);
        // Every Home widget below is looked up inside this page view.
        View home = page(main.findViewById(R.id.pager), 0);
        TabLayout tabs = home.findViewById(R.id.tablayout);
        ViewGroup banner = home.findViewById(R.id.slider_home);
        RecyclerView hot = home.findViewById(R.id.recycler_home_fire_boom);
        // One wait covers all four asynchronous loads, so the assertions below see the finished
        // screen.
        waitFor(() -> banner.getChildCount() == 2 && tabs.getTabCount() == 7 && shows(hot, "手机壳 硅胶防摔 适用多机型")
                && ((ViewGroup) home.findViewById(R.id.ll_home_theme)).getChildCount() == 2);
        assertEquals(Arrays.asList("每日上新", "超值拼团", "品质美食", "话费充值", "邀请有礼"), Arrays.asList(text(home.findViewById(R.id.tv_home_type_1)),
                text(home.findViewById(R.id.tv_home_type_2)), text(home.findViewById(R.id.tv_home_type_3)), text(home.findViewById(R.id.tv_home_type_4)), text(home.findViewById(R.id.tv_home_type_5))));
        assertEquals(Long.valueOf(1014), ids(hot).get(0));
        assertEquals("数码", tabs.getTabAt(4).getText());

        // A banner tap opens ThemeWebActivity. The expected URL carries the from and isPlus query
        // parameters.
        assertEquals("http://shop.example/activity/newyear.html?from=app&isPlus=false", tap(banner.getChildAt(0), ThemeWebActivity.class).getStringExtra("url_detail"));

        tabs.getTabAt(4).select();
        idle();
        // The inner pager follows the tab, so tab 4 shows page 4.
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(4, pager.getCurrentItem());
        RecyclerView digital = page(pager, 4).findViewById(R.id.recycleview);
        waitFor(() -> ids(digital).size() == 10);
        SmartRefreshLayout refresh = home.findViewById(R.id.layout_home_refresh);
        // One pull fetches the second page, giving 10 + 4 = 14 goods, all with ids from 1014 to
        // 1027.
        loadMore(refresh);
        List<Long> all = ids(digital);
        assertEquals(14, all.size());
        assertTrue(all.stream().allMatch(id -> id >= 1014 && id <= 1027));
        // A further pull is past the end and must leave the list equal to before, with nothing
        // appended or reordered.
        loadMore(refresh);
        assertEquals(all, ids(digital));

        // The row's goods id travels in the "goods_id" extra. The 0 here is only the fallback if
        // the extra is absent.
        assertEquals(all.get(0).longValue(), tap(digital.getChildAt(0), GoodsDetailActivity.class).getLongExtra("goods_id", 0));
    }

    @Test
    public void featuredListOpensWithItsList() {
        AppCompatActivity host = open(AppCompatActivity.class);
        HomeJinXuanFragment featured = new HomeJinXuanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, featured).commitNow();
        // Compares identities: the getter must return the very adapter attached to the fragment's
        // RecyclerView.
        assertEquals(featured.getAdapter_jingxuan(), ((RecyclerView) featured.getView().findViewById(R.id.recycleview)).getAdapter());
    }
}
