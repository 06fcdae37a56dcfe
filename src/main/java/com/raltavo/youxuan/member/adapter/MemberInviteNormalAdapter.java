/*
 * Renders a goods card with a thumbnail, a name with an inline icon, the coupon price and the
 * original price. Tapping a row opens a goods detail screen. The tap passes the goods id as a
 * string extra together with a plustype int of 1.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class MemberInviteNormalAdapter extends BaseAdapter {

    public MemberInviteNormalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_invate_normal_item;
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
        TvName.setText(ToolUtils.getSpanner(entityBean.getGoods_name(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        long coupon = entityBean.getCoupon_discount();
        // The coupon price is in cents: a group price of 2590 minus a coupon of 300 gives 2290,
        // shown as ¥22.9.
        long afterCouponPrice = entityBean.getMin_group_price() - coupon;
        float afterPrice = (float) afterCouponPrice / 100;
        tvNowPrice.setText(twoWei(afterPrice));
        tvOldPrice.setText("原价" + twoWei((float) entityBean.getMin_normal_price() / 100));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        // Builds and starts the intent with the inherited context field, not the context passed to
        // bindView.
        Intent intent = new Intent(context, MemberPlusGoodDetailActivity.class);
        List<MemberPlusBean.EntityBean.GoodsListBean> beans = data;
        // The id is concatenated into a String, so a receiver has to read goods_id with
        // getStringExtra. plustype is put as the int 1.
        intent.putExtra("goods_id", "" + beans.get(postion).getGoods_id());
        intent.putExtra("plustype",1);
        context.startActivity(intent);
    }

    /**
     * Rounds to one decimal place: 22.9f pads to "      22.9", is trimmed, and gains the ¥ prefix.
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.1f", data).trim();

    }
}
