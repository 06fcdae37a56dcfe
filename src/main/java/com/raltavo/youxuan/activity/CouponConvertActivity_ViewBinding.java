/*
 * Binds the views for CouponConvertActivity. The constructor finds each required view in the
 * source (the window's decor view by default), casts it and assigns it to the activity field. The
 * back arrow is wired to target.clicks through a debouncing listener. unbind clears those fields
 * and the listener, and can run only once.
 */
package com.raltavo.youxuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class CouponConvertActivity_ViewBinding implements Unbinder {
  private CouponConvertActivity target;

  private View viewCouponConvertBack;

  @UiThread
  public CouponConvertActivity_ViewBinding(CouponConvertActivity target) {
    // Uses the decor view as the search root, so the layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponConvertActivity_ViewBinding(final CouponConvertActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_coupon_convert_back, "field 'imgCouponConvertBack' and method 'clicks'");
    target.imgCouponConvertBack = Utils.castView(view, R.id.img_coupon_convert_back, "field 'imgCouponConvertBack'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    viewCouponConvertBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.imgCouponConvertShare = Utils.findRequiredViewAsType(source, R.id.img_coupon_convert_share, "field 'imgCouponConvertShare'", ImageView.class);
    target.webCouponConvert = Utils.findRequiredViewAsType(source, R.id.web_coupon_convert, "field 'webCouponConvert'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponConvertActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCouponConvertBack = null;
    target.imgCouponConvertShare = null;
    target.webCouponConvert = null;

    // Removing the listener drops its reference to the activity held by the view.
    viewCouponConvertBack.setOnClickListener(null);
    viewCouponConvertBack = null;
  }
}
