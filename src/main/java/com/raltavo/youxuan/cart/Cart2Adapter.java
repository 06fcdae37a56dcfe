/*
 * Binds each cart entry's book to one order-form row. bindData reads the book at the row position
 * and fills four views of item_order_form_goods: a picture loaded from the network behind a
 * placeholder, the name, the info and the price.
 */
package com.raltavo.youxuan.cart;

import android.content.Context;
import android.view.View;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseViewHolder;
import com.raltavo.youxuan.adapter.TBaseAdapter;
import com.raltavo.youxuan.bean.CartBean;

import java.util.List;

/**
 * Rows of the items on the order form: picture, name, description and price.
 */
public class Cart2Adapter extends TBaseAdapter<CartBean.EntityBean> {

    public Cart2Adapter(Context context, List<CartBean.EntityBean> data) {
        // Null data leaves the adapter empty instead of passing null to addData, so rows come only
        // from lists addData was given.
        super(context);
        if (data != null) {
            addData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_form_goods;
    }

    @Override
    public void bindView(int postion, List<CartBean.EntityBean> data, Context context, View view) {
    }

    @Override
    public void bindData(int postion, List<CartBean.EntityBean> data, Context context, View view, BaseViewHolder holder) {
        CartBean.EntityBean.BookBean book = data.get(postion).getBook();
        // The placeholder mipmap shows until the network picture for the book has loaded.
        holder.setImageViewFormNetWork(context, R.id.iv_order_goods_logo, book.getBookImg(), R.mipmap.img_good_placeholder, false);
        holder.setText(R.id.tv_order_goods_name, book.getBookName());
        holder.setText(R.id.tv_order_goods_info, book.getBookInfo());
        // The price is appended as it is after the yuan sign, so it shows in whatever string form
        // getPrice returns, with no rounding or formatting here.
        holder.setText(R.id.tv_order_goods_price, "¥" + book.getPrice());
    }

    @Override
    public void setOnItemClickListener(int postion, List<CartBean.EntityBean> data) {
    }
}
