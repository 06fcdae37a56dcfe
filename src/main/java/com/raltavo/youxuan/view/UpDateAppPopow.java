/*
 * Shows an app-update prompt as a centred PopupWindow and, on confirm, hands the download to the
 * system DownloadManager. The bean's force-update flag chooses between two forms. The optional
 * prompt wraps its content, is focusable and closes on an outside touch. The forced prompt fills
 * the screen, ignores outside touches and shows only the update action. While either prompt is
 * shown, the activity window is dimmed to 30% alpha, and the dismiss listener restores it. The
 * context passed to show must be an Activity, because it is cast for dimming and downloading.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.UpdateAppBean;

/**
 * Update prompt. The popup is held in a static field, so only the most recent popup is tracked
 * and dismissed by the buttons.
 */
public class UpDateAppPopow {
    private static PopupWindow popupWindow;

    public static PopupWindow show(Context context,View linearLayout, final UpdateAppBean.EntityBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_update_item, null);
        TextView appDown = (TextView) view.findViewById(R.id.tv_app_down);
        TextView tc_cancel=(TextView) view.findViewById(R.id.tv_app_cancel);
        LinearLayout llUpdate= (LinearLayout) view.findViewById(R.id.ll_update);
        LinearLayout llForceUpdate= (LinearLayout) view.findViewById(R.id.ll_force_update);
        TextView tvUpdateDes=(TextView) view.findViewById(R.id.tv_update_des);
        // In forced mode the description is replaced by a fixed message. Otherwise the text from
        // the layout stays.
        if (bean.isForceUpdate()){
            tvUpdateDes.setText("为不影响您的使用，请升级到最新版本！");
        }

        final Activity activity=(Activity)context;
        tc_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
            }
        });
        appDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                // Dismissing first fires the dismiss listener, which restores full window alpha
                // before the download is queued.
                download(activity,bean.getDownloadUrl());
            }
        });

        // In forced mode the height is MATCH_PARENT, so the popup covers the whole screen and
        // takes touches meant for the activity beneath.
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,bean.isForceUpdate()?ViewGroup.LayoutParams.MATCH_PARENT:ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(!bean.isForceUpdate());
        // A popup that is not focusable does not receive the back key, so the forced prompt cannot
        // be closed that way. The optional prompt can.
        popupWindow.setFocusable(!bean.isForceUpdate());
        LinearLayout rootView= (LinearLayout) view.findViewById(R.id.ll_content);
        if (bean.isForceUpdate()){
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity= Gravity.CENTER;
            rootView.setLayoutParams(layoutParams);

        }
        popupWindow.showAtLocation(linearLayout, Gravity.CENTER,0,0);
        backgroundAlpha(0.3f, activity);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f,activity);
                // The static reference is cleared only while it still points at a hidden popup, so
                // the next show starts from null.
                if (popupWindow!=null && !popupWindow.isShowing()){
                    popupWindow=null;
                }
            }
        });
        llForceUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                download(activity,bean.getDownloadUrl());
            }
        });
        llForceUpdate.setVisibility(bean.isForceUpdate()?View.VISIBLE:View.GONE);
        llUpdate.setVisibility(bean.isForceUpdate()?View.GONE:View.VISIBLE);
        return popupWindow;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    public static void download(Activity activity, String url) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        String downUrl = url;
        // A null or empty URL queues nothing and gives no feedback.
        if (!TextUtils.isEmpty(downUrl)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
            //设置下载的路径
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "demo.apk");

            //设置文件的标题
            request.setTitle(activity.getResources().getString(R.string.app_name));
            //设置描述
            request.setDescription("下载中");
            //下载中及下载完成后显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Marks the file as an Android package so the system treats the finished download as
            // an installable app.
            request.setMimeType("application/vnd.android.package-archive");
            request.addRequestHeader("Content-Type", "text/xml");
            downloadManager.enqueue(request);
        }
    }


}
