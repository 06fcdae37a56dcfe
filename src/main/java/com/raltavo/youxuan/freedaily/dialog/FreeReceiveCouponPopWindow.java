/*
 * Shows a centered coupon popup whose logo is loaded from the bean's image path. A tap anywhere on
 * it closes it and, when there is no token, starts WeChat login. The host Activity is dimmed after
 * the popup is shown and is restored by the dismiss listener.
 */
package com.raltavo.youxuan.freedaily.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.bean.NewGiftBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.BasePopWindow;

public class FreeReceiveCouponPopWindow extends BasePopWindow {

    /**
     * Returns null until show has run; after that, it returns the window from the latest show
     * call.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void show(final View view, final Context context, NewGiftBean.EntityBean bean) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_freedaily_receivecoupon_item, null);


        ImageView ivLogo = contentView.findViewById(R.id.iv_logo);

        // The image path is appended to a fixed base address, so bean must not be null.
        GlideUtils.getInstance(context, "http://static.mall.example/" + bean.getImageUrl(),
                ivLogo, null);


        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        // 如果窗口存在，先关闭
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }


        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);

            }
        });

        // The whole content view is the click target, so any tap dismisses the popup first.
        // Without a token, login then starts for a result with request code 17, which the host
        // Activity receives in onActivityResult.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                if (TextUtils.isEmpty(UserUtils.token())) {
                    //登录
                    Intent intent = new Intent(context, WeChatLoginActivity.class);
                    ((Activity) context).startActivityForResult(intent, 17);

                }
            }
        });

        close(contentView.findViewById(R.id.iv_close));

        // Dims only after showing; the Activity cast fails if context is another kind of Context.
        backgroundAlpha(0.3f, (Activity) context);
    }

}
