/*
 * Binds product rows for the category screen. bindView treats the raw list as goods entries, loads
 * a resized thumbnail, fills the name, prices, sales, coupon and earnings badges, and labels the
 * shop by merchant type. A row click opens the goods detail page with the item's goods_id. The
 * badge style depends on the inherited userType, so it should be set before rows bind.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.ClassifyBean;
import com.raltavo.youxuan.bean.CollectionListBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

/**
 * 分类页面的Adapter
 */
public class ClassifyAdapter extends BaseAdapter{

    public ClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // The assignment is unchecked: the list passed in must hold GoodsListBean items, or the
        // cast inserted at get fails here.
        List<ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeanList = data;
        ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean = listBeanList.get(postion);
        RequestOptions requestOptions = new RequestOptions();
        ImageView ivOrderLogo = view.findViewById(R.id.iv_good_logo);
        TextView tvOrderProductName = view.findViewById(R.id.tv_good_name);
        TextView tvOrderProductOldprice = view.findViewById(R.id.tv_good_old_price);
        TextView tvOrderSalecount = view.findViewById(R.id.tv_good_count);
        TextView tvOrderProductNewprice = view.findViewById(R.id.tv_good_now_price);
        TextView tvFansQuan=view.findViewById(R.id.tv_good_fans_quan);
        TextView tvFansEarn=view.findViewById(R.id.tv_goods_fans_earn);
        ImageView ivUserType=view.findViewById(R.id.iv_user_type);
        LinearLayout llUserType=view.findViewById(R.id.ll_user_type);
        requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The suffix is an image-processing query asking the image host to strip metadata and
        // scale to width 1300 at quality 50; %7C is the encoded '|' between the two operations.
        GlideUtils.getInstance(context,
                goodsListBean.getGoods_thumbnail_url() + "?imageMogr2/strip%7CimageView2/2/w/" + "1300" + "/q/50",
                ivOrderLogo, R.mipmap.img_good_placeholder);
        setAdapterData(postion, goodsListBean, tvOrderProductName, tvOrderProductOldprice, tvOrderSalecount, tvOrderProductNewprice,
                tvFansQuan,tvFansEarn,ivUserType,llUserType);
        TextView tvShopType = view.findViewById(R.id.tv_shop_type);
        setShopName(goodsListBean,tvShopType);
    }

    private void setShopName(ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean, TextView tvShopType) {
        // Merchant types 3, 4 and 5 append 旗舰店, 专营店 or 专卖店 to the mall name; any other type shows
        // the mall name alone.
        if (goodsListBean.getMerchant_type() == 3) {
            tvShopType.setText(goodsListBean.getMall_name() + "旗舰店");
        } else if (goodsListBean.getMerchant_type() == 4) {
            tvShopType.setText(goodsListBean.getMall_name() + "专营店");
        } else  if (goodsListBean.getMerchant_type() == 5) {
            tvShopType.setText(goodsListBean.getMall_name() + "专卖店");
        } else {
            tvShopType.setText(goodsListBean.getMall_name());
        }

    }

    /**
     * Prices and amounts are in hundredths. The new-price view shows min_group_price/100, and the
     * old-price view shows that value minus the coupon, so 5990 and 1000 give 59.9 and 49.9 for
     * ToolUtils.oneoWei. The name, price, count and coupon views must be non-null because they are
     * written directly.
     */
    private void setAdapterData(int postion,
                                ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean,
                                TextView tvOrderProductName,
                                TextView tvOrderProductOldprice,
                                TextView tvOrderSalecount,
                                TextView tvOrderProductNewprice,
                                TextView tvFansQuan,TextView tvFansEarn,ImageView ivUserType,LinearLayout llUserType) {
        //商品标题
        tvOrderProductName.setText(ToolUtils.getSpanner(goodsListBean.getGoods_name(),context,"<img src=\"img_pinduoduo_icon_small\"/>"));
        //商品折后价
        tvOrderProductNewprice.setText(ToolUtils.oneoWei(goodsListBean.getMin_group_price() / 100F) + "");
        //商品原价
        tvOrderProductOldprice.setText(ToolUtils.oneoWei(((goodsListBean.getMin_group_price() / 100F) - (goodsListBean.getCoupon_discount() / 100F))) + "");
        //销量
        tvOrderSalecount.setText("销"+changleCount(goodsListBean.getSold_quantity()));
        //优惠券金额
        tvFansQuan.setText(ToolUtils.twoWei(goodsListBean.getCoupon_discount() / 100F) + "元券");
        tvOrderProductNewprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A null or non-"plus" userType falls back to the ordinary style, which shows awardAmount;
        // the plus style shows plusAmount instead.
        if (userType != null && userType.equals("plus")) {
            setPlus(tvFansEarn,tvFansQuan,ivUserType,llUserType,goodsListBean.getPlusAmount());
        } else {
            setFans(tvFansEarn,tvFansQuan,ivUserType,llUserType,goodsListBean.getAwardAmount());
        }

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        List<ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeanList = data;
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", listBeanList.get(postion).getGoods_id());
        context.startActivity(intent);

    }

    /**
     * Same merchant-type labelling, applied to collection-list entries.
     */
    private void setShopName(CollectionListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean, TextView tvShopType) {
        if (goodsListBean.getMerchant_type() == 3) {
            tvShopType.setText(goodsListBean.getMall_name() + "旗舰店");
        } else if (goodsListBean.getMerchant_type() == 4) {
            tvShopType.setText(goodsListBean.getMall_name() + "专营店");
        } else   if (goodsListBean.getMerchant_type() == 5) {
            tvShopType.setText(goodsListBean.getMall_name() + "专卖店");
        } else {
            tvShopType.setText(goodsListBean.getMall_name());
        }
    }
    /**
     * Formats with two decimals padded to width 10, then trims the padding before prefixing ¥, so
     * 3.5 gives "¥3.50". String.format uses the default locale, so the decimal separator can
     * differ.
     */
    public String twoWei(float value) {
        return "¥" + String.format("%10.2f", value).trim();
    }


}
