/*
 * Binds rows of the Taobao hot-sale list from TaoBaoFreeShipBean goods entries through bindData
 * and a view holder; the bindView override is left empty. Each row shows the name, the image, the
 * after-coupon price, the raw sales count, a struck-through min group price and a mall-type badge.
 * Prices are integer cents divided by 100. A row click opens TaoBaoGoodDetailActivity with the
 * item's goods_id.
 */
package com.raltavo.youxuan.taobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.BaseViewHolder;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.taobao.bean.TaoBaoFreeShipBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

/**
 * 淘宝联盟---热卖----适配器
 */

public class TaoBaoHotAdapter extends BaseAdapter {

    public TaoBaoHotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every view id fetched from the holder in bindData must exist in this layout.
        return R.layout.adapter_taobao_tao_hot_item;
    }

    /**
     * 获取当前适配器绑定的视图界面——方法弃用
     *
     * @param postion 填充数据的索引
     * @param data    填充数据的集合
     * @param context 事务的管理上下文
     * @param view    填充布局的视图界面
     */
    @Override
    @Deprecated
    public void bindView(int postion, List data, Context context, View view) {
    }

    /**
     * 获取当前适配器绑定数据实体类方法
     *
     * @param postion 填充实体类的索引
     * @param data    填充实体类集合
     * @param context 当前的事物管理上下文
     * @param view    填充实体类的视图界面
     * @param holder  当前视图界面中的控件
     */
    @Override
    public void bindData(int postion, List data, Context context, View view, BaseViewHolder holder) {
        // The base class binding runs before this row's own fields are set.
        super.bindData(postion, data, context, view, holder);
        // This is an unchecked cast, so the list must hold TaoBaoFreeShipBean goods entries, or
        // reading an element into the typed variable throws ClassCastException.
        List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> dataLists = data;
        //获取当前索引指定bean对象
        TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean = dataLists.get(postion);
        //通过适配器获取控件对象
        ImageView imageLogo = holder.getImageView(R.id.tv_taobao_logo);
        TextView tvName = holder.getTextView(R.id.tv_taobao_name);
        TextView tvAfterPrice = holder.getTextView(R.id.tv_taobao_afterprice);//标志券后价格
        TextView tvOriginalPrice = holder.getTextView(R.id.tv_taobao_originalprice);//原价：打折线
        // Despite its name, this view is bound to tv_taobao_count and receives the sales line: "销"
        // plus the raw sold quantity, e.g. 1234 → "销1234", with no changleCount step.
        TextView tvCouponPrice = holder.getTextView(R.id.tv_taobao_count);
        //通过传递过来的商品的类型，在适配器中区分商品类型
        ImageView ivShopType = holder.getImageView(R.id.iv_shop_type);

        // The image URL gets "_310x310.jpg" appended before loading.
        tvName.setText(goodsListBean.getGoods_name());
        //加载商品图片
        GlideUtils.getInstance(context, goodsListBean.getGoods_image_url() + "_310x310.jpg", imageLogo, 0);

        /**
         * 券后价
         */
        float after = (goodsListBean.getMin_group_price() - goodsListBean.getCoupon_discount()) / 100f;
        // The after-coupon price is (min group price − coupon discount) / 100, e.g. (2990 − 1000)
        // / 100 = 19.9, formatted by ToolUtils.oneoWei. The original price below prints as "¥29.9"
        // and is struck through.
        tvAfterPrice.setText(ToolUtils.oneoWei(after));
        /**
         * 销量
         */
        tvCouponPrice.setText("销" + goodsListBean.getSold_quantity());
        /**
         * 原价---最低拼团价格
         */
        tvOriginalPrice.setText("\u00a5" + goodsListBean.getMin_group_price() / 100f);
        //打印原价：添加画笔的中划线
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        /**
         * 商品商城类型（TM:天猫商品, TB:淘宝商品）
         */
        if (goodsListBean.getMall_type().equals("TM")) {//天猫
            // getMall_type() must be non-null for equals. "TM" and "TB" select the matching icon;
            // any other value leaves ivShopType unchanged.
            ivShopType.setImageResource(R.mipmap.img_taobao_tao_tmicon);
        } else if (goodsListBean.getMall_type().equals("TB")) {//淘宝
            ivShopType.setImageResource(R.mipmap.img_taobao_tao_icon);
        }

    }

    /**
     * 设置点击事件数据实体类
     *
     * @param postion 实体类的索引
     * @param data    实体类
     */
    @Override
    public void setOnItemClickListener(int postion, List data) {
        // This uses the same cast and lookup as bindData, so the position must index the list that
        // was bound.
        List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> dataLists = data;
        //获取当前索引指定bean对象
        TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean = dataLists.get(postion);
        //获取指定bean的ID
        //启动跳转

        Intent intent = new Intent(context, TaoBaoGoodDetailActivity.class);
        // The detail activity reads the item under the "goods_id" key.
        intent.putExtra("goods_id", goodsListBean.getGoods_id());
        context.startActivity(intent);
    }
}
