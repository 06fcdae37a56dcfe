/*
 * Feeds a RecyclerView of goods cards from a list that the caller passes in and that this adapter
 * then changes through addData and clearData. Each bind fills the name, thumbnail, coupon,
 * after-coupon price and sold quantity. It also sets a click listener that opens
 * GoodsDetailActivity with the goods id. When a holder is recycled, its Glide load is cleared.
 * ButterKnife binds the views into MyViewHolder.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.utils.GlideUtils;

import java.util.List;

public class HomeJingxuanAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Same list object as the one given to the constructor, so addData and clearData also change
     * the caller's list.
     */
    private List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans;

    public HomeJingxuanAdapter(Context context, List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans) {
        this.context = context;
        this.goodsListBeans = goodsListBeans;
    }

    /**
     * Appends after the existing items and refreshes every row, not just the new range.
     */
    public void addData(List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans) {
        this.goodsListBeans.addAll(goodsListBeans);
        notifyDataSetChanged();
    }

    /**
     * Notifies the RecyclerView so it drops the old item count right away.
     */
    public void clearData() {
        this.goodsListBeans.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_home_grid_jingxuan, null);
        MyViewHolder viewHolder = new MyViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below captures this exact bean.
        final GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goods = goodsListBeans.get(position);
        ((MyViewHolder) holder).tv_home_jingxuan_item_goods_name.setText(goods.getGoods_name());

        GlideUtils.getInstance(context, goods.getGoods_thumbnail_url() + "?imageMogr2/strip%7CimageView2/2/w/1300/q/50", ((MyViewHolder) holder).img_home_item_jingxuan_goods, R.mipmap.img_todayselect);
        //         判断优惠券
        if (goods.isHas_coupon()) {
            ((MyViewHolder) holder).tv_home_jingxuan_item_coupon_price.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).tv_home_jingxuan_item_after_price.setVisibility(View.VISIBLE);

            // Coupon and after-coupon price show only when has_coupon is true; otherwise both
            // views are hidden, so recycled rows do not keep old text. For example, a coupon of
            // 500 with a group price of 2990 gives "￥5.0元券" and "24.9".
            int coupon = goods.getCoupon_discount();
            float finalCoupon = coupon / 100f;
            ((MyViewHolder) holder).tv_home_jingxuan_item_coupon_price.setText("￥" + finalCoupon + "元券");
            // Subtracts in hundredths before dividing; a coupon larger than the group price gives
            // a negative value.
            int afterCouponPrice = goods.getMin_group_price() - coupon;
            float afterPrice = afterCouponPrice / 100f;
            ((MyViewHolder) holder).tv_home_jingxuan_item_after_price.setText(""+afterPrice);
            goods.getMin_normal_price();
        } else {
            ((MyViewHolder) holder).tv_home_jingxuan_item_coupon_price.setVisibility(View.GONE);
            ((MyViewHolder) holder).tv_home_jingxuan_item_after_price.setVisibility(View.GONE);
        }

        // 销售数量
        ((MyViewHolder) holder).tv_home_jingxuan_item_sold_quantity.setText("销量:" + goods.getSold_quantity());

        // Replaced on every bind, so a reused holder opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goods.getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast assumes every holder came from onCreateViewHolder as a MyViewHolder.
        MyViewHolder holder1 = (MyViewHolder) holder;
        if (holder1.img_home_item_jingxuan_goods != null) {
            // Cancels any pending Glide load into this image view, so a reused row does not
            // receive a late image for a previous item.
            Glide.with(context).clear(holder1.img_home_item_jingxuan_goods);
        }
    }

    @Override
    public int getItemCount() {
        return goodsListBeans.size();
    }

    /**
     * Fields are package-private so the ViewBinding class can assign them; ButterKnife.bind in the
     * constructor fills all five.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_home_item_jingxuan_goods)
        ImageView img_home_item_jingxuan_goods;
        @BindView(R.id.tv_home_jingxuan_item_goods_name)
        TextView tv_home_jingxuan_item_goods_name;
        @BindView(R.id.tv_home_jingxuan_item_after_price)
        TextView tv_home_jingxuan_item_after_price;
        @BindView(R.id.tv_home_jingxuan_item_sold_quantity)
        TextView tv_home_jingxuan_item_sold_quantity;
        @BindView(R.id.tv_home_jingxuan_item_coupon_price)
        TextView tv_home_jingxuan_item_coupon_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
