/*
 * Shows a drop-down of two centred text rows under an anchor view and reports the tapped row's
 * index, 0 or 1, to the listener before closing. While it is open the activity behind is dimmed.
 * The dismiss listener restores it however the window closes, whether by a tap on a row or outside
 * it.
 */
package com.raltavo.youxuan.member.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.view.BasePopWindow;

// Drop-down offering "全部" (0) and "Plus" (1).
public class UserChoicePopwindow extends BasePopWindow {
    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, final Context context) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setBackgroundColor(Color.WHITE);
        String[] names = {"全部", "Plus"};
        for (int i = 0; i < names.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(names[i]);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(choose(i));
            // Each row is a fixed 120 by 44 dp, converted to pixels for this screen.
            item.addView(textView, new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 120), DensityUtil.dp2px(context, 44)));
        }
        // Focusable, and with outside touch enabled a tap outside the window closes it.
        popupWindow = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The context must be an Activity; the cast fails otherwise.
                backgroundAlpha(1f, (Activity) context);
            }
        });
        backgroundAlpha(0.3f, (Activity) context);
    }

    /**
     * Each listener keeps its own row index, and it dismisses the popupWindow that is current when
     * the row is tapped.
     */
    private View.OnClickListener choose(final int postion) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(postion);
                }
                popupWindow.dismiss();
            }
        };
    }

    public interface onClickListener {
        void onClick(int postion);
    }
}
