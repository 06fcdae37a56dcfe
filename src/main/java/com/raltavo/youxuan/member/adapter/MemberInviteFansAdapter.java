/*
 * Renders goods cards showing a thumbnail, a name with a small inline icon, the coupon price and
 * the original price; taps do nothing. Prices arrive in cents and are shown with one decimal place
 * by the local twoWei.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class MemberInviteFansAdapter extends BaseAdapter {

    public MemberInviteFansAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_invate_fans_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberPlusBean.EntityBean.GoodsListBean> beans = data;
        MemberPlusBean.EntityBean.GoodsListBean entityBean = beans.get(postion);
        ImageView ivLogo = view.findViewById(R.id.img_home_item_jingxuan_goods);
        TextView TvName = view.findViewById(R.id.tv_home_jingxuan_item_goods_name);
        TextView tvOldPrice = view.findViewById(R.id.tv_home_jingxuan_item_sold_quantity);
        TextView tvNowPrice = view.findViewById(R.id.tv_home_jingxuan_item_after_price);
        GlideUtils.getInstance(context, entityBean.getGoods_thumbnail_url(), ivLogo, null);
        // The name goes through ToolUtils.getSpanner together with an img tag string that names a
        // drawable.
        TvName.setText(ToolUtils.getSpanner(entityBean.getGoods_name(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        long coupon = entityBean.getCoupon_discount();
        // The shown price is group price minus coupon, in cents: 1990 - 500 = 1490, and dividing
        // by 100 gives 14.9, shown as ¥14.9. A coupon larger than the price gives a negative
        // value.
        long afterCouponPrice = entityBean.getMin_group_price() - coupon;
        float afterPrice = (float) afterCouponPrice / 100;
        tvNowPrice.setText(twoWei(afterPrice));
        // The original price comes from min_normal_price, not from the group price, with the same
        // cents scaling.
        tvOldPrice.setText("原价" + twoWei((float) entityBean.getMin_normal_price() / 100));

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
    }

    /**
     * Formats to one decimal place padded to width 10, then trims the padding: 14.94f becomes "
     * 14.9", then ¥14.9.
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.1f", data).trim();
    }
}
