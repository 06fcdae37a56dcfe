/*
 * Shows a withdraw-to-WeChat confirmation popup and submits the withdrawal. The five-argument
 * getCash builds the popup, styles it through isPlus, and dims the activity. Its confirm button
 * calls the two-argument getCash, which converts the amount from yuan to fen and sends it through
 * getWeChatMoneyPresenter. On success the popup closes and the listener inherited from
 * BasePopWindow is notified. On failure the message is shown as a toast and the popup closes.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberWeChatMoneySucessBean;
import com.raltavo.youxuan.presenter.getWeChatMoneyPresenter;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class getCashPopowindow extends BasePopWindow {

    private PopupWindow popupWindow;

    /**
     * money is displayed as given and later parsed as a number, so it must be a decimal string.
     * context must be an Activity for the dimming casts.
     */
    public void getCash(final Context context, LinearLayout linearLayout, final String userType, final String money, String nick){
        View view = LayoutInflater.from(context).inflate(R.layout.getcash_item, null);

        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btCommit = (Button) view.findViewById(R.id.bt_commit);
        TextView tvNick=(TextView) view.findViewById(R.id.tv_getcash_wechat_nick);
        LinearLayout llGetCashTop= (LinearLayout) view.findViewById(R.id.ll_member_getcash_top);
        TextView tvMoney=(TextView) view.findViewById(R.id.tv_getcash_money);
        TextView tvCanGetCash=(TextView) view.findViewById(R.id.tv_have_cash);
        tvCanGetCash.setText("预计到账:    "+money+"元");
        tvNick.setText("到账微信:   "+nick);
        tvMoney.setText(money);



        isPlus(userType,llGetCashTop,btCancel,btCommit);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }

            }
        });
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCash(money,context);


            }
        });

        // The width is fixed at 250dp converted to pixels, and the height follows the content.
        popupWindow=new PopupWindow(view, DensityUtil.dp2px(context,250),ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(linearLayout, Gravity.CENTER,0,0);
        // Any dismissal, including an outside touch, restores full window alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);
            }
        });
        backgroundAlpha(0.3f, (Activity) context);

    }

    public static void isPlus(String useType, LinearLayout llTop, Button btCancel, Button btCommit) {
        // Only the exact string "plus" gets the plus styling, and any other value gets the
        // default. A null userType throws here.
        if (useType.equals("plus")){
            btCancel.setTextColor(Color.parseColor("#D5A65B"));
            btCancel.setBackgroundResource(R.mipmap.img_member_getcash_cancel_plus);
            llTop.setBackgroundResource(R.mipmap.img_member_getcash_window__plus_bg);
            btCommit.setBackgroundResource(R.mipmap.img_member_getcash_plus_ok);
        }else {
            btCancel.setTextColor(Color.parseColor("#FE7027"));
            btCancel.setBackgroundResource(R.mipmap.img_member_getcash_cancel);
            llTop.setBackgroundResource(R.mipmap.img_member_getcash_window_bg);
            btCommit.setBackgroundResource(R.mipmap.img_member_getcash_ok);
        }
    }



    public void getCash(String money, final Context context){
        getWeChatMoneyPresenter presenter=new getWeChatMoneyPresenter(new NetWorkListener() {
            @Override
            public void Sucess(Object o) {
                // Only a MemberWeChatMoneySucessBean counts as success. Any other object leaves
                // the popup open and notifies no one.
                if(o instanceof MemberWeChatMoneySucessBean){
                    if (popupWindow!=null){
                        popupWindow.dismiss();
                    }
                    if (listener!=null){
                        listener.Sucess();
                    }

                }

            }

            @Override
            public void Fail(Object message) {
                ToastUtils.showToast(context,""+message);
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
            }
        });
        // A non-numeric amount throws NumberFormatException here, after the presenter is built but
        // before any request is sent.
        double cash = Double.parseDouble(money);
        // 元转分，四舍五入避免浮点误差
        int cashMoney = (int) Math.round(cash*100);
        Map<String,Object> map=new HashMap<>();
        map.put("amount",cashMoney);
        presenter.getData(map);


    }
}
