/*
 * Connects the CouponListAdapter.MyViewHolder fields to the views in one coupon row for Butter
 * Knife. ButterKnife.bind finds this class by name from the holder's class. The constructor fills
 * all five fields from the row view, and unbind clears them again.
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

public class CouponListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.MyViewHolder target;

  @UiThread
  public CouponListAdapter$MyViewHolder_ViewBinding(CouponListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so the layout must contain all five views.
    target.imgCouponRecyclerItemMarket = Utils.findRequiredViewAsType(source, R.id.img_coupon_recycler_item_market, "field 'imgCouponRecyclerItemMarket'", ImageView.class);
    target.tvCouponRecyclerItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_recycler_item_title, "field 'tvCouponRecyclerItemTitle'", TextView.class);
    target.tvCouponItemRecyclerFree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_recycler_free, "field 'tvCouponItemRecyclerFree'", TextView.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", ImageView.class);
    target.tvCouponRecyclerItemRemark = Utils.findRequiredViewAsType(source, R.id.tv_coupon_recycler_item_remark, "field 'tvCouponRecyclerItemRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.MyViewHolder target = this.target;
    // Unbind may run once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCouponRecyclerItemMarket = null;
    target.tvCouponRecyclerItemTitle = null;
    target.tvCouponItemRecyclerFree = null;
    target.viewLine = null;
    target.tvCouponRecyclerItemRemark = null;
  }
}
