/*
 * Shows a full-screen popup of the qd layout that closes from its close image or a touch outside.
 * The activity is dimmed to 0.5f while it shows and restored to 1f on dismissal.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.raltavo.youxuan.R;

public class SignPopowindow {
    private static PopupWindow popupWindow;
    /**
     * context must be an Activity, because both alpha calls cast it to one. The window is returned
     * to the caller and also kept statically for the close button.
     */
    public static PopupWindow show(final Context context, ScrollView my_popowindow_anchor) {
        View signPopowindowItem = LayoutInflater.from(context).inflate(R.layout.qd, null);
        ImageView viewById = signPopowindowItem.findViewById(R.id.iv_sign_close);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow=new PopupWindow(signPopowindowItem, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        //设置可触
        popupWindow.setOutsideTouchable(true);
        //设置显示位置
        popupWindow.showAtLocation(my_popowindow_anchor, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f,(Activity)context);
            }

        });

        backgroundAlpha(0.5f,(Activity) context);

        return popupWindow;
    }
    /**
     * Sets the alpha of the activity's window rather than the popup's, so 0.5f makes the page
     * behind half transparent.
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}
