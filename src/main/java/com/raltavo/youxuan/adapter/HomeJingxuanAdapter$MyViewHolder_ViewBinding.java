/*
 * Wires the five views of a HomeJingxuanAdapter.MyViewHolder. The constructor looks up each view
 * by id in the row and assigns it to the holder's field, and unbind nulls the fields again. unbind
 * may run once per binding; a second call throws.
 */
package com.raltavo.youxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class HomeJingxuanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeJingxuanAdapter.MyViewHolder target;

  @UiThread
  public HomeJingxuanAdapter$MyViewHolder_ViewBinding(HomeJingxuanAdapter.MyViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.img_home_item_jingxuan_goods = Utils.findRequiredViewAsType(source, R.id.img_home_item_jingxuan_goods, "field 'img_home_item_jingxuan_goods'", ImageView.class);
    target.tv_home_jingxuan_item_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_home_jingxuan_item_goods_name, "field 'tv_home_jingxuan_item_goods_name'", TextView.class);
    target.tv_home_jingxuan_item_after_price = Utils.findRequiredViewAsType(source, R.id.tv_home_jingxuan_item_after_price, "field 'tv_home_jingxuan_item_after_price'", TextView.class);
    target.tv_home_jingxuan_item_sold_quantity = Utils.findRequiredViewAsType(source, R.id.tv_home_jingxuan_item_sold_quantity, "field 'tv_home_jingxuan_item_sold_quantity'", TextView.class);
    target.tv_home_jingxuan_item_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_home_jingxuan_item_coupon_price, "field 'tv_home_jingxuan_item_coupon_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJingxuanAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.img_home_item_jingxuan_goods = null;
    target.tv_home_jingxuan_item_goods_name = null;
    target.tv_home_jingxuan_item_after_price = null;
    target.tv_home_jingxuan_item_sold_quantity = null;
    target.tv_home_jingxuan_item_coupon_price = null;
  }
}
