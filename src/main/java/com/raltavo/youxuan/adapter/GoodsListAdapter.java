/*
 * Shows PDD goods as list rows on top of the shared base adapter and opens the goods detail screen
 * on a tap. bindView reads one bean, loads its thumbnail and puts a PDD icon before the name. It
 * then fills prices, sales and coupon value, and hands the user's earnings to setPlus or setFans
 * depending on the inherited userType. Tapping a row starts GoodsDetailActivity with the goods id.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {


    public GoodsListAdapter(Context context) {
        super(context);
    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {

        // The untyped list is treated as goods beans; any other element type fails when an element
        // is read.
        final List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = data;
        GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean = goodsListBeans.get(postion);
        ImageView imageView = view.findViewById(R.id.iv_good_logo);
        TextView name = view.findViewById(R.id.tv_good_name);
        TextView oldPrice = view.findViewById(R.id.tv_good_old_price);
        TextView nowPrice = view.findViewById(R.id.tv_good_now_price);
        TextView count = view.findViewById(R.id.tv_good_count);
        TextView quan = view.findViewById(R.id.tv_goods_fans_earn);
        TextView quans = view.findViewById(R.id.tv_good_fans_quan);
        ImageView ivIcon = view.findViewById(R.id.iv_user_type);
        LinearLayout llIcon = view.findViewById(R.id.ll_user_type);


        // Image-processing query parameters are appended to the thumbnail URL before loading.
        GlideUtils.getInstance(context,
                goodsListBean.getGoods_thumbnail_url() + "?imageMogr2/strip%7CimageView2/2/w/1300/q/50", imageView,
                R.mipmap.img_good_placeholder);
        // An HTML img tag naming the small PDD icon resource, which ToolUtils.getSpanner combines
        // with the goods name.
        String name1 = "<img src=\"img_pinduoduo_icon_small\"/>";
        name.setText(ToolUtils.getSpanner(goodsListBean.getGoods_name(), context, name1));
        // Amounts are in hundredths: 2990 and 1000 give 29.9 and 10.0, so the struck-through view
        // shows 29.9, the other price 19.9 and the coupon label 券¥10.00.
        float price = goodsListBean.getMin_group_price() / 100f;
        float couponPrice = goodsListBean.getCoupon_discount() / 100f;
        nowPrice.setText(ToolUtils.oneoWei(price));
        nowPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Sales come from the server's tip text, not from a count.
        count.setText("销" + goodsListBean.getSales_tip());
        oldPrice.setText(ToolUtils.oneoWei(price - couponPrice));
        quans.setText("券" + twoWei(couponPrice));

        // Plus users get the plus amount and others the award amount; unlike the collection list,
        // the coupon label view is passed on as well.
        if (userType!=null&&userType.equals("plus")) {
            setPlus(quan, quans, ivIcon, llIcon, goodsListBeans.get(postion).getPlusAmount());
        } else {
            setFans(quan, quans, ivIcon, llIcon, goodsListBeans.get(postion).getAwardAmount());
        }
        TextView shopType = view.findViewById(R.id.tv_shop_type);
        setShopName(goodsListBean, shopType);

    }

    /**
     * Merchant types 3, 4 and 5 add the flagship, specialty and franchise store suffixes to the
     * mall name; any other type shows the name plain.
     */
    private void setShopName(GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean, TextView shopType) {
        if (goodsListBean.getMerchant_type() == 3) {
            shopType.setText(goodsListBean.getMall_name() + "旗舰店");
        } else if (goodsListBean.getMerchant_type() == 4) {
            shopType.setText(goodsListBean.getMall_name() + "专营店");
        } else if (goodsListBean.getMerchant_type() == 5) {
            shopType.setText(goodsListBean.getMall_name() + "专卖店");
        } else {
            shopType.setText(goodsListBean.getMall_name());
        }

    }


    /**
     * Every row opens GoodsDetailActivity with its goods id, whatever its mall type.
     */
    @Override
    public void setOnItemClickListener(int postion, List data) {
        final List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = data;

        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsListBeans.get(postion).getGoods_id());
        context.startActivity(intent);
    }

    /**
     * Pads to ten characters and then trims, so 10f becomes "¥10.00", with the default locale's
     * decimal mark.
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.2f", data).trim();
    }


}
