/*
 * Fills a CrossRecyclerViewAdapter.ViewHolder's two ImageView and two TextView fields from views
 * found by id under the row's root, and sets them back to null on unbind.
 */
package com.raltavo.youxuan.haowen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class CrossRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrossRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CrossRecyclerViewAdapter$ViewHolder_ViewBinding(CrossRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only this row's view tree. A missing id or a wrong view type throws an
    // exception that names the field.
    target.haowen_image = Utils.findRequiredViewAsType(source, R.id.haowen_image, "field 'haowen_image'", ImageView.class);
    target.haowen_head = Utils.findRequiredViewAsType(source, R.id.haowen_head, "field 'haowen_head'", ImageView.class);
    target.haowen_content = Utils.findRequiredViewAsType(source, R.id.haowen_content, "field 'haowen_content'", TextView.class);
    target.haowen_title = Utils.findRequiredViewAsType(source, R.id.haowen_title, "field 'haowen_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrossRecyclerViewAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. Clearing the target first means any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.haowen_image = null;
    target.haowen_head = null;
    target.haowen_content = null;
    target.haowen_title = null;
  }
}
