/*
 * Generated ButterKnife binding that connects GoodsList2Activity's annotated fields and click
 * method to views. The constructor looks up each required view, assigns it to the activity field
 * and attaches debounced click listeners to the back and history images. unbind reverses this
 * once, nulling the fields and detaching both listeners.
 */
package com.raltavo.youxuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.view.ScrollInterceptScrollView;

/**
 * Holds the target and the two clickable views so unbind can clear them.
 */
public class GoodsList2Activity_ViewBinding implements Unbinder {
  private GoodsList2Activity target;

  private View view2131296486;

  private View view2131296487;

  @UiThread
  public GoodsList2Activity_ViewBinding(GoodsList2Activity target) {
    // Binds against the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsList2Activity_ViewBinding(final GoodsList2Activity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.img_goods_list2_back, "field 'imgGoodsList2Back' and method 'onViewClicked'");
    target.imgGoodsList2Back = Utils.castView(view, R.id.img_goods_list2_back, "field 'imgGoodsList2Back'", ImageView.class);
    view2131296486 = view;
    // Both clickable views route to onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvGoodsList2Title = Utils.findRequiredViewAsType(source, R.id.tv_goods_list2_title, "field 'tvGoodsList2Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_goods_list2_history, "field 'imgGoodsList2History' and method 'onViewClicked'");
    target.imgGoodsList2History = Utils.castView(view, R.id.img_goods_list2_history, "field 'imgGoodsList2History'", ImageView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabGoodsList2 = Utils.findRequiredViewAsType(source, R.id.tab_goods_list2, "field 'tabGoodsList2'", TabLayout.class);
    target.recyclerGoodsList2OptSon = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list2_opt_son, "field 'recyclerGoodsList2OptSon'", RecyclerView.class);
    target.recyclerGoodsList2GoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list2_goods_list, "field 'recyclerGoodsList2GoodsList'", RecyclerView.class);
    target.scrollGoodsList2 = Utils.findRequiredViewAsType(source, R.id.scroll_goods_list2, "field 'scrollGoodsList2'", ScrollInterceptScrollView.class);
    target.refreshGoodsList2 = Utils.findRequiredViewAsType(source, R.id.refresh_goods_list2, "field 'refreshGoodsList2'", SmartRefreshLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsList2Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsList2Back = null;
    target.tvGoodsList2Title = null;
    target.imgGoodsList2History = null;
    target.tabGoodsList2 = null;
    target.recyclerGoodsList2OptSon = null;
    target.recyclerGoodsList2GoodsList = null;
    target.scrollGoodsList2 = null;
    target.refreshGoodsList2 = null;
    target.llChoice = null;

    // Listeners are removed so the views stop holding references to the activity.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
