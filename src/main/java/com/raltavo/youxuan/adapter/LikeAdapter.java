/*
 * Fills guess-you-like goods rows for a BaseAdapter subclass, with LikeBean goods as list items.
 * bindView sets the thumbnail, the name with an icon span, the sold count, the after-coupon price,
 * the coupon and the earnings. It then lets the inherited userType choose between the overridden
 * setPlus and setFans styles, and finally sets the shop badge. The overrides style the earn and
 * coupon labels and write the earnings text. Tapping a row opens GoodsDetailActivity with the
 * goods_id.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.LikeBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class LikeAdapter extends BaseAdapter {

    public LikeAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_cart_guess_like;
    }

    @Override
    public void bindView(int postion, List activityClass, Context context, View view) {
        ImageView ivCartLogo = view.findViewById(R.id.img_home_item_jingxuan_goods);
        TextView tvCartJuan = view.findViewById(R.id.tv_home_jingxuan_item_coupon_price);
        TextView tvCartName = view.findViewById(R.id.tv_home_jingxuan_item_goods_name);
        TextView tvCartNumber = view.findViewById(R.id.tv_home_jingxuan_item_sold_quantity);
        TextView tvCartNewsPrice = view.findViewById(R.id.tv_home_jingxuan_item_after_price);
        TextView tvCartGuessEarn = view.findViewById(R.id.tv_cart_guess_earn);
        LinearLayout llUserType = view.findViewById(R.id.ll_user_type);

        List<LikeBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans = activityClass;
        GlideUtils.getInstance(context, listBeans.get(postion).getGoods_thumbnail_url() + "?imageMogr2/strip%7CimageView2/2/w/1300/q/50", ivCartLogo, R.mipmap.img_good_placeholder);
        tvCartName.setText(ToolUtils.getSpanner(listBeans.get(postion).getGoods_name(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        tvCartNumber.setText("销量:" + changleCount(listBeans.get(postion).getSold_quantity()) + "件");

        // Group price and coupon are hundredths converted separately: 2990 and 500 give 29.9f -
        // 5.0f = 24.9f for ToolUtils.oneoWei.
        int coupon = listBeans.get(postion).getCoupon_discount();
        float groupPrice = (listBeans.get(postion).getMin_group_price()) / 100f;
        float couponPrice = coupon / 100f;
        tvCartNewsPrice.setText(ToolUtils.oneoWei(groupPrice - couponPrice));
        // Uses this class's two-decimal twoWei, so a coupon of 500 reads "券¥5.00".
        tvCartJuan.setText("券¥" + twoWei(coupon / 100f));
        // Both setPlus and setFans below call setText on this same view, so the earnings text
        // finally shown comes from them.
        tvCartGuessEarn.setText("赚¥" + twoWei(listBeans.get(postion).getAwardAmount() / 100f));

//               userType = "plus" 会员模式 否则 粉丝模式
        if (userType != null && userType.equals("plus")) {
            // ivUserType is passed as null, and both overrides check it for null before use.
            setPlus(tvCartGuessEarn, tvCartJuan, null, llUserType, ((List<LikeBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) activityClass).get(postion).getPlusAmount());
        } else {
            setFans(tvCartGuessEarn, tvCartJuan, null, llUserType, ((List<LikeBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) activityClass).get(postion).getAwardAmount());
        }
        TextView tvShopType = view.findViewById(R.id.tv_shop_type);
        setShopName(listBeans.get(postion), tvShopType);
    }

    /**
     * Merchant types 3, 4 and 5 each get their own background image and text colour; any other
     * type hides the badge, though the mall name is still set.
     */
    private void setShopName(LikeBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean, TextView tvShopType) {
        if (goodsListBean.getMerchant_type() == 3) {
            tvShopType.setVisibility(View.VISIBLE);
            tvShopType.setTextColor(Color.parseColor("#704019"));
            tvShopType.setBackgroundResource(R.mipmap.img_shop_qijian);
        } else if (goodsListBean.getMerchant_type() == 4) {
            tvShopType.setBackgroundResource(R.mipmap.img_shop_zhuanying);
            tvShopType.setTextColor(Color.parseColor("#FFFFFF"));
            tvShopType.setVisibility(View.VISIBLE);
        } else if (goodsListBean.getMerchant_type() == 5) {
            tvShopType.setVisibility(View.VISIBLE);
            tvShopType.setTextColor(Color.parseColor("#ffffff"));
            tvShopType.setBackgroundResource(R.mipmap.img_shop_zhuanmai);
        } else {
            tvShopType.setVisibility(View.GONE);
        }
        tvShopType.setText(goodsListBean.getMall_name());
    }

    @Override
    public void setOnItemClickListener(int postion, List activityClass) {
        List<LikeBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans = activityClass;
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", listBeans.get(postion).getGoods_id());
        context.startActivity(intent);
    }

    @Override
    protected void setFans(TextView fansEarn, TextView fansQuan, ImageView ivUserType, LinearLayout llUserType, long money) {
        if (fansQuan != null) {
            fansQuan.setTextColor(Color.parseColor("#FF5502"));
        }
        fansEarn.setTextColor(Color.parseColor("#FFFFFF"));
        if (fansQuan != null) {
            fansQuan.setBackgroundResource(R.mipmap.img_order_pay);
        }
        fansEarn.setBackgroundResource(R.mipmap.img_cart_like_earn);
        if (ivUserType != null) {
            ivUserType.setImageResource(R.mipmap.img_good_list_member_plus);
        }

        // Earnings in hundredths: 1234 becomes 12.34f before ToolUtils.twoWei formats it.
        fansEarn.setText("赚¥" + ToolUtils.twoWei(money / 100f));
    }

    @Override
    protected void setPlus(TextView fansEarn, TextView fansQuan, ImageView ivUserType, LinearLayout llUserType, long money) {
        if (fansQuan != null) {
            fansQuan.setTextColor(Color.parseColor("#E2A53A"));
        }
        fansEarn.setTextColor(Color.parseColor("#D68D0C"));
        if (ivUserType != null) {
            ivUserType.setImageResource(R.mipmap.img_good_list_member_fans);
        }
        fansEarn.setBackgroundResource(R.mipmap.img_plus_bg);
        if (fansQuan != null) {
            fansQuan.setBackgroundResource(R.mipmap.img_good_list_quan);
        }
        fansEarn.setText("赚¥" + ToolUtils.twoWei(money / 100f));
    }


    /**
     * Formats to two decimals with %10.2f and removes the padding with trim, so 5f gives "5.00"
     * and 1234.5f gives "1234.50".
     */
    public String twoWei(float money) {
        return "" + String.format("%10.2f", money).trim();
    }
}
