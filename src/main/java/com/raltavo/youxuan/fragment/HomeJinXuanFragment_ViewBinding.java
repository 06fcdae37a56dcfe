/*
 * Connects a HomeJinXuanFragment to its inflated layout by finding the load_staus view as a
 * StausLayout and storing it in the fragment's loadStaus field, and clears that field again on
 * unbind.
 */
package com.raltavo.youxuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.view.StausLayout;

public class HomeJinXuanFragment_ViewBinding implements Unbinder {
  private HomeJinXuanFragment target;

  @UiThread
  public HomeJinXuanFragment_ViewBinding(HomeJinXuanFragment target, View source) {
    this.target = target;

    target.loadStaus = Utils.findRequiredViewAsType(source, R.id.load_staus, "field 'loadStaus'", StausLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJinXuanFragment target = this.target;
    // A binding can be undone only once: the first unbind nulls target, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadStaus = null;
  }
}
