/*
 * Fills ranked hot-goods rows from GoodsListBean entries and opens GoodsDetailActivity with the
 * tapped goods_id. bindView marks the first three positions with rank badges. It shows the coupon
 * and the post-coupon price, derived from the integer prices divided by 100, and styles the coupon
 * tag and earnings area by the inherited userType. changleCount overrides the base version to
 * shorten counts of ten thousand or more. MyViewHolder carries ButterKnife bindings, while
 * bindView finds its views with findViewById.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class HomeBoomAdapter extends BaseAdapter {

    public HomeBoomAdapter(Context context) {
        super(context);
    }

    @Override
    public String changleCount(long count) {
        // Integer division truncates: 25000 gives "2万", 19999 gives "1万", and 9999 stays "9999".
        if (count >= 10000) {
            long tem = count / 10000;
            return tem + "万";
        } else {
            return count + "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_super_fire;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        //加载视图
        ImageView img_item_content = (ImageView) view.findViewById(R.id.img_item_content);
        TextView tv_item_hoome_super_fire_coupon_price = (TextView) view.findViewById(R.id.tv_item_hoome_super_fire_coupon_price);
        TextView tv_item_description = (TextView) view.findViewById(R.id.tv_item_description);
        TextView tv_sold_quantity = (TextView) view.findViewById(R.id.tv_sold_quantity);
        TextView tv_home_super_fire_real_price = (TextView) view.findViewById(R.id.tv_home_super_fire_real_price);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.rl_home_super_fire);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_home_fire_count);
        LinearLayout llEarn = (LinearLayout) view.findViewById(R.id.ll_home_fire_earn);
        ImageView ivTop = (ImageView) view.findViewById(R.id.iv_home_fire_top);
        // The badge is hidden first, so a row view reused beyond position 2 does not keep an
        // earlier badge. Positions 0, 1 and 2 then show their own image.
        ivTop.setVisibility(View.GONE);
        if (postion == 0) {
            ivTop.setVisibility(View.VISIBLE);
            ivTop.setImageResource(R.mipmap.img_home_frie_one);
        }
        if (postion == 1) {
            ivTop.setImageResource(R.mipmap.img_home_frie_two);
            ivTop.setVisibility(View.VISIBLE);
        }
        if (postion == 2) {
            ivTop.setImageResource(R.mipmap.img_home_frie_three);
            ivTop.setVisibility(View.VISIBLE);
        }
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = data;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goods = goodsListBeans.get(postion);
        // A fixed image-processing query string is appended to the thumbnail URL before loading.
        GlideUtils.getInstance(context, goods.getGoods_thumbnail_url() + "?imageMogr2/strip%7CimageView2/2/w/1300/q/50", img_item_content, R.mipmap.img_hotstyle_placeholder);
        //优惠券的信息
        int coupon = goods.getCoupon_discount();
        float finalCoupon = (float) coupon / 100f;
        // The coupon tag is hidden only when ToolUtils.oneoWei renders the amount as exactly
        // "0.00".
        if (TextUtils.equals(ToolUtils.oneoWei(finalCoupon), "0.00")) {
            tv_item_hoome_super_fire_coupon_price.setVisibility(View.GONE);
        } else {
            tv_item_hoome_super_fire_coupon_price.setVisibility(View.VISIBLE);
        }
        // The text uses the raw float, so a coupon_discount of 500 shows "券¥5.0" and 1250 shows
        // "券¥12.5".
        tv_item_hoome_super_fire_coupon_price.setText("券¥" + finalCoupon);
        //优惠券后的信息
        int afterCouponPrice = goods.getMin_group_price() - coupon;
        // For example, min_group_price 1990 minus a coupon of 500 gives 1490, shown as "14.9".
        float afterPrice = (float) afterCouponPrice / 100f;
        tv_home_super_fire_real_price.setText("" + afterPrice);
        //默认描述信息
        tv_item_description.setText(goods.getGoods_name());
        tv_item_description.setText(ToolUtils.getSpanner(goods.getGoods_name(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        tv_sold_quantity.setText(goods.getAwardAmount() + "");
        tvCount.setText("销量" + goods.getSales_tip());
        // userType must be non-null here, since equals is called on it. Each branch sets every
        // colour and background, so a reused row takes the current style, and its earnings text
        // replaces the value set above.
        if (userType.equals("plus")) {
            tv_item_hoome_super_fire_coupon_price.setTextColor(Color.parseColor("#E2A53A"));
            tv_item_hoome_super_fire_coupon_price.setBackgroundResource(R.mipmap.img_home_fire_plus_quan);
            llEarn.setBackgroundResource(R.mipmap.img_home_fire_plus_earn);
            tv_sold_quantity.setTextColor(Color.parseColor("#B76D00"));
            tv_sold_quantity.setText("赚¥" + ToolUtils.twoWei(goods.getPlusAmount() / 100f));
        } else {
            tv_sold_quantity.setTextColor(Color.parseColor("#FFFFFF"));
            tv_item_hoome_super_fire_coupon_price.setTextColor(Color.parseColor("#FF4F00"));
            tv_item_hoome_super_fire_coupon_price.setBackgroundResource(R.mipmap.img_home_fire_quan);
            llEarn.setBackgroundResource(R.mipmap.img_home_fire_earn);
            tv_sold_quantity.setText("赚¥" + ToolUtils.twoWei(goods.getAwardAmount() / 100f));
        }
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        //跳转界面
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = data;
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailActivity.class);
        // The tapped entry's goods_id is the only extra passed to the detail screen.
        intent.putExtra("goods_id", goodsListBeans.get(postion).getGoods_id());
        context.startActivity(intent);
    }

    /**
     * This is an inner holder whose fields HomeBoomAdapter$MyViewHolder_ViewBinding fills when
     * ButterKnife.bind runs in its constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_content)
        ImageView img_item_content;
        @BindView(R.id.tv_item_hoome_super_fire_coupon_price)
        TextView tv_item_hoome_super_fire_coupon_price;
        @BindView(R.id.tv_item_description)
        TextView tv_item_description;
        @BindView(R.id.tv_sold_quantity)
        TextView tv_sold_quantity;
        @BindView(R.id.tv_home_super_fire_real_price)
        TextView tv_home_super_fire_real_price;
        @BindView(R.id.rl_home_super_fire)
        RelativeLayout rlHomeSuperFire;
        @BindView(R.id.tv_home_fire_count)
        TextView tvCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
