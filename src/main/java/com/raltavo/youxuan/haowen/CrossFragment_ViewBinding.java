/*
 * Assigns CrossFragment's RecyclerView and SmartRefreshLayout fields from views found by id under
 * the given root, and clears them again on unbind.
 */
package com.raltavo.youxuan.haowen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;

public class CrossFragment_ViewBinding implements Unbinder {
  private CrossFragment target;

  @UiThread
  public CrossFragment_ViewBinding(CrossFragment target, View source) {
    this.target = target;

    // Throws an exception that names the field if the id is missing or the view has another type.
    target.recycler_haowu_hot_article = Utils.findRequiredViewAsType(source, R.id.recycler_haowu_hot_article, "field 'recycler_haowu_hot_article'", RecyclerView.class);
    target.layoutHomeRefresh = Utils.findRequiredViewAsType(source, R.id.layout_home_refresh, "field 'layoutHomeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrossFragment target = this.target;
    // unbind works once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call to unbind reaches the check above.
    this.target = null;

    target.recycler_haowu_hot_article = null;
    target.layoutHomeRefresh = null;
  }
}
