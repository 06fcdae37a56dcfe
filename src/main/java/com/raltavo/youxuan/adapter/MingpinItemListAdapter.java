/*
 * Shows the goods of one mall as grid cells, each with a thumbnail, the goods name, a
 * struck-through activity price and, when the mall has a coupon, a discount label and the price
 * after that coupon. Each position indexes the mall's goods list, but the coupon, mall name and
 * link come from the mall itself, so every cell shares them. A tap on any cell opens
 * WebNormalActivity with the mall's coupon URL. userType is read at bind time, so a change only
 * shows on cells bound afterwards.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.FamousBrandBean;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;

/**
 * 名品汇
 */

public class MingpinItemListAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * One mall entry; its goods list supplies both the item count and the data for each position.
     */
    private FamousBrandBean.EntityBean.MallSearchInfoVoListBean data;
    /**
     * Side length in pixels handed to every holder for the square image and content area.
     */
    public int imageWidth;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Compared with "plus" in onBindViewHolder; the default empty string gives the regular
     * styling.
     */
    public String userType = "";

    public MingpinItemListAdapter(Context context, FamousBrandBean.EntityBean.MallSearchInfoVoListBean data) {
        this.data = data;
        this.context = context;
        // Screen width minus dp2px(30), split into three columns; e.g. a width of 1080 with dp2px
        // giving 90 leaves 990, so each cell is 330.
        int imageWidth = DensityUtil.getWindowWidth(context) - DensityUtil.dp2px(context, 30);
        this.imageWidth = imageWidth / 3;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not applied; the holder
        // sizes the image and content views itself.
        View item = LayoutInflater.from(context).inflate(R.layout.item_famous_item, null);
        MyViewHolder viewHolder = new MyViewHolder(item, imageWidth);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FamousBrandBean.EntityBean.MallSearchInfoVoListBean.GoodsDetailVoListBean goods_detail_vo_listBean = data.getGoods_detail_vo_list().get(position);

        MyViewHolder holder1 = (MyViewHolder) holder;
        GlideUtils.getInstance(context, goods_detail_vo_listBean.getGoods_thumbnail_url(), holder1.img_item_content, R.mipmap.img_famousbradplaceholder);
        // Prices arrive as integers and are divided by 100 for display; e.g. 12990 becomes 129.9.
        float min_group_price = (float) goods_detail_vo_listBean.getMin_group_price() / 100;

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap when the mall has no coupon URL.
                if (!TextUtils.isEmpty(data.getCouponurl())){
                    Intent intent = new Intent(context,WebNormalActivity.class);
                    intent.putExtra("title",data.getMall_name());
                    intent.putExtra("url_detail",data.getCouponurl());
                    context.startActivity(intent);
                }
            }
        });

        holder1.tv_home_super_fire_real_price.setText("活动价" + twoWei(min_group_price));
        // setFlags replaces all of the paint's flags with strike-through alone rather than adding
        // it to them.
        holder1.tv_home_super_fire_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((MyViewHolder) holder).tv_item_description.setText(goods_detail_vo_listBean.getGoods_name());

        // Only the mall's first coupon is read.
        if (data.getMall_coupon_info_list().size() != 0) {
            long discount = data.getMall_coupon_info_list().get(0).getDiscount();
            // The discount is divided by 10 for the "折" label, keeping one decimal when needed, so
            // 85 shows as 8.5折 and 90 shows as 9折.
            long discount_zhe = discount / 10;
            float max_discount_amount = (float) data.getMall_coupon_info_list().get(0).getMax_discount_amount() / 100;
            holder1.tv_item_hoome_super_fire_coupon_price.setText(discount % 10 == 0 ? discount_zhe + "折" : discount_zhe + "." + (discount % 10) + "折");


            // Worked example: discount 85 and min_group_price 10000 give a rate of 0.85, a price
            // of 100.0 and a discounted price of 85.0. The saving of 15.0 is capped by
            // max_discount_amount, so a cap of 10.0 (1000 / 100) shows ¥90.0, while a cap of 20.0
            // shows ¥85.0.
            float discountRate = (float) discount / 100;
            float discountedPrice = discountRate * goods_detail_vo_listBean.getMin_group_price() / 100;
            double price = (float) goods_detail_vo_listBean.getMin_group_price() / 100;

            if (price - discountedPrice > max_discount_amount) {
                holder1.tvFamousPrice.setText("¥" + twoWei((float) price - max_discount_amount));
            } else {
                holder1.tvFamousPrice.setText("¥" + twoWei(discountedPrice));
            }
        }

        // Plus users get #9C6616 text on the plus backgrounds; everyone else gets white text on
        // the regular ones.
        if (userType.equals("plus")) {
            setIsPlus(true, holder1.tv_item_hoome_super_fire_coupon_price, holder1.tvQiang);
        } else {
            setIsPlus(false, holder1.tv_item_hoome_super_fire_coupon_price, holder1.tvQiang);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the mall's goods, not the malls.
        return data.getGoods_detail_vo_list().size();
    }


    /**
     * Rounds to one decimal; the width of 10 pads with spaces that trim removes, e.g. 89.96f gives
     * "90.0".
     */
    public String twoWei(float data) {
        return String.format("%10.1f", data).trim();
    }

    /**
     * Both branches set the text color and background of both views, so a recycled cell always
     * takes the style of the current userType.
     */
    public void setIsPlus(boolean isPlus, TextView tv_item_hoome_super_fire_coupon_price, TextView tvQiang){
        if (isPlus) {
            tvQiang.setTextColor(Color.parseColor("#9C6616"));
            tvQiang.setBackgroundResource(R.mipmap.img_famous_lus_lijiqianggou);
            tv_item_hoome_super_fire_coupon_price.setBackgroundResource(R.mipmap.img_famous_plus_right);
            tv_item_hoome_super_fire_coupon_price.setTextColor(Color.parseColor("#9C6616"));
        } else {
            tvQiang.setTextColor(Color.parseColor("#ffffff"));
            tvQiang.setBackgroundResource(R.drawable.shape_famous_lijiqianggou);
            tv_item_hoome_super_fire_coupon_price.setTextColor(Color.parseColor("#FFFFFF"));
            tv_item_hoome_super_fire_coupon_price.setBackgroundResource(R.mipmap.img_famous_right);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_content)
        ImageView img_item_content;
        @BindView(R.id.tv_famous_qiang)
        TextView tvQiang;
        @BindView(R.id.tv_item_hoome_super_fire_coupon_price)
        TextView tv_item_hoome_super_fire_coupon_price;
        @BindView(R.id.tv_item_description)
        TextView tv_item_description;
        @BindView(R.id.tv_home_super_fire_real_price)
        TextView tv_home_super_fire_real_price;
        @BindView(R.id.ll_famous_size)
        LinearLayout llFamousSize;
        @BindView(R.id.tv_famous_price)
        TextView tvFamousPrice;
        @BindView(R.id.rl_famous_content)
        RelativeLayout rlFamousContent;

        public MyViewHolder(View itemView, int imageW) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the image and the content area imageW by imageW squares; the fields are only
            // set once the bind above has run.
            ViewGroup.LayoutParams layoutParams = img_item_content.getLayoutParams();
            layoutParams.width = imageW;
            layoutParams.height = imageW;
            img_item_content.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParam = rlFamousContent.getLayoutParams();
            layoutParam.width = imageW;
            layoutParam.height = imageW;
            rlFamousContent.setLayoutParams(layoutParam);
        }
    }
}
