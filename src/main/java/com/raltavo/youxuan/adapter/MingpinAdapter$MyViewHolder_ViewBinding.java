/*
 * Binds the eleven views of a MingpinAdapter shop row: the inner item list, logo, text fields, the
 * layouts for more and coupon, and the type label. Each is looked up in the row view by id and
 * checked against its type. unbind sets all of them back to null and may run only once per
 * binding.
 */
package com.raltavo.youxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class MingpinAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MingpinAdapter.MyViewHolder target;

  @UiThread
  public MingpinAdapter$MyViewHolder_ViewBinding(MingpinAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when the id is missing or the
    // view has another type.
    target.recycler_mingpin_item = Utils.findRequiredViewAsType(source, R.id.recycler_mingpin_item, "field 'recycler_mingpin_item'", RecyclerView.class);
    target.ivFamousLogo = Utils.findRequiredViewAsType(source, R.id.iv_famous_logo, "field 'ivFamousLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvFamousCount = Utils.findRequiredViewAsType(source, R.id.tv_famous_count, "field 'tvFamousCount'", TextView.class);
    target.tvFamousDiscount = Utils.findRequiredViewAsType(source, R.id.tv_famous_discount, "field 'tvFamousDiscount'", TextView.class);
    target.tvFamousDescribe = Utils.findRequiredViewAsType(source, R.id.tv_famous_describe, "field 'tvFamousDescribe'", TextView.class);
    target.tvFamousServiceattitude = Utils.findRequiredViewAsType(source, R.id.tv_famous_serviceattitude, "field 'tvFamousServiceattitude'", TextView.class);
    target.tvFamousLogistics = Utils.findRequiredViewAsType(source, R.id.tv_famous_logistics, "field 'tvFamousLogistics'", TextView.class);
    target.llFamousMore = Utils.findRequiredViewAsType(source, R.id.ll_famous_more, "field 'llFamousMore'", LinearLayout.class);
    target.tvFamousType = Utils.findRequiredViewAsType(source, R.id.tv_famous_type, "field 'tvFamousType'", TextView.class);
    // The field llQuan is filled from the id ll_minping_quan; the names differ, so a change to the
    // layout id must be made here and in MyViewHolder's @BindView.
    target.llQuan = Utils.findRequiredViewAsType(source, R.id.ll_minping_quan, "field 'llQuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingpinAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared here, so the holder keeps no references to the
    // row's views.
    target.recycler_mingpin_item = null;
    target.ivFamousLogo = null;
    target.tvShopName = null;
    target.tvFamousCount = null;
    target.tvFamousDiscount = null;
    target.tvFamousDescribe = null;
    target.tvFamousServiceattitude = null;
    target.tvFamousLogistics = null;
    target.llFamousMore = null;
    target.tvFamousType = null;
    target.llQuan = null;
  }
}
