/*
 * Binds goods-search results into list rows and opens a goods detail screen when a row is tapped.
 * getLayoutId names the row layout, bindView fills one row from the item at its position in the
 * data list, and setOnItemClickListener starts the detail activity for the tapped item. The
 * userType and context fields used here are inherited from BaseAdapter. Money fields are whole
 * numbers that are divided by 100 before they are formatted.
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

public class TaoBaoSearchAdapter extends BaseAdapter {

    public TaoBaoSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_taobao_tao_home_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // The raw List is cast without a check, so a list holding another type fails with
        // ClassCastException only at the get below.
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> beans = (List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) data;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean = beans.get(postion);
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
        setShopName(goodsListBean, tvShopType, ivShopType);
        // The null check runs first, so equals is never called on null. Plus members get
        // getPlusAmount through setPlus, and any other userType, null included, gets
        // getAwardAmount through setFans.
        if (userType != null && userType.equals("plus")) {
            setPlus(tvFansEarn, tvFansQuan, ivUserType, llUserType, beans.get(postion).getPlusAmount());
        } else {
            setFans(tvFansEarn, tvFansQuan, ivUserType, llUserType, beans.get(postion).getAwardAmount());
        }
        // The "_310x310.jpg" suffix is appended to every image URL, and R.mipmap.img_todayselect
        // is passed along with it.
        GlideUtils.getInstance(context, goodsListBean.getGoods_image_url() + "_310x310.jpg", ivLogo, R.mipmap.img_todayselect);
        int coupon = goodsListBean.getCoupon_discount();
        int min_group_price = goodsListBean.getMin_group_price();
        // The discount is divided by 100 before formatting, so a coupon_discount of 500 is passed
        // to ToolUtils.twoWei as 5.0.
        String finalCoupon1 = ToolUtils.twoWei(coupon / 100f);
        // The coupon tag is hidden only when the formatted text is exactly "0.00". Its text is
        // still set below in both cases.
        if (TextUtils.equals("0.00", finalCoupon1)) {
            tvFansQuan.setVisibility(View.GONE);
        } else {
            tvFansQuan.setVisibility(View.VISIBLE);
        }
        tvFansQuan.setText("券¥" + finalCoupon1);
        // tvOld shows the coupon price, and tvNow shows min_group_price with a strike-through. For
        // example, a min_group_price of 2990 is shown struck through as ¥29.9.
        tvOld.setText("" + ToolUtils.oneoWei(goodsListBean.getCoupon_price()/100f));
        tvNow.setText("" + twoWei(min_group_price / 100f));
        tvNow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvCount.setText("销" + changleCount(goodsListBean.getSold_quantity()));
        String shareDesc = goodsListBean.getGoods_name();
        tvName.setText(shareDesc);
        // The progress view gets the coupon total and the claimed count, which is the total minus
        // the remaining count. A total of 1000 with 250 remaining gives 750.
        saleProgressView.setTotalAndCurrentCount(goodsListBean.getCoupon_total_quantity(),goodsListBean.getCoupon_total_quantity()-goodsListBean.getCoupon_remain_quantity());
        // Only "TM" and "TB" set an icon. Any other mall type leaves whatever icon a recycled row
        // already shows.
        if (goodsListBean.getMall_type().equals("TM")) {
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_tmicon);
        } else if (goodsListBean.getMall_type().equals("TB")) {
            ivShopIcon.setImageResource(R.mipmap.img_taobao_tao_icon);
        }
    }

    /**
     * Puts the mall name into the shop label.
     */
    private void setShopName(GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean, TextView tvShopType, ImageView ivShopType) {
        tvShopType.setText(goodsListBean.getMall_name());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * A tap starts TaoBaoGoodDetailActivity with the tapped item's id under the "goods_id" extra.
     */
    @Override
    public void setOnItemClickListener(int postion, List data) {
        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> beans = data;
        Intent intent = new Intent(context, TaoBaoGoodDetailActivity.class);
        intent.putExtra("goods_id", beans.get(postion).getGoods_id());
        context.startActivity(intent);
    }

    /**
     * Unlike ToolUtils.twoWei, this version prepends ¥ and keeps one decimal. "%10.1f" rounds and
     * left-pads the number to ten characters, and trim removes the padding, so 12.34f becomes
     * "¥12.3".
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.1f", data).trim();
    }
}
