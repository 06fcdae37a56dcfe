/*
 * Shows a centered popup, 250 dp wide, with a cancel area and a commit button, and dims the
 * activity window while it is open. The commit button depends on state. While isFrist is true it
 * calls the listener's Sucess. After setIsFirst(false, nick) switches the texts to the bound
 * state, it dismisses the popup instead. BindWeChat must run before setIsFirst, because setIsFirst
 * writes to the views that BindWeChat looks up.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.utils.DensityUtil;

public class BindWeChatPopWindow extends BasePopWindow {
    private Button bt_commit;
    /**
     * This field hides BasePopWindow.popupWindow, and BindWeChat assigns only this one.
     */
    private PopupWindow popupWindow;
    /**
     * Starts true, so the first commit press goes to the listener.
     */
    private boolean isFrist = true;
    private TextView tv_nick, tv_des;

    public void BindWeChat(Context context,
                           LinearLayout view_status_bar) {
        View item = LayoutInflater.from(context).inflate(R.layout.member_getcash_bindwechat, null);
        LinearLayout bt_cancel = (LinearLayout) item.findViewById(R.id.ll_member_bindwechat_cancel);
        bt_commit = (Button) item.findViewById(R.id.bt_member_bindwechat_ok);
        tv_nick = (TextView) item.findViewById(R.id
                .tv_getcash_wechat_nick);
        tv_des = (TextView) item.findViewById(R.id.tv_getcash_des);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the commit button does nothing in either state.
                if (listener != null) {
                    if (!isFrist) {
                        popupWindow.dismiss();
                    } else {
                        listener.Sucess();
                    }
                }
            }
        });
        // The width is 250 dp converted to pixels. No focusable argument is passed, unlike
        // BasePopWindow.init.
        popupWindow = new PopupWindow(item, DensityUtil.dp2px(context, 250), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view_status_bar, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);
            }
        });
        backgroundAlpha(0.3f, (Activity) context);
    }

    /**
     * With true, the nick line is hidden but keeps its space (INVISIBLE). With false, the
     * description, the button text and the nick line change to the bound state. For example, nick
     * "abc" shows as "微信  abc".
     */
    public void setIsFirst(boolean isFrist, String nick) {
        this.isFrist = isFrist;
        if (isFrist) {
            tv_nick.setVisibility(View.INVISIBLE);
        } else {
            tv_des.setText("您已经绑定成功");
            bt_commit.setText("确认并提现");
            tv_nick.setVisibility(View.VISIBLE);
            tv_nick.setText("微信  " + nick);
        }
    }
}
