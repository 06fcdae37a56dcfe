/*
 * Fills rows of a goods list from adapter_taobao_like_item and opens the detail screen when a row
 * is tapped. bindView reads the item at the row position and picks plus or fan rewards from the
 * inherited userType. It then formats prices kept as whole hundredths, shows coupon progress and
 * picks a mall icon. setOnItemClickListener hands the tapped item's goods_id to
 * TaoBaoGoodDetailActivity. The binding steps match TaoBaoSearchAdapter, so a change to one
 * usually belongs in both.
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

import java.util.List;

public class TaoLikeAdapter extends BaseAdapter {
    public TaoLikeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_taobao_like_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // The raw List is assigned to a typed list unchecked, so items of another type fail with
        // ClassCastException at the get that follows.
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> beans = data ;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean healthGood = beans.get(postion);
        ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_good_logo);
        TextView tvName = (TextView) view.findViewById(R.id.tv_good_name);
        TextView tvOld = (TextView) view.findViewById(R.id.tv_good_old_price);
        TextView tvNow = (TextView) view.findViewById(R.id.tv_good_now_price);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_good_count);
        TextView tvFansEarn = (TextView) view.findViewById(R.id.tv_goods_fans_earn);
        TextView tvFansQuan = (TextView) view.findViewById(R.id.tv_good_fans_quan);
        ImageView ivUserType = (ImageView) view.findViewById(R.id.iv_user_type);
        LinearLayout llUserType = (LinearLayout) view.findViewById(R.id.ll_user_type);
        TextView tvShopType = (TextView) view.findViewById(R.id.tv_shop_type);
        ImageView ivShopType = (ImageView) view.findViewById(R.id.iv_shop_type);
        ImageView ivShopIcon = (ImageView) view.findViewById(R.id.iv_shop_icon);
        SaleProgressView saleProgressView = (SaleProgressView) view.findViewById(R.id.sale_progress);
        setShopName(healthGood, tvShopType, ivShopType);
        // userType is tested for null before equals. Any value other than "plus" shows the award
        // amount through setFans.
        if(userType!=null&&userType.equals("plus")){
            setPlus(tvFansEarn,tvFansQuan,ivUserType, llUserType,beans.get(postion).getPlusAmount());
        }else{
            setFans(tvFansEarn,tvFansQuan,ivUserType, llUserType,beans.get(postion).getAwardAmount());
        }
        // Every image URL gets "_310x310.jpg" appended before loading, with
        // R.mipmap.img_todayselect supplied as the placeholder argument.
        GlideUtils.getInstance(context, healthGood.getGoods_image_url() + "_310x310.jpg", ivLogo, R.mipmap.img_todayselect);
        int coupon = healthGood.getCoupon_discount();
        int min_group_price = healthGood.getMin_group_price();
        // coupon_discount is divided by 100 first, so 1500 reaches ToolUtils.twoWei as 15.0.
        String finalCoupon1 = ToolUtils.twoWei(coupon / 100f);
        // The coupon label is hidden only when the formatted text equals "0.00", and it keeps its
        // text either way.
        if (TextUtils.equals("0.00", finalCoupon1)) {
            tvFansQuan.setVisibility(View.GONE);
        } else {
            tvFansQuan.setVisibility(View.VISIBLE);
        }
        tvFansQuan.setText("券¥" + finalCoupon1);
        // The plain price view shows coupon_price, and the struck-through view shows
        // min_group_price. For example, 1990 becomes ¥19.9 through the local twoWei.
        tvOld.setText("" + ToolUtils.oneoWei(healthGood.getCoupon_price()/100f));
        tvNow.setText("" + twoWei(min_group_price / 100f));
        tvNow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvCount.setText("销" + changleCount(healthGood.getSold_quantity()));
        String shareDesc = healthGood.getGoods_name();
        tvName.setText(shareDesc);
        // The second argument is the number of coupons already taken. A total of 200 with 50
        // remaining passes 200 and 150.
        saleProgressView.setTotalAndCurrentCount(healthGood.getCoupon_total_quantity(),healthGood.getCoupon_total_quantity()-healthGood.getCoupon_remain_quantity());
        // Mall types other than "TM" and "TB" leave the row's previous icon in place. getMall_type
        // must be non-null, because equals is called on it.
        if (healthGood.getMall_type().equals("TM")) {
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_tmicon);
        } else if (healthGood.getMall_type().equals("TB")) {
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_icon);
        }
    }

    private void setShopName(GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean healthGood, TextView tvShopType, ImageView ivShopType) {
        // Shows the mall name in the shop label.
        tvShopType.setText(healthGood.getMall_name());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
            // Starts the detail screen with the tapped item's goods_id under the "goods_id" extra.
            Intent intent = new Intent();
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> beans = data ;
            intent.setClass(context, TaoBaoGoodDetailActivity.class);
            intent.putExtra("goods_id",beans.get(postion).getGoods_id());
            context.startActivity(intent);
    }
    /**
     * Pads to ten characters with one decimal, trims, then prefixes ¥, so 9.96f becomes "¥10.0".
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.1f", data).trim();
    }
}
