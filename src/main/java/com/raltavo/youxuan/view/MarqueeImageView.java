/*
 * startWithList rebuilds the children, one row per entry with a 20dp round image and a single
 * white line of text, and sets fade animations; the next runnable then calls showNext and reposts
 * itself, so rotation runs while it stays posted. Attach and detach restart and stop that loop.
 */
package com.raltavo.youxuan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.raltavo.youxuan.member.bean.MarueeBean;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;

import java.util.List;

// Shows one entry (round image and text) at a time, moving on every 3 seconds.
public class MarqueeImageView extends ViewAnimator {
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNext();
            // Reposting itself is what makes the loop; removeCallbacks(next) is the only thing
            // that stops it.
            postDelayed(this, 3000);
        }
    };

    public MarqueeImageView(Context context) {
        super(context);
    }

    public MarqueeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<MarueeBean> list) {
        // Cancelling the pending step before rebuilding keeps repeated calls from running two
        // loops at once.
        removeCallbacks(next);
        removeAllViews();
        Context context = getContext();
        int size = DensityUtil.dp2px(context, 20);
        for (MarueeBean bean : list) {
            LinearLayout item = new LinearLayout(context);
            item.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imageView = new ImageView(context);
            item.addView(imageView, new LinearLayout.LayoutParams(size, size));
            GlideUtils.getCircleInstance(context, bean.getImageurl(), imageView, 0);
            TextView textView = new TextView(context);
            textView.setText(bean.getTitle());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            textView.setSingleLine();
            // size / 4 puts 5dp of gap between image and text.
            textView.setPadding(size / 4, 0, 0, 0);
            item.addView(textView);
            addView(item);
        }
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        // With zero or one entry there is nothing to rotate, so no loop starts.
        if (list.size() > 1) {
            postDelayed(next, 3000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a reattach from doubling the loop.
        removeCallbacks(next);
        if (getChildCount() > 1) {
            postDelayed(next, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the posted runnable from running, and holding the view, after
        // it leaves the window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
