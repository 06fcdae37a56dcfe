/*
 * onInterceptTouchEvent stores the down point of each gesture and measures every later move
 * against it, declining the gesture when it runs more sideways than up or down; otherwise
 * ScrollView decides as usual.
 */
package com.raltavo.youxuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

// ScrollView that takes only mostly vertical drags, leaving sideways ones to its children.
public class ScrollInterceptScrollView extends ScrollView {
    private float downX, downY;

    public ScrollInterceptScrollView(Context context) {
        super(context);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is the base for every later move in the same gesture.
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // Horizontal distance larger than vertical: declining leaves the move to the child, so
            // dx 40 with dy 10 goes to the child, while equal distances fall through to
            // ScrollView's own check.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
