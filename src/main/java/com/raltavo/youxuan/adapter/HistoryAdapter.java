/*
 * Shows goods from a HistoryBean search response in rows of the shared goods-list layout, and
 * opens GoodsDetailActivity with the chosen goods_id. bindView reads one GoodsListBean by position
 * and divides its integer prices by 100 for display. It then picks the plus-member or fan earnings
 * display from the inherited userType, through the base adapter's setPlus and setFans. setShopName
 * adds a store-type suffix chosen from merchant_type.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.HistoryBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    private List<HistoryBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans;

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // The untyped list is assigned to a typed local without a check, so it must hold
        // GoodsListBean items.
        List<HistoryBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans = data;
        ImageView ivLogo = view.findViewById(R.id.iv_good_logo);
        TextView tvName = view.findViewById(R.id.tv_good_name);
        TextView tvOld = view.findViewById(R.id.tv_good_old_price);
        TextView tvNow = view.findViewById(R.id.tv_good_now_price);
        TextView tvCount = view.findViewById(R.id.tv_good_count);
        TextView tvFansEarn = view.findViewById(R.id.tv_goods_fans_earn);
        TextView tvFansQuan = view.findViewById(R.id.tv_good_fans_quan);
        ImageView ivUserType = (ImageView) view.findViewById(R.id.iv_user_type);
        LinearLayout llUserType = (LinearLayout) view.findViewById(R.id.ll_user_type);

        HistoryBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean = listBeans.get(postion);
        GlideUtils.getInstance(context, goodsListBean.getGoods_thumbnail_url(), ivLogo, R.mipmap.img_good_placeholder);
        tvName.setText(ToolUtils.getSpanner(goodsListBean.getGoods_name(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        // tvNow gets the group price with an original-price label and strike-through, and tvOld
        // gets the price after the coupon. For example, min_group_price 1990 and coupon_discount
        // 500 give 19.9 and 19.9 - 5.0 = 14.9 before ToolUtils.oneoWei formats them.
        tvNow.setText("原价¥" + ToolUtils.oneoWei(goodsListBean.getMin_group_price() / 100f));
        tvNow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
        tvOld.setText(ToolUtils.oneoWei((goodsListBean.getMin_group_price() / 100f) - goodsListBean.getCoupon_discount() / 100f));
        int discount = goodsListBean.getMin_normal_price() - goodsListBean.getMin_group_price();//这里就不要除以100了
        // This uses the base adapter's changleCount, not the override in HomeBoomAdapter.
        tvCount.setText("已售" + changleCount(goodsListBean.getSold_quantity()) + "件");
        float price = goodsListBean.getCoupon_discount() / 100f;
        // A coupon_discount of 500 becomes 5.0, which twoWei turns into "¥5.00", so the text reads
        // "券¥5.00".
        tvFansQuan.setText("券" + twoWei(price));
        //用户类型
        if (userType != null && userType.equals("plus")) {
            // Only the exact string "plus" selects the plus display with plusAmount. A null
            // userType, or any other value, falls through to setFans with awardAmount.
            setPlus(tvFansEarn, tvFansQuan, ivUserType, llUserType, goodsListBean.getPlusAmount());
        } else {
            setFans(tvFansEarn, tvFansQuan, ivUserType, llUserType, goodsListBean.getAwardAmount());
        }

        TextView tvShopType = view.findViewById(R.id.tv_shop_type);
        setShopName(goodsListBean, tvShopType);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        //传递数据进下个界面
        List<HistoryBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans = data;
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", listBeans.get(postion).getGoods_id());
        context.startActivity(intent);
    }

    private void setShopName(HistoryBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean, TextView tvShopType) {
        // merchant_type 3, 4 and 5 each append their own store-type suffix to the mall name, and
        // every other value shows the mall name alone.
        if (goodsListBean.getMerchant_type() == 3) {
            tvShopType.setText(goodsListBean.getMall_name() + "旗舰店");
        } else if (goodsListBean.getMerchant_type() == 4) {
            tvShopType.setText(goodsListBean.getMall_name() + "专营店");
        } else if (goodsListBean.getMerchant_type() == 5) {
            tvShopType.setText(goodsListBean.getMall_name() + "专卖店");
        } else {
            tvShopType.setText(goodsListBean.getMall_name());
        }
    }

    /**
     * 两个小数点
     */
    public String twoWei(float data) {
        // %10.2f rounds to two decimals and pads to ten characters, then trim drops the padding.
        // The default locale decides the decimal mark.
        return "¥" + String.format("%10.2f", data).trim();
    }
}
