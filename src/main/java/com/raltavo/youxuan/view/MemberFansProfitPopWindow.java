/*
 * Shows a centred 250dp card with one fan's profile and earnings, then fills it asynchronously
 * from a UserChoicePresenter request keyed by userId. show inflates the card, wires copy actions
 * for phone, invite code and WeChat account, opens and dims the window, and finally calls loadData
 * with the views to populate. The success callback writes the fetched values into those views and
 * stores the mobile number in a field for the phone action; a failure closes the window and toasts
 * the message. Plus users get a different card background.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberFansManageDetailBean;
import com.raltavo.youxuan.presenter.UserChoicePresenter;
import com.raltavo.youxuan.utils.AppUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MemberFansProfitPopWindow extends BasePopWindow {
    /**
     * Null until a request succeeds, so tapping the phone row earlier copies the text "null".
     */
    private String mobile;

    /**
     * @param context
     * @param userId  展示粉丝收益明细的总方法
     */
    public void show(final Context context, long userId) {
        View infalate = LayoutInflater.from(context).inflate(R.layout.item_member_fans_profit, null);
        final ImageView ivFansLogo = infalate.findViewById(R.id.iv_fans_profit_logo);
        final TextView tvNick = infalate.findViewById(R.id.tv_fans_profit_nick);
        final TextView tvInvateCode = infalate.findViewById(R.id.tv_fans_profit_invatecode);
        final TextView tvWechat = infalate.findViewById(R.id.tv_fans_profit_wechat);
        final TextView tvLastMaonth = infalate.findViewById(R.id.tv_fans_profit_lastmonth);
        final TextView tvTotal = infalate.findViewById(R.id.tv_fans_profit_total);
        final TextView tvRegisterTime = infalate.findViewById(R.id.tv_fans_profit_register_time);
        final TextView tvPhone = infalate.findViewById(R.id.tv_phone);
        // Copies the full unmasked number rather than the masked text in tvPhone, then opens
        // WeChat if installed; this action leaves the window open.
        infalate.findViewById(R.id.ll_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.copy(context, "" + mobile);
                if (ToolUtils.isWeixinAvilible(context)) {
                    AppUtils.startApp("com.tencent.mm", (Activity) context);
                } else {
                    ToastUtils.showToast(context, "请安装微信app");
                }
            }
        });
        infalate.findViewById(R.id.ll_fans_invate_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the displayed text rather than the fetched entity, so the copy reflects
                // the view at tap time.
                ToolUtils.copy(context, tvInvateCode.getText().toString());
                popupWindow.dismiss();
            }
        });
        infalate.findViewById(R.id.ll_fans_wechat_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "未填写" placeholder set by loadData marks a missing account, so it is never
                // copied; every branch, including both toasts, ends in dismissal.
                if (TextUtils.equals(tvWechat.getText().toString(), "未填写")) {
                    ToastUtils.showToast(context, "暂无微信号");
                } else if (ToolUtils.isWeixinAvilible(context)) {
                    ToolUtils.copy(context, tvWechat.getText().toString());
                    AppUtils.startApp("com.tencent.mm", (Activity) context);
                } else {
                    ToastUtils.showToast(context, "请安装微信app");
                }
                popupWindow.dismiss();

            }
        });
        popupWindow = new PopupWindow(infalate, DensityUtil.dp2px(context, 250f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Anchored to the activity's decor root, so the card centres on the whole window
        // regardless of which view opened it.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.3f, (Activity) context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f, (Activity) context);
            }
        });
        View ivClose = infalate.findViewById(R.id.iv_fans_profit_close);
        close(ivClose);
        if (UserUtils.userType().equals("plus")) {
            // Climbs two parents from the avatar to reach the card's root; the cast holds only
            // while the avatar sits exactly two levels below a LinearLayout in
            // item_member_fans_profit.
            LinearLayout view = (LinearLayout) ivFansLogo.getParent().getParent();
            view.setBackgroundResource(R.mipmap.img_member_plusprofitbg);
        }

        // Runs after the window is showing, so the card first appears with the layout's own text
        // and is filled when the response arrives.
        loadData(context, ivFansLogo, tvNick, tvInvateCode, tvWechat, tvTotal, tvLastMaonth, tvRegisterTime, userId, tvPhone);
    }


    /**
     * @param context
     * @param ivAvator      //头像
     * @param tvName        //昵称
     * @param tvInvateCode  //邀请码
     * @param tvWxcode      //微信号
     * @param tvTotal       //总收益
     * @param tvLastMonth   //上个月收益
     * @param tvCreateTime  //创建时间
     * @param userId        //参数
     * @param tvPhone
     */
    public void loadData(final Context context, final ImageView ivAvator, final TextView tvName, final TextView tvInvateCode, final TextView tvWxcode, final TextView tvTotal, final TextView tvLastMonth, final TextView tvCreateTime, long userId, final TextView tvPhone) {
        // The request carries a single key, userId, holding the boxed long.
        Map<String, Object> detailMap = new HashMap<>();
        detailMap.put("userId", userId);
        new UserChoicePresenter(new NetWorkListener() {
            @Override
            public void Sucess(Object message) {
                // Responses of any other type are ignored, leaving the card unchanged.
                if (message instanceof MemberFansManageDetailBean) {
                    MemberFansManageDetailBean fansManageDetailBean = (MemberFansManageDetailBean) message;
                    MemberFansManageDetailBean.EntityBean entity = fansManageDetailBean.getEntity();
                    if (context != null) {
                        GlideUtils.getCircleInstance(context, entity.getAvatar(), ivAvator, R.mipmap.img_default_avator);
                    }
                    mobile = entity.getMobile();
                    // Masks the middle four of eleven digits, e.g. 13812345678 becomes
                    // 138****5678; other formats pass through unchanged, and no number shows
                    // "未填写" as the WeChat account does.
                    String mob = TextUtils.isEmpty(mobile) ? "未填写" : mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    tvPhone.setText(mob);
                    // Prefixes the raw createdate with the label and a space; no date formatting
                    // happens here.
                    tvCreateTime.setText("注册时间" + " " + entity.getCreatedate());
                    tvInvateCode.setText(entity.getCodeX());
                    // Both amounts arrive in cents; a monthAmount of 3050 becomes 30.5 before
                    // twoWei formats it.
                    tvLastMonth.setText(ToolUtils.twoWei(entity.getMonthAmount() / 100.0F));
                    tvName.setText(entity.getNickname());
                    tvTotal.setText(ToolUtils.twoWei(entity.getTotalAmount() / 100.0f));
                    tvWxcode.setText(TextUtils.isEmpty(entity.getWxAccount()) ? "未填写" : entity.getWxAccount());
                }
            }

            @Override
            public void Fail(Object message) {
                // Closing the card also restores the background through the dismiss listener; the
                // message is then shown via string concatenation, so a null message reads "null".
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (context != null) {
                    ToastUtils.showToast(context, message + "");
                }

            }
        }).getData(detailMap);

    }


}
