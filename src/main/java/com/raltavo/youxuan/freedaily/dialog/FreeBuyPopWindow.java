/*
 * Builds and shows a centered popup for a free-order purchase, with its look and actions chosen by
 * the code string passed to show. Each call to show inflates the layout, finds the views and
 * creates a new PopupWindow in the popupWindow field from BasePopWindow. It then shows the window,
 * dims the Activity to 0.3 alpha and fills the views for one case: 1000, 1001, 1002, 1003, 1004,
 * or any other value, which shows the price panel. The dismiss listener restores full alpha
 * whenever the window closes. The context must be an Activity, since each alpha change casts it.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.BasePopWindow;

import org.greenrobot.eventbus.EventBus;

public class FreeBuyPopWindow extends BasePopWindow {

    /**
     * @param view       需要展示的view
     * @param afterPrice 去购买的原价
     * @param couponPrice  活动优惠价 抵扣后的价格
     */
    public void show(final View view, final Context context, final String code, String afterPrice, String couponPrice) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_freedaily_buy_item, null);
        //原价
        TextView tvAfterPrice = contentView.findViewById(R.id.tv_after_price);
        //抵扣价
        TextView tvGetPrice = contentView.findViewById(R.id.tv_get_price);
        LinearLayout  llFreeGoodBuy=contentView.findViewById(R.id.ll_free_goodbuy);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        LinearLayout llKnown=contentView.findViewById(R.id.ll_known);
        // Setting a listener on iv_close again replaces the one set above, so a tap on close
        // dismisses the window and also restores alpha.
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f, (Activity) context);

            }
        });
        LinearLayout llBuy=contentView.findViewById(R.id.ll_buy);
        ImageView ivInvate=contentView.findViewById(R.id.iv_inivate);
        TextView tvDes=contentView.findViewById(R.id.tv_des);
        // The tap acts only while the text equals the rule label that cases 1001 to 1004 set. It
        // then posts a MessageEvent with the message rule on the default EventBus and dismisses
        // the window.
        tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvDes.getText().toString().equals("查看免单规则 >")) {
                    MessageEvent event = new MessageEvent();
                    event.setMessage("rule");
                    EventBus.getDefault().post(event);
                    popupWindow.dismiss();
                }

            }
        });
        LinearLayout llType=contentView.findViewById(R.id.ll_type);
        // The last argument makes the window focusable, so it receives key events such as back,
        // which dismisses it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        // 如果窗口存在，先关闭
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The window is shown before its views are filled in; the branches below change the
        // content of a window that is already on screen.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Restoring alpha here covers every way the window closes: the close button, an outside
        // tap, the back key, or any dismiss() call in the branches.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);

            }
        });
        // Dims the host Activity; the cast throws ClassCastException if context is not an
        // Activity.
        backgroundAlpha(0.3f, (Activity) context);
        // TextUtils.equals accepts null, so a null code fails every comparison and falls through
        // to the price branch.
        if (TextUtils.equals("1000", code)) {
            // For 1000, the invite image only closes the window; the text, images and background
            // stay as the layout was inflated.
            ivInvate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });




        } else if (TextUtils.equals("1001", code)) {
            // Setting this exact label is what turns on the tvDes click handler above.
            tvDes.setText("查看免单规则 >");
            ivInvate.setImageResource(R.mipmap.img_freedaily_newinvate);


            llType.setBackgroundResource(R.mipmap.img_freedaily_newnocoupon);
            ivInvate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A non-empty token counts as logged in: the invite page opens with the token
                    // appended to its query string and type 2. Without a token, LoginActivity
                    // starts instead. The window is dismissed in both cases.
                    if (!TextUtils.isEmpty(UserUtils.token())) {
                        Intent intent = new Intent(context, WebNormalActivity.class);
                        String url = "https://mall.example//plus/inviteGifts.html?token=" + UserUtils.token();
                        intent.putExtra("url_detail", url);
                        intent.putExtra("type", 2);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    popupWindow.dismiss();

                }
            });

        } else if (TextUtils.equals("1002", code)) {

            // Same invite and login flow as 1001, with member images.
            tvDes.setText("查看免单规则 >");

            llType.setBackgroundResource(R.mipmap.img_freedaily_memberplus);
            ivInvate.setImageResource(R.mipmap.img_freedaily_memberinvate);


            ivInvate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(UserUtils.token())) {
                        Intent intent = new Intent(context, WebNormalActivity.class);
                        String url = "https://mall.example//plus/inviteGifts.html?token=" + UserUtils.token();
                        intent.putExtra("url_detail", url);
                        intent.putExtra("type", 2);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    popupWindow.dismiss();


                }
            });


        } else if (TextUtils.equals("1004", code)) {
            // Same flow as 1001 and 1002; only the two images differ.
            tvDes.setText("查看免单规则 >");

            ivInvate.setImageResource(R.mipmap.img_freedaily_plusnoplus_invate);

            llType.setBackgroundResource(R.mipmap.img_freedaily_plusnoplus);
            ivInvate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(UserUtils.token())) {
                        Intent intent = new Intent(context, WebNormalActivity.class);
                        String url = "https://mall.example//plus/inviteGifts.html?token=" + UserUtils.token();
                        intent.putExtra("url_detail", url);
                        intent.putExtra("type", 2);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    popupWindow.dismiss();


                }
            });


        } else if (TextUtils.equals("1003", code)) {
            tvDes.setText("查看免单规则 >");

            ivInvate.setImageResource(R.mipmap.img_freedaily_plususernoplus_invate);
            llType.setBackgroundResource(R.mipmap.img_freedaily_plususernocoupon);
            ivInvate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other cases, this one opens MemberWebViewActivity with the url
                    // extra and sends users without a token to WeChatLoginActivity.
                    if (!TextUtils.isEmpty(UserUtils.token())) {
                        Intent intentweb = new Intent(context, MemberWebViewActivity.class);
                        intentweb.putExtra("type", 2);
                        intentweb.putExtra("url", "http://mall.example//plus/pullPlus.html?plusCode=");
                        context.startActivity(intentweb);
                    } else {
                        Intent intent = new Intent(context, WeChatLoginActivity.class);
                        context.startActivity(intent);

                    }
                    popupWindow.dismiss();


                }
            });
        }else {
            // Any other code: the price panel and the two-button row replace the description and
            // the invite image.
            llBuy.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.GONE);
            llFreeGoodBuy.setVisibility(View.VISIBLE);
            // The yuan sign is appended to the strings as given, with no formatting, so an
            // afterPrice of 19.9 shows as 19.9元.
            tvAfterPrice.setText(afterPrice+"元");
            tvGetPrice.setText(couponPrice+"元");
            llType.setBackgroundResource(R.mipmap.img_freedaily_buyfree);
            llKnown.setVisibility(View.VISIBLE);
            ivInvate.setVisibility(View.GONE);

            // Relies on ll_known having at least two children: index 0 only dismisses, and index 1
            // opens the page.
            llKnown.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();

                }
            });
            llKnown.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WebNormalActivity.class);
                    // In this branch, code is used as the page address passed in url_detail, not
                    // as a case value.
                    intent.putExtra("url_detail",code);
                    context.startActivity(intent);
                    popupWindow.dismiss();

                }
            });

        }
    }

    public interface SucessListener {
        void Sucess(int position);
    }


}
