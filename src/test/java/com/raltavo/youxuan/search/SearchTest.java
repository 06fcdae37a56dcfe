/*
 * Covers the search flow: the entry screen with hot words and saved history, the results screen
 * with its two list tabs, the two standalone result screens, and the clipboard popup on the main
 * screen. Small helpers start a screen from an intent holding only extras, submit a word from the
 * entry box, and find each tab's list and its refresh layout. Lists are read back as titles and
 * compared with the expected goods, and taps are checked through the intents they start.
 */
package com.raltavo.youxuan.search;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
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
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** Search: the entry screen with hot words and history, the result tabs and screens, the clipboard popup. */
public class SearchTest extends AppTest {
    /**
     * Sets the intent's component to the requested screen, so callers build the intent with extras
     * only.
     */
    static <T extends Activity> T screen(Class<T> type, Intent in) {
        return start(type, in.setClass(app(), type));
    }

    static void seek(SeekActivity a, String text) {
        EditText et = a.findViewById(R.id.et_seek_id);
        et.setText(text);
        // The search action is sent as if from the keyboard. The looper is then idled, so the
        // started search and the history update have both happened.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    static RecyclerView history(SeekActivity a) {
        return a.findViewById(R.id.recyclerview_history_id);
    }

    @Test
    public void seekSearchesTypedHotAndHistoryWordsAndKeepsHistoryUntilCleared() {
        SeekActivity a = screen(SeekActivity.class, new Intent());
        RecyclerView hot = a.findViewById(R.id.RelativeLayout_hot_id);
        // Hot words load asynchronously, and the test waits for them because one is tapped below.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        int before = titles(history(a)).size();
        // Three blanks still start a search that carries them unchanged. They are not added to the
        // history, so its size stays as it was.
        seek(a, "   ");
        assertEquals("   ", next(SearchActivity.class).getStringExtra("keyword"));
        assertEquals(before, titles(history(a)).size());
        seek(a, "桌面收纳盒");
        Intent search = next(SearchActivity.class);
        assertEquals("桌面收纳盒", search.getStringExtra("keyword"));
        // A screen started without searchType passes 0 on; -1 is only the fallback for a missing
        // extra.
        assertEquals(0, search.getIntExtra("searchType", -1));
        assertTrue(titles(history(a)).contains("桌面收纳盒"));
        String word = titles(hot).get(0);
        assertFalse(word.trim().isEmpty());
        assertEquals(word, tap(hot.getChildAt(0), SearchActivity.class).getStringExtra("keyword"));

        // A second entry screen, with searchType 1, must list the word saved by the first screen,
        // so the history outlives the screen that saved it.
        SeekActivity b = screen(SeekActivity.class, new Intent().putExtra("searchType", 1));
        // The word's position among the titles is used as a child index, which relies on every
        // history row being laid out as a child.
        int at = titles(history(b)).indexOf("桌面收纳盒");
        search = tap(history(b).getChildAt(at), SearchActivity.class);
        assertEquals("桌面收纳盒", search.getStringExtra("keyword"));
        assertEquals(1, search.getIntExtra("searchType", -1));
        // Clearing empties both this screen's list and the stored history, which is why a fresh
        // entry screen also shows none.
        click(b.findViewById(R.id.iv_delete_id));
        assertEquals(Collections.emptyList(), titles(history(b)));
        assertEquals(Collections.emptyList(), titles(history(screen(SeekActivity.class, new Intent()))));
    }

    /**
     * Each pager page holds a list under the same recycleview id, so the page is looked up first
     * and the list searched within it.
     */
    static RecyclerView tab(SearchActivity a, int i) {
        return page(a.findViewById(R.id.pager), i).findViewById(R.id.recycleview);
    }

    /**
     * Each list's direct parent is taken to be its SmartRefreshLayout; the cast fails if anything
     * is placed between them.
     */
    static SmartRefreshLayout refresh(View list) {
        return (SmartRefreshLayout) list.getParent();
    }

