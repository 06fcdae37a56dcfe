/*
 * Connects HaowuFragment's three view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind. findRequiredViewAsType fails at once if a view is missing or
 * has the wrong type.
 */
package com.raltavo.youxuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;
import com.youth.banner.Banner;

public class HaowuFragment_ViewBinding implements Unbinder {
  private HaowuFragment target;

  @UiThread
  public HaowuFragment_ViewBinding(HaowuFragment target, View source) {
    this.target = target;

    target.slider_article = Utils.findRequiredViewAsType(source, R.id.slider_article, "field 'slider_article'", Banner.class);
    target.recycler_haowu_hot_article = Utils.findRequiredViewAsType(source, R.id.recycler_haowu_hot_article, "field 'recycler_haowu_hot_article'", RecyclerView.class);
    target.layoutHomeRefresh = Utils.findRequiredViewAsType(source, R.id.layout_home_refresh, "field 'layoutHomeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaowuFragment target = this.target;
    // target is set to null just below, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider_article = null;
    target.recycler_haowu_hot_article = null;
    target.layoutHomeRefresh = null;
  }
}
