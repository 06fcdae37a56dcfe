/*
 * Shows a centered invite popup with three actions. Sharing closes the popup and opens
 * SharePopowindow with the given ShareBean at the same anchor; the second action opens the member
 * page; the third closes the popup. The window is created and shown first, then the host Activity
 * is dimmed, and the dismiss listener restores it however the popup closes.
 */
package com.raltavo.youxuan.freedaily.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.view.BasePopWindow;
import com.raltavo.youxuan.view.SharePopowindow;

public class FreeInvatePlusPopwindow extends BasePopWindow {
    public void show(final View view, final Context context, final ShareBean bean) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_freedaily_invate_item, null);


        contentView.findViewById(R.id.tv_invate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Dismissed first, so this popup is already closed when the share popup is shown.
                SharePopowindow.show(context, view, bean);
            }
        });
        contentView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentweb = new Intent(context, MemberWebViewActivity.class);
                intentweb.putExtra("type", 2);
                intentweb.putExtra("url","http://mall.example//plus/pullPlus.html?plusCode=");
                // Dismissing first restores the background alpha before the member page starts.
                popupWindow.dismiss();
                context.startActivity(intentweb);
            }
        });

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f, (Activity) context);
            }
        });

        // Focusable, so the window receives the back key; a new window is made on each call, and
        // the field then points to it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);

            }
        });

        // The cast requires context to be an Activity.
        backgroundAlpha(0.3f, (Activity) context);
    }
}
