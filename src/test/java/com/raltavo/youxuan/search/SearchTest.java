package com.raltavo.youxuan.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.SearchResultActivity;
import com.raltavo.youxuan.history.SeekActivity;
import com.raltavo.youxuan.taobao.activity.SearchActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoSearchResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Search: the entry screen with hot words and history, the result tabs and screens, the clipboard popup. */
public class SearchTest extends AppTest {
    static <T extends Activity> T open(Class<T> type, Intent in) {
        return Robolectric.buildActivity(type, in.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static Intent next(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The text of each row's first TextView (the word or the goods name), bound as the list binds it. */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
            rv.getAdapter().bindViewHolder(h, i);
            out.add(Screens.texts(h.itemView).get(0));
        }
        return out;
    }

    static void type(SeekActivity a, String text) {
        EditText et = a.findViewById(R.id.et_seek_id);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    static RecyclerView history(SeekActivity a) {
        return a.findViewById(R.id.recyclerview_history_id);
    }

    @Test
    public void seekSearchesTypedHotAndHistoryWordsAndKeepsHistoryUntilCleared() {
        SeekActivity a = open(SeekActivity.class, new Intent());
        RecyclerView hot = a.findViewById(R.id.RelativeLayout_hot_id);
        Screens.waitFor(() -> hot.getAdapter().getItemCount() > 0);
        int before = rows(history(a)).size();
        type(a, "   ");
        assertEquals("   ", next(a, SearchActivity.class).getStringExtra("keyword"));
        assertEquals(before, rows(history(a)).size());
        type(a, "桌面收纳盒");
        Intent search = next(a, SearchActivity.class);
        assertEquals("桌面收纳盒", search.getStringExtra("keyword"));
        assertEquals(0, search.getIntExtra("searchType", -1));
        assertTrue(rows(history(a)).contains("桌面收纳盒"));
        String word = rows(hot).get(0);
        assertFalse(word.trim().isEmpty());
        Screens.click(hot.getChildAt(0));
        assertEquals(word, next(a, SearchActivity.class).getStringExtra("keyword"));

        SeekActivity b = open(SeekActivity.class, new Intent().putExtra("searchType", 1));
        int at = rows(history(b)).indexOf("桌面收纳盒");
        Screens.click(history(b).getChildAt(at));
        search = next(b, SearchActivity.class);
        assertEquals("桌面收纳盒", search.getStringExtra("keyword"));
        assertEquals(1, search.getIntExtra("searchType", -1));
        Screens.click(b.findViewById(R.id.iv_delete_id));
        assertEquals(Collections.emptyList(), rows(history(b)));
        assertEquals(Collections.emptyList(), rows(history(open(SeekActivity.class, new Intent()))));
    }

    static RecyclerView tab(SearchActivity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter()).getItem(i).getView().findViewById(R.id.recycleview);
    }

    static SmartRefreshLayout refresh(View list) {
        return (SmartRefreshLayout) list.getParent();
    }

    static void loadMore(View list) {
        refresh(list).autoLoadMore();
        Screens.waitFor(() -> !refresh(list).isLoading());
    }

    @Test
    public void resultTabsListOnlyMatchingGoodsPageAndOpenTheirDetail() {
        SearchActivity a = open(SearchActivity.class, new Intent().putExtra("keyword", "手机").putExtra("searchType", 0));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView tb = tab(a, 0), pdd = tab(a, 1);
        Screens.waitFor(() -> pdd.getAdapter().getItemCount() == 10 && tb.getAdapter().getItemCount() == 1);
        loadMore(pdd);
        assertEquals(12, rows(pdd).size());
        assertTrue(rows(pdd).stream().allMatch(n -> n.contains("手机")));
        assertEquals(Arrays.asList("手机壳 透明气囊 淘宝款"), rows(tb));
        Screens.click(pdd.getChildAt(0));
        assertEquals(1014L, next(a, GoodsDetailActivity.class).getLongExtra("goods_id", 0));
        Screens.click(tb.getChildAt(0));
        assertEquals(560007L, next(a, TaoBaoGoodDetailActivity.class).getLongExtra("goods_id", 0));

        SearchActivity none = open(SearchActivity.class, new Intent().putExtra("keyword", "无此商品").putExtra("searchType", 1));
        assertEquals(0, ((ViewPager) none.findViewById(R.id.pager)).getCurrentItem());
        Screens.waitFor(() -> !refresh(tab(none, 0)).isRefreshing());
        Screens.idle();
        assertEquals(0, tab(none, 0).getAdapter().getItemCount());
        assertEquals(0, tab(none, 1).getAdapter().getItemCount());
    }

    /** Opened by no screen of the build (the ss/ copies that opened SearchResultActivity stay out): started from their intents. */
    @Test
    public void unopenedResultScreensListOnlyMatchingGoods() {
        SearchResultActivity pdd = open(SearchResultActivity.class, new Intent().putExtra("keyword", "耳机"));
        RecyclerView p = pdd.findViewById(R.id.recycleview);
        Screens.waitFor(() -> p.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("手机耳机 入耳式线控", "蓝牙耳机 真无线降噪", "头戴式耳机 重低音"), rows(p));
        TaoBaoSearchResultActivity tb = open(TaoBaoSearchResultActivity.class, new Intent().putExtra("keyword", "咖啡").putExtra("searchType", 1));
        RecyclerView t = tb.findViewById(R.id.recycleview);
        Screens.waitFor(() -> t.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("挂耳咖啡 20包", "手工饼干 礼盒装"), rows(t));
        Screens.click(t.getChildAt(0));
        assertEquals(560005L, next(tb, TaoBaoGoodDetailActivity.class).getLongExtra("goods_id", 0));
    }

    @Test
    public void copiedTextOffersASearchOfItsGoods() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_close));
        c.windowFocusChanged(false);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", "【淘宝】手机壳 透明气囊 淘宝款 复制这条信息打开"));
        c.windowFocusChanged(true);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView result = pop.getContentView().findViewById(R.id.tv_popowindow_result);
        Screens.waitFor(() -> result.length() > 0);
        assertEquals("手机壳 透明气囊 淘宝款", result.getText().toString());
        assertEquals("", cm.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.click(pop.getContentView().findViewById(R.id.ll_taobao_search));
        Intent search = next(c.get(), SearchActivity.class);
        assertEquals("手机壳 透明气囊 淘宝款", search.getStringExtra("keyword"));
        assertEquals(1, search.getIntExtra("searchType", -1));
        assertFalse(pop.isShowing());
    }
}
