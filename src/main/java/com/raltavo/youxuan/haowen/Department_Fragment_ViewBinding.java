/*
 * Assigns Department_Fragment's RecyclerView field from the view with that id under the given
 * root, and clears it on unbind.
 */
package com.raltavo.youxuan.haowen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class Department_Fragment_ViewBinding implements Unbinder {
  private Department_Fragment target;

  @UiThread
  public Department_Fragment_ViewBinding(Department_Fragment target, View source) {
    this.target = target;

    // Throws an exception that names the field if the id is missing or the view is not a
    // RecyclerView.
    target.recycler_haowu_hot_article = Utils.findRequiredViewAsType(source, R.id.recycler_haowu_hot_article, "field 'recycler_haowu_hot_article'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Department_Fragment target = this.target;
    // unbind works only once. The target is nulled first, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_haowu_hot_article = null;
  }
}