    @Test
    public void resultTabsListOnlyMatchingGoodsPageAndOpenTheirDetail() {
        SearchActivity a = screen(SearchActivity.class, new Intent().putExtra("keyword", "手机").putExtra("searchType", 0));
        // searchType 0 opens on pager item 1, the pdd tab. searchType 1 opens on item 0, the
        // taobao tab, as the second half checks.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView tb = tab(a, 0), pdd = tab(a, 1);
        // The first pdd page holds 10 goods, and the taobao tab holds a single match.
        waitFor(() -> pdd.getAdapter().getItemCount() == 10 && tb.getAdapter().getItemCount() == 1);
        // Loading more appends the rest: 10 plus 2 makes 12, and every title still contains the
        // keyword.
        loadMore(refresh(pdd));
        assertEquals(12, titles(pdd).size());
        assertTrue(titles(pdd).stream().allMatch(n -> n.contains("手机")));
        assertEquals(Arrays.asList("手机壳 透明气囊 淘宝款"), titles(tb));
        // A pdd row opens GoodsDetailActivity and a taobao row opens TaoBaoGoodDetailActivity,
        // each with its goods_id as a long.
        assertEquals(1014L, tap(pdd.getChildAt(0), GoodsDetailActivity.class).getLongExtra("goods_id", 0));
        assertEquals(560007L, tap(tb.getChildAt(0), TaoBaoGoodDetailActivity.class).getLongExtra("goods_id", 0));

        SearchActivity none = screen(SearchActivity.class, new Intent().putExtra("keyword", "无此商品").putExtra("searchType", 1));
        assertEquals(0, ((ViewPager) none.findViewById(R.id.pager)).getCurrentItem());
        // Waiting for the refresh to stop and then idling lets both tabs settle before they are
        // checked as still empty.
        waitFor(() -> !refresh(tab(none, 0)).isRefreshing());
        idle();
        assertEquals(0, tab(none, 0).getAdapter().getItemCount());
        assertEquals(0, tab(none, 1).getAdapter().getItemCount());
    }

    /** Opened by no screen of the build (the ss/ copies that opened SearchResultActivity stay out): started from their intents. */
    @Test
    public void unopenedResultScreensListOnlyMatchingGoods() {
        // SearchResultActivity is started with only a keyword and must list exactly these three
        // goods, in this order.
        SearchResultActivity pdd = screen(SearchResultActivity.class, new Intent().putExtra("keyword", "耳机"));
        RecyclerView p = pdd.findViewById(R.id.recycleview);
        waitFor(() -> p.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("手机耳机 入耳式线控", "蓝牙耳机 真无线降噪", "头戴式耳机 重低音"), titles(p));
        // The taobao result screen is given searchType 1 along with its keyword, and its first row
        // must open the taobao detail with a long goods_id.
        TaoBaoSearchResultActivity tb = screen(TaoBaoSearchResultActivity.class, new Intent().putExtra("keyword", "咖啡").putExtra("searchType", 1));
        RecyclerView t = tb.findViewById(R.id.recycleview);
        waitFor(() -> t.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("挂耳咖啡 20包", "手工饼干 礼盒装"), titles(t));
        assertEquals(560005L, tap(t.getChildAt(0), TaoBaoGoodDetailActivity.class).getLongExtra("goods_id", 0));
    }

    @Test
    public void copiedTextOffersASearchOfItsGoods() {
        // setup() takes the main screen through resume, after which a first popup appears and is
        // closed to clear the way.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> popup() != null);
        click(popup().getContentView().findViewById(R.id.iv_close));
        // Losing and then regaining window focus makes the main screen read the clipboard, so the
        // clip is set between the two calls.
        c.windowFocusChanged(false);
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", "【淘宝】手机壳 透明气囊 淘宝款 复制这条信息打开"));
        c.windowFocusChanged(true);
        PopupWindow pop = popup();
        TextView result = pop.getContentView().findViewById(R.id.tv_popowindow_result);
        waitFor(() -> result.length() > 0);
        assertEquals("手机壳 透明气囊 淘宝款", text(result));
        // Once its goods have been read out, the clipboard holds an empty string.
        assertEquals("", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The taobao button searches the extracted title with searchType 1 and closes the popup.
        Intent search = tap(pop.getContentView().findViewById(R.id.ll_taobao_search), SearchActivity.class);
        assertEquals("手机壳 透明气囊 淘宝款", search.getStringExtra("keyword"));
        assertEquals(1, search.getIntExtra("searchType", -1));
        assertFalse(pop.isShowing());

        // Text that names no goods still brings up the popup but leaves its result empty.
        cm.setPrimaryClip(ClipData.newPlainText("text", "明天下午三点开会"));
        c.windowFocusChanged(true);
        PopupWindow none = popup();
        // Time is moved on before the check, so an empty result is not merely a lookup still
        // running.
        pass(1000);
        assertEquals("", text(none.getContentView().findViewById(R.id.tv_popowindow_result)));
        // Earlier started intents are cleared, so the null check below sees only what this click
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        click(none.getContentView().findViewById(R.id.ll_pdd_search));
        // With no result, the pdd button starts nothing and the popup stays up.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(none.isShowing());
    }
}
