/*
 * Binds and clears the view fields of MingpinItemListAdapter.MyViewHolder for ButterKnife. The
 * constructor looks up eight views in an inflated item layout and stores each on the holder.
 * unbind sets them back to null, so the holder no longer refers to those views, and it may succeed
 * only once per binding.
 */
package com.raltavo.youxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class MingpinItemListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private MingpinItemListAdapter.MyViewHolder target;

  @UiThread
  public MingpinItemListAdapter$MyViewHolder_ViewBinding(MingpinItemListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, with the field name in the message.
    target.img_item_content = Utils.findRequiredViewAsType(source, R.id.img_item_content, "field 'img_item_content'", ImageView.class);
    target.tv_item_hoome_super_fire_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_item_hoome_super_fire_coupon_price, "field 'tv_item_hoome_super_fire_coupon_price'", TextView.class);
    target.tv_item_description = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tv_item_description'", TextView.class);
    target.tv_home_super_fire_real_price = Utils.findRequiredViewAsType(source, R.id.tv_home_super_fire_real_price, "field 'tv_home_super_fire_real_price'", TextView.class);
    target.llFamousSize = Utils.findRequiredViewAsType(source, R.id.ll_famous_size, "field 'llFamousSize'", LinearLayout.class);
    target.tvFamousPrice = Utils.findRequiredViewAsType(source, R.id.tv_famous_price, "field 'tvFamousPrice'", TextView.class);
    target.rlFamousContent = Utils.findRequiredViewAsType(source, R.id.rl_famous_content, "field 'rlFamousContent'", RelativeLayout.class);
    target.tvQiang = Utils.findRequiredViewAsType(source, R.id.tv_famous_qiang, "field 'tvQiang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingpinItemListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.img_item_content = null;
    target.tv_item_hoome_super_fire_coupon_price = null;
    target.tv_item_description = null;
    target.tv_home_super_fire_real_price = null;
    target.llFamousSize = null;
    target.tvFamousPrice = null;
    target.rlFamousContent = null;
    target.tvQiang = null;
  }
}
