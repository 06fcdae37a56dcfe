/*
 * Binds the eleven views of CouponDetailActivity. The constructor finds each required view in the
 * source (the window's decor view by default), casts it to the declared type and assigns it to the
 * matching activity field. No click listeners are set here, because the activity attaches its own
 * in setListener. unbind nulls every one of those fields and throws if called again.
 */
package com.raltavo.youxuan.activity;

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

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated,
    // or the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    // Stored so unbind can reach the same activity later and detect a repeated call.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout and the field types must match.
    target.rlCouponDetailTitle = Utils.findRequiredViewAsType(source, R.id.rl_coupon_detail_title, "field 'rlCouponDetailTitle'", RelativeLayout.class);
    target.llCouponDetailShare = Utils.findRequiredViewAsType(source, R.id.ll_coupon_detail_share, "field 'llCouponDetailShare'", LinearLayout.class);
    target.tvCouponDetailDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_duihuan, "field 'tvCouponDetailDuihuan'", TextView.class);
    target.llCouponDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_coupon_detail_bottom, "field 'llCouponDetailBottom'", LinearLayout.class);
    target.imgCouponDetailPlatform = Utils.findRequiredViewAsType(source, R.id.img_coupon_detail_platform, "field 'imgCouponDetailPlatform'", ImageView.class);
    target.tvCouponDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_title, "field 'tvCouponDetailTitle'", TextView.class);
    target.tvCouponDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_remark, "field 'tvCouponDetailRemark'", TextView.class);
    target.tvCouponDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_content, "field 'tvCouponDetailContent'", TextView.class);
    target.tvCouponDetailNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_note, "field 'tvCouponDetailNote'", TextView.class);
    target.imagefh = Utils.findRequiredViewAsType(source, R.id.imagefh, "field 'imagefh'", ImageView.class);
    target.llConn = Utils.findRequiredViewAsType(source, R.id.ll_conn, "field 'llConn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // Fails fast on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind attempt throws, even if clearing the
    // fields below were to fail.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so touching them after
    // unbind gives a NullPointerException.
    target.rlCouponDetailTitle = null;
    target.llCouponDetailShare = null;
    target.tvCouponDetailDuihuan = null;
    target.llCouponDetailBottom = null;
    target.imgCouponDetailPlatform = null;
    target.tvCouponDetailTitle = null;
    target.tvCouponDetailRemark = null;
    target.tvCouponDetailContent = null;
    target.tvCouponDetailNote = null;
    target.imagefh = null;
    target.llConn = null;
  }
}
