/*
 * Lays out a horizontally scrolling RecyclerView as a single row whose whole scroll state is one
 * pixel offset: item i sits i item widths right of item 0, and the offset shifts the row so the
 * item at offset/itemWidth lands in the middle. onLayoutChildren measures the width from item 0.
 * Scrolling moves the offset and re-places the children through fill. When scrolling goes idle the
 * manager snaps to the nearest item and reports it once through OnSelected.
 */
package com.raltavo.youxuan.member.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

// One row with the selected item centred; side items shrink unless flat; scrolling settles on the nearest.
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {
    /**
     * offset stays between 0 and (count-1)*itemWidth; selected starts at -1 so the first layout
     * always reports a selection.
     */
    private int offset, itemWidth, selected = -1;
    private boolean flat;
    private OnSelected onSelected;
    private RecyclerView recyclerView;

    public void setFlatFlow(boolean flat) {
        this.flat = flat;
        requestLayout();
    }

    public void setOnSelected(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    public int getSelectedPos() {
        // Nearest item to the offset; e.g. itemWidth 200 and offset 250 give round(1.25) = 1.
        // Before the first layout itemWidth is 0 and this returns 0 instead of dividing by zero.
        return itemWidth == 0 ? 0 : Math.round((float) offset / itemWidth);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // The pre-layout pass for predictive animations is skipped; only the real pass places
        // children.
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        // Every item is taken to have item 0's width.
        itemWidth = getDecoratedMeasuredWidth(first);
        recycler.recycleView(first);
        // Pulls the offset back into range after items were removed.
        offset = Math.min(offset, (getItemCount() - 1) * itemWidth);
        fill(recycler);
        select();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int center = getWidth() / 2;
        for (int i = 0; i < getItemCount(); i++) {
            // e.g. width 1080, itemWidth 200, offset 0: item 0 starts at 440 and item 1 at 640;
            // items wholly off screen are never bound.
            int left = center - itemWidth / 2 + i * itemWidth - offset;
            if (left + itemWidth < 0 || left > getWidth()) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int height = getDecoratedMeasuredHeight(child);
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + height);
            // Shrinks by up to 20% with the distance of the item's centre from the middle, capped
            // at one item width: a centre half a width away gives 0.9, a full width or more gives
            // 0.8.
            float scale = flat ? 1f : 1f - 0.2f * Math.min(1f, Math.abs(left + itemWidth / 2f - center) / Math.max(1, itemWidth));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        // Views not re-added in this pass are recycled; each recycleView call takes its holder off
        // the scrap list, which ends the loop.
        while (!scrap.isEmpty()) {
            recycler.recycleView(scrap.get(0).itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped to both ends, so at an edge the returned consumed distance is smaller than dx,
        // which tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min((getItemCount() - 1) * itemWidth, offset + dx));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Not clamped here; the layout requested next clamps it to the last item.
        offset = position * itemWidth;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(position * itemWidth - offset, 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Snaps only once motion stops: the snap's own smooth scroll ends in another idle state,
        // where dx is 0 and the selection is reported.
        if (state != RecyclerView.SCROLL_STATE_IDLE || itemWidth == 0) {
            return;
        }
        int dx = getSelectedPos() * itemWidth - offset;
        if (dx != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            select();
        }
    }

    private void select() {
        int pos = getSelectedPos();
        if (pos != selected) {
            selected = pos;
            if (onSelected != null) {
                onSelected.onItemSelected(pos);
            }
        }
    }

    public interface OnSelected {
        void onItemSelected(int position);
    }
}
