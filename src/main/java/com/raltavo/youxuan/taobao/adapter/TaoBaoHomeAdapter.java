/*
 * Binds rows of the Taobao home goods list from GoodsDataListBean entries, finding each widget on
 * the inflated row through findViewById inside bindView. Each bind sets the mall name and a reward
 * line chosen by whether the user is Plus. It also sets the image, a coupon badge hidden at zero,
 * a coupon-price field, a struck-through group price, sales, the name, a coupon-claimed progress
 * bar and a mall-type icon. Prices are integer cents divided by 100. A row click opens
 * TaoBaoGoodDetailActivity with that item's goods_id.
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
import com.raltavo.youxuan.taobao.view.SaleProgressView;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.List;

/**
 * 淘宝联盟的适配器
 */

public class TaoBaoHomeAdapter extends BaseAdapter {

    public TaoBaoHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // This row layout is also used by TaoBaoHotMoreAdapter; it must contain every id looked up
        // in bindView.
        return R.layout.adapter_taobao_tao_home_item;
    }

    @Override
    public void bindView(final int postion, List data, Context context, View view) {
        // This is an unchecked cast, so the list must hold GoodsDataListBean goods entries, or
        // reading an element into the typed variable throws ClassCastException.
        final List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> itemCouponLists = data;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean getCoupon = itemCouponLists.get(postion);
        //获取控件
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
        // ivShopType is handed to setShopName, but only the text view is written there.
        ImageView ivShopType = (ImageView) view.findViewById(R.id.iv_shop_type);
        ImageView ivShopIcon = (ImageView) view.findViewById(R.id.iv_shop_icon);//根据商品的类型提供不同图标

        // The layout must declare a SaleProgressView at this id, otherwise the cast fails.
        SaleProgressView saleProgressView = (SaleProgressView) view.findViewById(R.id.sale_progress);


        /**
         * 商城名称
         */
        setShopName(getCoupon, tvShopType, ivShopType);
        //粉丝
        if (UserUtils.isPlus()) {
            // UserUtils.isPlus() decides which inherited helper fills the reward line: setPlus
            // with the plus amount, or setFans with the award amount. Both receive the same four
            // views, so each bind calls exactly one of them.
            setPlus(tvFansEarn, tvFansQuan, ivUserType, llUserType, itemCouponLists.get(postion).getPlusAmount());
        } else {
            setFans(tvFansEarn, tvFansQuan, ivUserType, llUserType, itemCouponLists.get(postion).getAwardAmount());
        }

        // The image URL is requested with "_310x310.jpg" appended, with R.mipmap.img_todayselect
        // passed to GlideUtils.
        String url = getCoupon.getGoods_image_url() + "_310x310.jpg";
        GlideUtils.getInstance(context, url, ivLogo, R.mipmap.img_todayselect);
        //优惠券
        int coupon = getCoupon.getCoupon_discount();
        //拼团最低价
        int min_group_price = getCoupon.getMin_group_price();
        // The coupon is converted from cents before formatting, e.g. 500 → 5.0f, which is passed
        // to ToolUtils.twoWei.
        String finalCoupon1 = ToolUtils.twoWei(coupon / 100F);
        //优惠券为0时隐藏
        if (TextUtils.equals("0.00", finalCoupon1)) {
            // The badge is hidden only when the formatted text equals "0.00" exactly. Visibility
            // is set in both branches, so a row never keeps the state from an earlier bind, and
            // the text is written either way.
            tvFansQuan.setVisibility(View.GONE);
        } else {
            tvFansQuan.setVisibility(View.VISIBLE);
        }
        tvFansQuan.setText("券" + "\u00a5" + finalCoupon1);
        // tvOld shows coupon_price in cents divided by 100, formatted by ToolUtils.oneoWei; the
        // empty-string prefix only forces string concatenation.
        tvOld.setText("" + ToolUtils.oneoWei(getCoupon.getCoupon_price() / 100F));
        /**
         * 原价
         */
        tvNow.setText("" + twoWei(min_group_price / 100F));
        //加上删除线标记
        tvNow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The group price above is formatted by this class's twoWei and struck through. Sales pass
        // through the inherited changleCount and are prefixed with "销".
        tvCount.setText("销" + changleCount(getCoupon.getSold_quantity()));//销量
        /**
         * string类型:商品描述
         */
        String shareDesc = getCoupon.getGoods_name();
        //设置绑定的数据源
        tvName.setText(shareDesc);

        // The claimed count is total minus remaining coupons, e.g. total 1000 with 250 remaining
        // gives 750, which is passed with the total 1000.
        int currentCount = getCoupon.getCoupon_total_quantity()-getCoupon.getCoupon_remain_quantity();
        saleProgressView.setTotalAndCurrentCount(getCoupon.getCoupon_total_quantity(),currentCount);

        /**
         * 商品商城类型（TM:天猫商品, TB:淘宝商品）
         */
        if (getCoupon.getMall_type().equals("TM")) {//天猫
            // getMall_type() must be non-null for equals. "TM" selects the Tmall icon and "TB" the
            // Taobao icon; any other value leaves ivShopIcon as it was.
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_tmicon);
        } else if (getCoupon.getMall_type().equals("TB")) {//淘宝
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_icon);
        }

    }

    /**
     * Only the mall name text is set; the image parameter is not touched.
     */
    private void setShopName(GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean getCoupon, TextView tvShopType, ImageView ivShopType) {
        //设置商城名称
        tvShopType.setText(getCoupon.getMall_name());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // This override only delegates to the base class.
        super.onViewRecycled(holder);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        // The intent starts empty and gets its target through setClass, which matches the
        // two-argument constructor used in the other adapters.
        Intent intent = new Intent();
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> itemCouponLists = data;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean getCoupon = itemCouponLists.get(postion);
        //根据当前对象ID获取对应的对象
        intent.setClass(context, TaoBaoGoodDetailActivity.class);
        // The detail activity reads the item under the "goods_id" key.
        intent.putExtra("goods_id", getCoupon.getGoods_id());
        context.startActivity(intent);
    }

    /**
     * 规定输出格式工具方法
     */
    public String twoWei(float data) {
        // The value is formatted with one decimal in the default locale, padded to width 10 and
        // then trimmed, so the padding never appears: 12.34f → "¥12.3", 19.9f → "¥19.9".
        return "\u00a5" + String.format("%10.1f", data).trim();
    }
}
