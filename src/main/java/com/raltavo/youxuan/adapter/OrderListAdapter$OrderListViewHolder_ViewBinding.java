/*
 * Connects an OrderListViewHolder to the views of one inflated order row, and later releases them.
 * The constructor finds seven views by id inside the row and stores them in the holder's fields.
 * unbind clears those same fields and drops the holder reference, so each binding can be released
 * only once.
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

public class OrderListAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderListViewHolder target;

  @UiThread
  public OrderListAdapter$OrderListViewHolder_ViewBinding(OrderListAdapter.OrderListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has the wrong
    // class, and the quoted field name appears in that error.
    target.ivOrderLogo = Utils.findRequiredViewAsType(source, R.id.iv_order_logo, "field 'ivOrderLogo'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderColor = Utils.findRequiredViewAsType(source, R.id.tv_order_color, "field 'tvOrderColor'", TextView.class);
    target.tvOrderSize = Utils.findRequiredViewAsType(source, R.id.tv_order_size, "field 'tvOrderSize'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    // ivSale is looked up as a TextView, which matches its declared type in the holder.
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_order_sale, "field 'ivSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListViewHolder target = this.target;
    // A second call ends here, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderLogo = null;
    target.tvOrderName = null;
    target.tvOrderColor = null;
    target.tvOrderSize = null;
    target.tvOrderPrice = null;
    target.tvWuliu = null;
    target.ivSale = null;
  }
}
