/*
 * Shows a centred 250dp dialog with a close control and a confirm button whose artwork depends on
 * whether the user type is "plus". Confirming dismisses the window, posts a MessageEvent carrying
 * "9" on the default EventBus, sets result code 9 on the host activity and finishes it. The host
 * is dimmed while the window is open and restored in the dismiss listener.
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

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class LessThanFivePopWindow extends BasePopWindow {
    private PopupWindow popupWindow;

    public void Show(final Context context, View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.member_less_five_pop_item, null);
        LinearLayout llTop = contentView.findViewById(R.id.ll_top);
        LinearLayout llClose = contentView.findViewById(R.id.ll_member_bindwechat_cancel);
        Button btCommit = contentView.findViewById(R.id.bt_jump_home);
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the background through the listener; the event is
                // posted next, and result code 9 is set before finish so the caller's
                // onActivityResult receives it.
                popupWindow.dismiss();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessage("9");
                EventBus.getDefault().post(messageEvent);
                ((Activity) context).setResult(9);
                ((Activity) context).finish();
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Width is fixed at 250dp converted to pixels for the current density.
        popupWindow = new PopupWindow(contentView, DensityUtil.dp2px(context, 250f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Styling is applied before showing, and the cancel button argument is null here.
        isPlus(UserUtils.userType(), llTop, null, btCommit);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f, (Activity) context);
            }
        });
        backgroundAlpha(0.3f, (Activity) context);
    }

    /**
     * Only the exact string "plus" selects the plus images; every other value, including an empty
     * string, gets the standard background and button pair.
     */
    public static void isPlus(String type, LinearLayout linearLayout, Button btCancel, Button btCommit) {
        if (type.equals("plus")) {
            linearLayout.setBackgroundResource(R.mipmap.img_member_getcash_window__plus_bg);
            btCommit.setBackgroundResource(R.mipmap.img_member_getcash_plus_ok);
        } else {
            linearLayout.setBackgroundResource(R.mipmap.img_member_getcash_window_bg);
            btCommit.setBackgroundResource(R.mipmap.img_member_getcash_ok);
        }
    }
}
