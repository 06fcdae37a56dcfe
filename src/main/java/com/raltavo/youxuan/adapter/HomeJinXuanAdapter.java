/*
 * Binds goods rows for a list built on BaseAdapter. bindView casts the list item at the given
 * position to a goods bean, finds the row's views, and fills in the shop badge, earnings, coupon,
 * prices, sales tip and title. The inherited userType field picks between the setPlus and setFans
 * display for earnings. Money fields are integer hundredths, divided by 100f before formatting. A
 * row tap goes through setOnItemClickListener, which opens GoodsDetailActivity with the item's
 * goods_id.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class HomeJinXuanAdapter extends BaseAdapter {


    public HomeJinXuanAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // The raw list must hold GoodsListBean items; any other element type throws
        // ClassCastException here.
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean bean = (GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean) data.get(postion);
        ImageView logo = (ImageView) view.findViewById(R.id.iv_good_logo);
        TextView title = view.findViewById(R.id.tv_good_name);
        TextView shopName = view.findViewById(R.id.tv_good_old_price);
        TextView oldPrice = view.findViewById(R.id.tv_good_now_price);
        TextView saleCount = view.findViewById(R.id.tv_good_count);
        TextView fansEarn = view.findViewById(R.id.tv_goods_fans_earn);
        TextView fansQuan = view.findViewById(R.id.tv_good_fans_quan);
        ImageView ivUserType = view.findViewById(R.id.iv_user_type);
        LinearLayout llUserType = view.findViewById(R.id.ll_user_type);
        TextView tvShopType = view.findViewById(R.id.tv_shop_type);
        ImageView ivShopType = view.findViewById(R.id.iv_shop_type);
        setShopName(bean, tvShopType,ivShopType);
        // Plus users get the plus amount and everyone else the award amount; a null userType falls
        // to the fans branch.
        if (userType != null && userType.equals("plus")) {
            setPlus(fansEarn, fansQuan, ivUserType, llUserType, ((List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) data).get(postion).getPlusAmount());
        } else {
            setFans(fansEarn, fansQuan, ivUserType, llUserType, ((List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) data).get(postion).getAwardAmount());
        }
        // A fixed image-processing query is appended to the thumbnail URL, and img_todayselect is
        // the placeholder.
        GlideUtils.getInstance(context, bean.getGoods_thumbnail_url() + "?imageMogr2/strip%7CimageView2/2/w/1300/q/50", logo, R.mipmap.img_todayselect);

        int coupon = bean.getCoupon_discount();
        String finalCoupon = ToolUtils.twoWei(coupon / 100f);
        // The coupon label is hidden only when the formatted coupon text is exactly "0.00"; its
        // text is still set below either way.
        if (TextUtils.equals("0.00",finalCoupon)){
            fansQuan.setVisibility(View.GONE);
        }else {
            fansQuan.setVisibility(View.VISIBLE);
        }
        fansQuan.setText("券¥" + finalCoupon);
        // After-coupon price in hundredths: a group price of 1999 minus a coupon of 300 gives
        // 1699, and 16.99f is passed to ToolUtils.oneoWei.
        int afterCouponPrice = bean.getMin_group_price() - coupon;
        float afterPrice = afterCouponPrice / 100f;
        shopName.setText(""+ToolUtils.oneoWei(afterPrice));
        int min_normal_price = bean.getMin_group_price();
        // The group price is formatted with this class's twoWei, so 1999 becomes 19.99f and is
        // shown as "¥20.0" with strike-through.
        oldPrice.setText("" + twoWei((min_normal_price / 100f)));
        oldPrice.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        saleCount.setText("销" + bean.getSales_tip());

        String shareDesc = bean.getGoods_name();
        title.setText(shareDesc);
    }

    /**
     * Shows the shop badge icon only for merchant types 3, 4 and 5 and hides it otherwise; the
     * mall name is set in every case.
     */
    private void setShopName(GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean bean, TextView tvShopType,ImageView ivShopType) {
        if (bean.getMerchant_type() == 3) {
            ivShopType.setVisibility(View.VISIBLE);
        } else if (bean.getMerchant_type() == 4) {
            ivShopType.setVisibility(View.VISIBLE);
        } else if (bean.getMerchant_type() == 5) {
            ivShopType.setVisibility(View.VISIBLE);
        }else {
            ivShopType.setVisibility(View.GONE);
        }
        tvShopType.setText(bean.getMall_name());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        // Starts the detail screen from the inherited context; the goods id is read from the
        // tapped position in the same list.
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", ((List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) data).get(postion).getGoods_id());
        context.startActivity(intent);
    }

    /**
     * Formats to one decimal with a ¥ prefix; trim removes the width-10 padding from %10.1f, so 5f
     * gives "¥5.0".
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.1f", data).trim();
    }
}
