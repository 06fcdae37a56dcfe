/*
 * Looks up the seven views of a hot-goods row, stores them in HomeBoomAdapter.MyViewHolder's
 * fields, and nulls them again on unbind. The constructor is marked for the UI thread. Each
 * Utils.findRequiredViewAsType call throws if the id is missing or the view is not of the
 * requested type, and names the field in the message. unbind clears target first, so it works once
 * and a second call throws IllegalStateException.
 */
package com.raltavo.youxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class HomeBoomAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeBoomAdapter.MyViewHolder target;

  @UiThread
  public HomeBoomAdapter$MyViewHolder_ViewBinding(HomeBoomAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_item_content = Utils.findRequiredViewAsType(source, R.id.img_item_content, "field 'img_item_content'", ImageView.class);
    target.tv_item_hoome_super_fire_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_item_hoome_super_fire_coupon_price, "field 'tv_item_hoome_super_fire_coupon_price'", TextView.class);
    target.tv_item_description = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tv_item_description'", TextView.class);
    target.tv_sold_quantity = Utils.findRequiredViewAsType(source, R.id.tv_sold_quantity, "field 'tv_sold_quantity'", TextView.class);
    target.tv_home_super_fire_real_price = Utils.findRequiredViewAsType(source, R.id.tv_home_super_fire_real_price, "field 'tv_home_super_fire_real_price'", TextView.class);
    // rl_home_super_fire must be a RelativeLayout for this lookup to pass.
    target.rlHomeSuperFire = Utils.findRequiredViewAsType(source, R.id.rl_home_super_fire, "field 'rlHomeSuperFire'", RelativeLayout.class);
    // The field name tvCount differs from its id tv_home_fire_count, and the quoted text names the
    // field.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_home_fire_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBoomAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_item_content = null;
    target.tv_item_hoome_super_fire_coupon_price = null;
    target.tv_item_description = null;
    target.tv_sold_quantity = null;
    target.tv_home_super_fire_real_price = null;
    target.rlHomeSuperFire = null;
    target.tvCount = null;
  }
}
