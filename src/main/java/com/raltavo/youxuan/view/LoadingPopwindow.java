/*
 * Provides show, hide and query calls around a single loading popup that fills its parent, ignores
 * outside taps and holds focus, so the screen beneath cannot be used while it is up.
 */
package com.raltavo.youxuan.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.raltavo.youxuan.R;

/**
 * Full-screen blocking loader held in one static field; a second showLoad dismisses the earlier
 * window before replacing the reference.
 */
public class LoadingPopwindow extends BasePopWindow {

    private static PopupWindow popupWindow;

    public static void showLoad(final Context context, View view) {
        dissMiss();
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_loading_item, null);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public static void dissMiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The reference is kept after dismissal, so this relies on isShowing: false before the first
     * showLoad and again once the loader is closed.
     */
    public static boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
