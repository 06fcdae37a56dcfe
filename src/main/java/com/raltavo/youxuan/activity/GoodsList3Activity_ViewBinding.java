/*
 * Binds the activity's annotated views from a source view and wires debounced click listeners. The
 * back image calls onViewClicked and the history layout calls onClick. unbind nulls the activity's
 * view fields, detaches both listeners and throws if called a second time.
 */
package com.raltavo.youxuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;

public class GoodsList3Activity_ViewBinding implements Unbinder {
  private GoodsList3Activity target;

  /**
   * Kept so that unbind can remove the click listener from the back image.
   */
  private View view2131296488;

  /**
   * Kept so that unbind can remove the click listener from the history layout.
   */
  private View view2131296660;

  @UiThread
  public GoodsList3Activity_ViewBinding(GoodsList3Activity target) {
    // Binds against the activity window's decor view, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsList3Activity_ViewBinding(final GoodsList3Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.img_goods_list3_back, "field 'imgGoodsList3Back' and method 'onViewClicked'");
    target.imgGoodsList3Back = Utils.castView(view, R.id.img_goods_list3_back, "field 'imgGoodsList3Back'", ImageView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsList3Title = Utils.findRequiredViewAsType(source, R.id.tv_goods_list3_title, "field 'tvGoodsList3Title'", TextView.class);
    target.rlCouponDetailTitle = Utils.findRequiredViewAsType(source, R.id.rl_coupon_detail_title, "field 'rlCouponDetailTitle'", RelativeLayout.class);
    target.recyclerGoodsList3 = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list3, "field 'recyclerGoodsList3'", RecyclerView.class);
    target.refreshGoodsList3 = Utils.findRequiredViewAsType(source, R.id.refresh_goods_list3, "field 'refreshGoodsList3'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onClick'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsList3Activity target = this.target;
    // Clearing target on the first call is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsList3Back = null;
    target.tvGoodsList3Title = null;
    target.rlCouponDetailTitle = null;
    target.recyclerGoodsList3 = null;
    target.refreshGoodsList3 = null;
    target.llHistory = null;

    // Detaching the listeners stops later clicks from calling into an activity whose fields are
    // now null.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
