/*
 * Base helper for popups. It holds the popup and a success listener, shows the popup with the
 * activity window dimmed to alpha 0.3, restores alpha 1 on dismiss, and wires a close view to
 * dismiss it. The context passed to init must be an Activity, because both alpha calls cast it.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopWindow {
    protected SucessListener listener;
    protected PopupWindow popupWindow;

    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setListener(SucessListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化popwindow
     */
    public void init(View item, View view, final Context context, int width, int height, int gravity) {
        // The final true makes the popup focusable. The popup is shown before the dismiss listener
        // and the dimming are attached.
        popupWindow = new PopupWindow(item, width, height,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, gravity, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);
            }
        });
        backgroundAlpha(0.3f, (Activity) context);
    }

    public void close(View view_close) {
        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at click time, so close may be wired before init. A click before
                // init or after a dismiss does nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    public static View getWindowView(Context context) {
        // The decor view is the root of the activity window and can serve as the anchor for
        // showAtLocation.
        return ((Activity) context).getWindow().getDecorView();
    }


    /**
     * Callback a subclass fires when its action succeeds.
     */
    public interface SucessListener {
        void Sucess();
    }
}
