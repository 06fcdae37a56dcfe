/*
 * Lists discount coupons in a RecyclerView and opens a detail screen for the tapped one. The
 * adapter keeps the caller's list itself, so addData and clearData change that list and then
 * redraw every row. Each row shows the coupon image, title and remark through the Butter Knife
 * fields of MyViewHolder. Its click listener copies six string fields of the bean into the intent
 * for CouponDetailActivity.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.CouponDetailActivity;
import com.raltavo.youxuan.bean.CouponListBean;
import com.raltavo.youxuan.utils.GlideUtils;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<CouponListBean.EntityBean.DiscountcouponBean> data;

    /**
     * The list is stored, not copied; it must be non-null and mutable for addData and clearData to
     * work.
     */
    public CouponListAdapter(Context context, List<CouponListBean.EntityBean.DiscountcouponBean> discountcoupon) {
        this.context = context;
        this.data = discountcoupon;
    }

    /**
     * Appends the new items to the end and refreshes all rows.
     */
    public void addData(List<CouponListBean.EntityBean.DiscountcouponBean> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, so the caller sees it empty too.
     */
    public void clearData(){
        data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Inflating against parent without attaching gives the row the parent's layout parameters.
       View item = LayoutInflater.from(context).inflate(R.layout.item_coupon_recycler_coupon,parent,false);
       MyViewHolder viewHolder = new MyViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CouponListBean.EntityBean.DiscountcouponBean bean = data.get(position);
        // The image path is appended to the static host, and null is passed as the placeholder.
        GlideUtils.getInstance(context,"http://static.shop.example/"+bean.getImagesUrl(),
                ((MyViewHolder) holder).imgCouponRecyclerItemMarket,null);
        ((MyViewHolder) holder).tvCouponRecyclerItemTitle.setText(bean.getTitle());
        ((MyViewHolder) holder).tvCouponRecyclerItemRemark.setText(bean.getRemark());

        // The listener is set on every bind, so a recycled row opens the coupon it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, CouponDetailActivity.class);
                // The detail screen receives the strings under these keys; a null field is passed
                // on as null.
                Bundle bundle = new Bundle();
                bundle.putString("Note",bean.getNote());
                bundle.putString("Link",bean.getLink());
                bundle.putString("ImagesUrl",bean.getImagesUrl());
                bundle.putString("Remark",bean.getRemark());
                bundle.putString("Content",bean.getContent());
                bundle.putString("Title",bean.getTitle());

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields stay package-private so the binding class in the same package can assign them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_coupon_recycler_item_market)
        ImageView imgCouponRecyclerItemMarket;
        @BindView(R.id.tv_coupon_recycler_item_title)
        TextView tvCouponRecyclerItemTitle;
        @BindView(R.id.tv_coupon_item_recycler_free)
        TextView tvCouponItemRecyclerFree;
        @BindView(R.id.view_line)
        ImageView viewLine;
        @BindView(R.id.tv_coupon_recycler_item_remark)
        TextView tvCouponRecyclerItemRemark;

        MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; a missing view throws here when the holder is created.
            ButterKnife.bind(this, view);

        }
    }
}
