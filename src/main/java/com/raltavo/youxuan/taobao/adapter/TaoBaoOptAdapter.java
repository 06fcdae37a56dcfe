/*
 * Binds rows of a general Taobao goods list from GoodsDataListBean entries, finding widgets by id
 * on the inflated row in bindView. Each bind sets the mall name and a Plus or fan reward line. It
 * also sets the image, a coupon badge hidden at zero, an after-coupon price computed here, a
 * struck-through group price, sales, the name and a mall-type icon. Prices are integer cents
 * divided by 100. A row click opens TaoBaoGoodDetailActivity with the item's goods_id.
 */
package com.raltavo.youxuan.taobao.adapter;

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
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.List;

/**
 * 淘宝联盟---商品列表显示适配器
 */

public class TaoBaoOptAdapter extends BaseAdapter {

    public TaoBaoOptAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every id read in bindView must exist in this row layout.
        return R.layout.adapter_taobao_tao_hot_more_item;
    }

    /**
     * 获取当前适配器绑定的视图界面
     *
     * @param postion 填充数据的索引
     * @param data    填充数据的集合
     * @param context 事务的管理上下文
     * @param view    填充布局的视图界面
     */
    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // The local variable is named List, so List.get below calls this list rather than naming
        // the type. The cast is unchecked: elements must be GoodsDataListBean goods entries, or
        // reading one into the typed variable throws ClassCastException.
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> List = data;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean productDetails = List.get(postion);

        /**
         * 获取控件
         */

        ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_good_logo);//logo：商品图片
        TextView tvName = (TextView) view.findViewById(R.id.tv_good_name);//商品名称：商品描述
        TextView tvOld = (TextView) view.findViewById(R.id.tv_good_old_price);//原始价格：券后价格
        TextView tvNow = (TextView) view.findViewById(R.id.tv_good_now_price);//现价格：最低拼团价格
        TextView tvCount = (TextView) view.findViewById(R.id.tv_good_count);//销量：商品销量
        TextView tvFansEarn = (TextView) view.findViewById(R.id.tv_goods_fans_earn);//金额：粉丝购买预计赚取的金额
        TextView tvFansQuan = (TextView) view.findViewById(R.id.tv_good_fans_quan);//优惠券：默认-商品券金额
        ImageView ivUserType = (ImageView) view.findViewById(R.id.iv_user_type);//粉丝购买预计赚取背景图片
        LinearLayout llUserType = (LinearLayout) view.findViewById(R.id.ll_user_type);//粉丝购买预计赚取背景图片
        TextView tvShopType = (TextView) view.findViewById(R.id.tv_shop_type);//商城名称
        // ivShopType is passed to setShopName, which writes only the text view.
        ImageView ivShopType = (ImageView) view.findViewById(R.id.iv_shop_type);
        ImageView ivShopIcon = (ImageView) view.findViewById(R.id.iv_shop_icon);//根据商品的类型提供不同图标

        /**
         * 商城名称
         */
        setShopName(productDetails, tvShopType, ivShopType);

        //粉丝
        if (UserUtils.isPlus()) {
            // UserUtils.isPlus() chooses between the inherited setPlus, given the plus amount, and
            // setFans, given the award amount. Exactly one runs per bind, on the same four views.
            setPlus(tvFansEarn, tvFansQuan, ivUserType, llUserType, List.get(postion).getPlusAmount());
        } else {
            setFans(tvFansEarn, tvFansQuan, ivUserType, llUserType, List.get(postion).getAwardAmount());
        }
        //设置Logo
        GlideUtils.getInstance(context, productDetails.getGoods_image_url() + "_310x310.jpg", ivLogo, R.mipmap.img_todayselect);

        //优惠券
        int coupon = productDetails.getCoupon_discount();
        // The coupon is converted from cents, e.g. 300 → 3.0f, before ToolUtils.twoWei formats it.
        String finalCoupon1 = ToolUtils.twoWei(coupon / 100F);
        //优惠券为0时隐藏
        if (TextUtils.equals("0.00", finalCoupon1)) {
            // The badge is hidden only when the formatted text equals "0.00". Both branches set
            // visibility so no earlier state carries over, and the text below is set either way.
            tvFansQuan.setVisibility(View.GONE);
        } else {
            tvFansQuan.setVisibility(View.VISIBLE);
        }
        tvFansQuan.setText("券" + "\u00a5" + finalCoupon1);

        //券后价（最低拼团价格-优惠券）
        int afterCouponPrice = productDetails.getMin_group_price() - coupon;
        // The after-coupon price is computed here rather than read from the bean: 1990 − 300 =
        // 1690 cents, which becomes 16.9. A coupon larger than the price yields a negative value,
        // passed on as is.
        float afterPrice = afterCouponPrice / 100F;
        // ToolUtils.oneoWei formats the yuan amount; the empty-string prefix only forces string
        // concatenation.
        tvOld.setText("" + ToolUtils.oneoWei(afterPrice));

        /**
         * 原价(商品的拼团的最低价格)
         */
        int min_normal_price = productDetails.getMin_group_price();
        // The group price is formatted by this class's twoWei, e.g. 1990 → "¥19.9", then struck
        // through.
        tvNow.setText("" + twoWei(min_normal_price / 100F));
        //加上删除线标记
        tvNow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Sales go through the inherited changleCount and are prefixed with "销".
        tvCount.setText("销" + changleCount(productDetails.getSold_quantity()));//销量

        /**
         * string类型:商品描述
         */
        String shareDesc = productDetails.getGoods_name();
        //设置绑定的数据源
        tvName.setText(shareDesc);

        /**
         * 商品商城类型（TM:天猫商品, TB:淘宝商品）
         */
        if (productDetails.getMall_type().equals("TB")) {//淘宝
            // getMall_type() must be non-null for equals. "TB" is tested before "TM", and any
            // other value leaves ivShopIcon unchanged.
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_icon);
        } else if (productDetails.getMall_type().equals("TM")){//天猫
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_tmicon);
        }
    }

    /**
     * Only the mall name text is set; the image parameter is not touched.
     */
    private void setShopName(GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean productDetails, TextView tvShopType, ImageView ivShopType) {
        /**
         * 设置商城名称
         */
        tvShopType.setText(productDetails.getMall_name());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // This override only delegates to the base class.
        super.onViewRecycled(holder);
    }

    /**
     * 传入索引跳转到商品详情界面的Activity
     */
    @Override
    public void setOnItemClickListener(int postion, List data) {
        // This uses the same variable name, cast and position lookup as bindView, so the position
        // must index the bound list.
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> List = data;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean productDetails = List.get(postion);
        Intent intent = new Intent(context, TaoBaoGoodDetailActivity.class);
        // The detail activity reads the item under the "goods_id" key.
        intent.putExtra("goods_id", productDetails.getGoods_id());
        context.startActivity(intent);
    }

    /**
     * 规定输出格式工具方法
     */
    public String twoWei(float data) {
        // One decimal is printed in the default locale and the width-10 padding is trimmed: 16.94f
        // → "¥16.9", 0f → "¥0.0".
        return "\u00a5" + String.format("%10.1f", data).trim();
    }

}
