/*
 * Helpers for Robolectric tests that run the main looper until asynchronous network replies land,
 * then read what the view tree shows. waitFor is the core: pass, waitShows and row(list, position)
 * all poll through it, with the looper clock and real time both moving forward. texts walks the
 * visible views depth-first and collects non-empty TextView text, and shows, rows and titles all
 * build on it. bound builds and binds every adapter row outside the list, while row scrolls the
 * real list so that the layout manager creates the actual child view.
 */
package com.raltavo.youxuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.Backend;

/** Test helpers: the backend stand-in, waiting for replies on the main looper, reading the screen. */
public final class Screens {
    private Screens() {
    }

    public static void backend() {
        Backend.start();
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (network
     * replies land there), or fails.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The 15 s deadline is in wall-clock time. Each round runs 30 ms of looper time and then
        // sleeps about 30 ms of real time, so a reply that needs about 100 ms of real time is seen
        // after three or four rounds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idleFor moves the paused looper clock forward and runs tasks that fall due in that
            // window, so postDelayed callbacks fire as well as the replies already posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition that turns true on
            // the last round still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The real sleep gives threads outside the looper time to post their results to
                // it.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user's tap; the main looper then runs (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        // idle runs only the tasks that are already due and never moves the clock, so delayed
        // tasks stay queued.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A null root gives an empty list, so callers may pass a page whose fragment has no view
        // yet.
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped with its whole subtree, even children that are themselves
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their text is collected, while blank labels
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Pre-order by child index, so the parent's text comes before its children's and the list
        // follows layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            // This is a substring match, so "20片" matches a label "补水保湿面膜 20片".
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the time go by, for replies whose landing shows nothing on the screen. */
    public static void pass(long millis) {
        // The end is fixed once. Since waitFor gives up after 15 s, a pass of 15000 ms or more
        // fails with "timed out".
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits until the screen shows every text; on timeout, says what it shows. */
    public static void waitShows(Activity a, String... texts) {
        try {
            waitFor(() -> Arrays.stream(texts).allMatch(t -> shows(root(a), t)));
        } catch (AssertionError e) {
            // The timeout error is replaced so that the failure lists what the screen shows and
            // which texts were wanted.
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + texts(root(a)) + ", not all of " + Arrays.toString(texts));
        }
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String toast() {
        // This is null when no toast has been shown, which is why callers compare with
        // "x".equals(toast()).
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of page i of a pager of fragments. */
    public static View page(View pager, int i) {
        // This returns null while the fragment that getItem returns has no view.
        return ((FragmentPagerAdapter) ((ViewPager) pager).getAdapter()).getItem(i).getView();
    }

    /** The view of the screen's fragment of this type. */
    public static View fragment(FragmentActivity a, Class<? extends Fragment> type) {
        // get() throws NoSuchElementException when no fragment of that type is attached. With
        // several, the first in manager order wins.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Each row of a list, bound as the list binds it (on screen or not). */
    public static List<View> bound(RecyclerView list) {
        List<View> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is made for every position, outside the list's recycling. The row is
            // never attached, so only its own visibility and its descendants' count in texts.
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    /** The shown texts of each row of a list, bound as the list binds them (on screen or not). */
    public static List<List<String>> rows(RecyclerView list) {
        return bound(list).stream().map(Screens::texts).collect(Collectors.toList());
    }

    /** The first text of each row (its name or title). */
    public static List<String> titles(RecyclerView list) {
        // r.get(0) throws if a row shows no text.
        return rows(list).stream().map(r -> r.get(0)).collect(Collectors.toList());
    }

    /** Scrolls the list to the row at position and returns it. */
    public static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout, which runs on a later looper pass, so the loop waits
        // until the layout manager holds that position.
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls to the first row showing the text and returns it. */
    public static View row(RecyclerView list, String text) {
        // Rows are scrolled to in adapter order, so the first match wins and the list stays
        // scrolled there.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (shows(row(list, i), text)) {
                return row(list, i);
            }
        }
        // The message lists the bound texts of every row.
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }
}
