/*
 * Renders the same kind of goods card, plus a line for the goods' share rebate; taps do nothing.
 * The rebate and the prices all arrive in cents.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class MemberInvitePlusAdapter extends BaseAdapter {

    public MemberInvitePlusAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_invate_plus_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberPlusBean.EntityBean.GoodsListBean> beans = data;
        MemberPlusBean.EntityBean.GoodsListBean entityBean = beans.get(postion);
        ImageView ivLogo = view.findViewById(R.id.img_home_item_jingxuan_goods);
        TextView tvEarn = view.findViewById(R.id.tv_earn_money);
        TextView TvName = view.findViewById(R.id.tv_home_jingxuan_item_goods_name);
        TextView tvOldPrice = view.findViewById(R.id.tv_home_jingxuan_item_sold_quantity);
        TextView tvNowPrice = view.findViewById(R.id.tv_home_jingxuan_item_after_price);
        GlideUtils.getInstance(context, entityBean.getGoods_thumbnail_url(), ivLogo, null);
        TvName.setText(ToolUtils.getSpanner(entityBean.getGoods_name(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        long coupon = entityBean.getCoupon_discount();
        // Group price minus coupon in cents, e.g. 3000 - 1000 = 2000, which becomes 20.0 and shows
        // as ¥20.0.
        long afterCouponPrice = entityBean.getMin_group_price() - coupon;
        float afterPrice = (float) afterCouponPrice / 100;
        tvNowPrice.setText(twoWei(afterPrice));
        // The rebate is divided by 100 without a float cast, so the result keeps the getter's
        // numeric type. With an integer type, 250 gives 2 rather than 2.5.
        tvEarn.setText("培训津贴¥"+entityBean.getShareRebate()/100);
        tvOldPrice.setText("原价" + twoWei((float) entityBean.getMin_normal_price() / 100));
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
    }

    /**
     * Rounds to one decimal place and strips the width-10 padding before adding ¥.
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.1f", data).trim();
    }
}
