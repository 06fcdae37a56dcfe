// Stand-in for SmartRefreshLayout: a FrameLayout around its content that runs refresh/load-more listeners on pull, scroll-to-end or auto calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Draws no header or footer view: a pull only shifts the first child by half the finger travel,
 * where SmartRefreshLayout shows its header and footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private float downY;
    private int pull;
    private final int slop, trigger;
    private final ViewTreeObserver.OnScrollChangedListener atEnd = () -> {
        View c = content();
        if (c != null && c.canScrollVertically(-1) && !c.canScrollVertically(1)) autoLoadMore();
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    @Override
    public void setNoMoreData(boolean noMore) {
        // Only blocks further load-more here; no footer changes to show that no more data is left,
        // as in the library.
        noMoreData = noMore;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void finishRefresh() {
        // This and finishLoadMore only clear the flag, with no header or footer closing animation
        // as the library has.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = refreshListener != null;
        if (refreshing) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) return false;
        loading = loadMoreListener != null;
        if (loading) loadMoreListener.onLoadMore(this);
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void decide(MotionEvent e, View c) {
        float dy = e.getY() - downY;
        if (dy > slop && enableRefresh && !c.canScrollVertically(-1)) pull = 1;
        else if (dy < -slop && enableLoadMore && !noMoreData && !c.canScrollVertically(1)) pull = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View c = content();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && c != null && pull == 0) {
            decide(e, c);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = content();
        if (c == null) return false;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (pull == 0) decide(e, c);
            if (pull == 0) return true;
            float off = pull > 0 ? Math.max(0, (e.getY() - downY) / 2) : Math.min(0, (e.getY() - downY) / 2);
            c.setTranslationY(off);
            // Passes null as the footer, where the library passes its RefreshFooter.
            if (pull < 0 && multiListener != null)
                multiListener.onFooterPulling(null, -off / trigger, (int) -off, trigger, trigger);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float off = c.getTranslationY();
            c.setTranslationY(0);
            if (pull < 0 && multiListener != null) multiListener.onFooterReleasing(null, 0, 0, trigger, trigger);
            if (action == MotionEvent.ACTION_UP && Math.abs(off) >= trigger) {
                if (pull > 0) autoRefresh();
                else if (pull < 0) autoLoadMore();
            }
            pull = 0;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(atEnd);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(atEnd);
        super.onDetachedFromWindow();
    }
}
