/*
 * Connects Meishi_Fragment to its layout: the constructor finds the RecyclerView by id in the
 * given root view and stores it in the fragment, and unbind clears that field.
 */
package com.raltavo.youxuan.haowen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class Meishi_Fragment_ViewBinding implements Unbinder {
  private Meishi_Fragment target;

  @UiThread
  public Meishi_Fragment_ViewBinding(Meishi_Fragment target, View source) {
    this.target = target;

    target.recycler_haowu_hot_article = Utils.findRequiredViewAsType(source, R.id.recycler_haowu_hot_article, "field 'recycler_haowu_hot_article'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meishi_Fragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_haowu_hot_article = null;
  }
}
