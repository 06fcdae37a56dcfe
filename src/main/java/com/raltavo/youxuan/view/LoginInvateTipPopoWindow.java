/*
 * Shows a centred, wrap-sized notice about an invite code that the user closes with one button or
 * an outside tap, dimming the host activity while it is open.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.raltavo.youxuan.R;

/**
 * 登录的时候如果有邀请码的弹窗
 */

public class LoginInvateTipPopoWindow extends BasePopWindow {
    private Context context;


    /**
     * The Context must be an Activity because both the dismiss listener and the final dim cast it;
     * since the dismiss listener is attached first, the button's dismiss also restores full alpha.
     */
    public void show(View view, Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_login_invatetip_item, null);
        Button btknow = contentView.findViewById(R.id.bt_know);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f, (Activity) context);
            }
        });
        btknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a second tap after dismissal do nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        backgroundAlpha(.3f, (Activity) context);
    }


}
