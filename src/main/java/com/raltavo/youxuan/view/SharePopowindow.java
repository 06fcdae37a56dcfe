/*
 * Shows a share sheet at the bottom of the screen that sends a ShareBean to WeChat chat or WeChat
 * Moments. Each share button asks the app's WeChat API instance whether the client is installed.
 * If it is, the button sets the bean's platform name and hands the bean to ShareUtils; if not, it
 * shows a toast and closes the sheet. The activity is dimmed to 0.3f while the sheet shows and
 * restored on dismissal. The window is returned and also kept in a static field that the buttons
 * use.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.utils.ShareUtils;

public class SharePopowindow {
    private static PopupWindow popupWindow;

    public static PopupWindow show(final Context context, View my_popowindow_anchor, final ShareBean shareBean) {
        View signPopowindowItem = LayoutInflater.from(context).inflate(R.layout.app_share_item, null);
        LinearLayout llWeChat=signPopowindowItem.findViewById(R.id.ll_wechat);
        LinearLayout llWeChatQuan=signPopowindowItem.findViewById(R.id.ll_wechat_quan);
        llWeChatQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(YouxuanApp.getWxInstance().isWXAppInstalled()){
                    // Writes the platform name into the caller's bean, so it stays set after the
                    // call. The sheet stays open after a share.
                    shareBean.setPlatFormName(WechatMoments.NAME);
                    ShareUtils.share(context,shareBean);
                }else{
                    ToastUtils.showShortToast(context,"您还未安装微信客户端");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        signPopowindowItem.findViewById(R.id.bt_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is needed, because the field is assigned before the window is
                // shown and can take a click.
                popupWindow.dismiss();
                backgroundAlpha(1f,(Activity) context);
            }
        });
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(YouxuanApp.getWxInstance().isWXAppInstalled()){
                   shareBean.setPlatFormName(Wechat.NAME);
                   ShareUtils.share(context,shareBean);
               }else{
                   ToastUtils.showShortToast(context,"您还未安装微信客户端");
                   if (popupWindow != null) {
                       popupWindow.dismiss();
                   }
               }
            }
        });
        ButterKnife.bind(signPopowindowItem,(Activity) context);

        // Sized to its content and placed at the bottom of the anchor's window; focusable, so it
        // takes input while shown.
        popupWindow=new PopupWindow(signPopowindowItem, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //设置可触
        popupWindow.setOutsideTouchable(true);
        //设置显示位置
        popupWindow.showAtLocation(my_popowindow_anchor, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f,(Activity)context);
            }

        });

        backgroundAlpha(0.3f,(Activity) context);

        return popupWindow;
    }
    /**
     * Changes the alpha of the activity's own window, not the popup's: 1f is opaque and 0.3f
     * leaves the page mostly transparent.
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}
