/*
 * Binds one row per invite-goods item, showing its image, name with a small inline icon, coupon
 * amount and price. The amounts arrive in cents and are divided by 100 before formatting. Tapping
 * a row with a non-empty login token requests a gift link through getGiftPresenter. A successful
 * reply opens a FreeBuyPopWindow anchored at the view stored by setView, so setView has to be
 * called before a click can show the pop-up. Without a token, the tap opens WeChatLoginActivity
 * instead.
 */
package com.raltavo.youxuan.freedaily.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.bean.FreeActivtyBean;
import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.freedaily.dialog.FreeBuyPopWindow;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.getGiftPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeActivityAdapter extends BaseAdapter<FreeActivtyBean.EntityBean.CouponPlusInviteGoodsBean> {
    private View view;
    private int couponCount;

    public FreeActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_freeactivity_item;
    }

    @Override
    public void bindView(int postion, List<FreeActivtyBean.EntityBean.CouponPlusInviteGoodsBean> data, Context context, View inflate) {
        ImageView ivLogo = (ImageView) inflate.findViewById(R.id.iv_logo);
        TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tvCoupon = (TextView) inflate.findViewById(R.id.tv_coupon);
        TextView tvOldPrice = (TextView) inflate.findViewById(R.id.tv_old_price);
        TextView tvReturnPrice = (TextView) inflate.findViewById(R.id.tv_retuen_price);
        // The ll_goback block is shown only for items whose state is 2. Both branches set
        // visibility, so a reused row never keeps the previous item's setting.
        View goback = inflate.findViewById(R.id.ll_goback);
        if (data.get(postion).getState() == 2) {
            goback.setVisibility(View.VISIBLE);
        } else {
            goback.setVisibility(View.GONE);
        }
        // The image path from the item is appended to a fixed host prefix before Glide loads it
        // into the logo view.
        GlideUtils.getInstance(context, "http://static.image-host.example/" + data.get(postion).getImage(), ivLogo, null);
        tvName.setText(ToolUtils.getSpanner(data.get(postion).getName(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        // Float division turns cents into a currency amount; for example, 250 becomes 2.5, and 0
        // stays 0 and takes the GONE branch below.
        float coupon_discount = data.get(postion).getCoupon_discount() / 100.0F;
        // A discount of 0 hides the coupon label; any other value shows it again, so a reused row
        // never keeps a stale GONE.
        if (coupon_discount == 0) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("券¥" + ToolUtils.oneoWei(data.get(postion).getCoupon_discount() / 100.0F));
        }

        // cs_price is in cents; for example, 1990 becomes 19.9 before ToolUtils.twoWei formats it.
        tvOldPrice.setText(ToolUtils.twoWei(data.get(postion).getCs_price() / 100.0F));
        tvReturnPrice.setText(ToolUtils.twoWei(data.get(postion).getCs_price() / 100.0F));
    }

    @Override
    public void setOnItemClickListener(int postion, List<FreeActivtyBean.EntityBean.CouponPlusInviteGoodsBean> data) {
        if (!TextUtils.isEmpty(UserUtils.token())) {

            // The goods id becomes a String by concatenation. The price and coupon strings are
            // formatted here so the pop-up can show them without recomputing.
            getGift(data.get(postion).getGoods_id() + "", ToolUtils.twoWei(data.get(postion).getCs_price() / 100.0F), ToolUtils.oneoWei(data.get(postion).getCoupon_discount() / 100.0F));
        } else {
            //未登录跳转登录页面

            Intent intent = new Intent(context, WeChatLoginActivity.class);
            context.startActivity(intent);

        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setCouponCount(int count) {
        couponCount = count;
    }


    /**
     * Builds a one-shot listener and presenter for each call, so repeated taps send separate
     * requests. The callbacks capture afterPrice and couponPrice for the pop-up.
     */
    public void getGift(String id, String afterPrice, String couponPrice) {
        NetWorkListener netWorkListener = new NetWorkListener() {
            @Override
            public void Sucess(Object message) {
                // Replies of any other type are ignored, and no pop-up is shown.
                if (message instanceof GoodDetailUrlBean) {
                    GoodDetailUrlBean bean = (GoodDetailUrlBean) message;
                    String url = "";
                    if (bean.getEntity() != null) {
                        if (bean.getEntity() != null) {
                            if (bean.getEntity().getGoods_promotion_url_generate_response() != null) {
                                if (bean.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list() != null
                                        && !bean.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().isEmpty()) {
                                    // Takes only the first entry of the promotion URL list; an
                                    // empty list leaves url as "".
                                    url = bean.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(0).getWe_app_web_view_url();

                                }
                            }
                        }
                    } else {
                        // With no entity, the reply's code string is passed to the pop-up in place
                        // of a URL.
                        url = bean.getCode();
                    }


                    FreeBuyPopWindow freeActivityPopWindow = new FreeBuyPopWindow();

                    freeActivityPopWindow.show(view, context, url, afterPrice, couponPrice);
                }

            }

            @Override
            public void Fail(Object message) {
                // String concatenation turns a null message into the text "null" rather than
                // throwing.
                ToastUtils.showToast(context, message + "");
            }
        };
        getGiftPresenter getGiftPresenter = new getGiftPresenter(netWorkListener);
        Map<String, Object> map = new HashMap<>();
        // The request sends the single goods id under goods_id_list, together with a success flag
        // of 1.
        map.put("goods_id_list", id);
        map.put("success", 1);
        getGiftPresenter.getData(map);

    }

}
