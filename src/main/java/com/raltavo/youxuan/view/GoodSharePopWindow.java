/*
 * Builds a bottom-anchored share sheet for a product and routes its four buttons to actions: share
 * to WeChat chat, share an image to WeChat Moments, copy a link, or save a generated share image
 * to the gallery. show inflates the layout, wires the listeners, opens the window and dims the
 * host activity to 0.3 alpha, restoring full alpha on dismissal. The window lives in one static
 * field that each action dismisses, so the handlers close whichever sheet was shown last. The
 * Context passed in must be an Activity, since it is cast for binding and dimming.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.constant.Constants;
import com.raltavo.youxuan.utils.FileUtils;
import com.raltavo.youxuan.utils.ShareUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.ViewToImageUtils;

import java.io.File;

public class GoodSharePopWindow extends BasePopWindow {
    /**
     * Shared by every call; each show overwrites it, and the click handlers close whatever window
     * it holds at click time.
     */
    private static PopupWindow popupWindow;

    public static PopupWindow show(final Context context, RelativeLayout rlbottom, final ShareBean shareBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_share_popwindow_item, null);
        LinearLayout rlWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout rlWechatQuan = view.findViewById(R.id.ll_wechat_quan);
        TextView tvShareEarn = view.findViewById(R.id.tv_share_earn);
        LinearLayout rlShareCopy = view.findViewById(R.id.ll_share_copy);
        // Earnings arrive in cents and are divided by 100 before formatting, so a shareEarn of
        // 1250 reaches twoWei as 12.5.
        tvShareEarn.setText("最低可赚" + ToolUtils.twoWei(shareBean.getShareEarn() / 100f));

        rlWechatQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到微信朋友圈
                shareToWechatMoment(shareBean, context);
            }
        });
        rlShareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns a null link into the text "null"
                // instead of passing null to copy.
                ToolUtils.copy(context, "" + shareBean.getCopyUrl());
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout rlSaveLocal = view.findViewById(R.id.ll_save_local);
        rlSaveLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToLocal(context, shareBean);
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat(shareBean, context);
            }
        });
        // Any Context that is not an Activity throws ClassCastException here, after the listeners
        // are wired but before the window appears.
        ButterKnife.bind(view, (Activity) context);
        // Passing true makes the window focusable so it takes touch and key input while open.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rlbottom, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f, (Activity) context);
            }
        });
        // Dims the host to 30%; the dismiss listener above is what undoes it, so every path that
        // closes the sheet also restores the background.
        backgroundAlpha(0.3f, (Activity) context);
        return popupWindow;
    }


    /**
     * Closes the sheet first, then asks the app's WeChat API instance whether the client is
     * installed; the caller's bean is modified in place with the Wechat platform name and type 3
     * before ShareUtils sends it.
     */
    private static void shareToWeChat(ShareBean shareBean, Context context) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (YouxuanApp.getWxInstance().isWXAppInstalled()) {
            shareBean.setPlatFormName(Wechat.NAME);
            shareBean.setType(3);
            ShareUtils.share(context, shareBean);
        } else {
            ToastUtils.showToast(context, "您还未安装微信客户端");
        }

    }


    /**
     * Renders the share image from the bean, writes it under Constants.SAVE_PATH and passes the
     * file to sendSavePhoto; the success toast follows once these calls return.
     */
    private static void saveToLocal(Context context, ShareBean shareBean) {
        Bitmap bitmap = ViewToImageUtils.getShareCode(context, shareBean);
        File file = FileUtils.saveBitmapToFile(context, bitmap, Constants.SAVE_PATH);
        FileUtils.sendSavePhoto(context, file);
        ToastUtils.showToast(context, "保存成功");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }


    /**
     * Unlike the chat share, the bean gets type 5 and a rendered Bitmap before the Moments
     * platform name is set, so Moments receives an image; the dismiss in the else branch repeats
     * the one at the top.
     */
    private static void shareToWechatMoment(ShareBean shareBean, Context context) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (YouxuanApp.getWxInstance().isWXAppInstalled()) {
            shareBean.setType(5);
            Bitmap bitmap = ViewToImageUtils.getShareCode(context, shareBean);
            shareBean.setBitmap(bitmap);
            shareBean.setPlatFormName(WechatMoments.NAME);
            ShareUtils.share(context, shareBean);
        } else {
            ToastUtils.showToast(context, "您还未安装微信客户端");
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }


    }


}
