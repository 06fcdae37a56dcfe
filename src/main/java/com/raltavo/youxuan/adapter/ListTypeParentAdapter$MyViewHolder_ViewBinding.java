/*
 * Wires the name text and the selection marker of a ListTypeParentAdapter.MyViewHolder by id, and
 * unbind clears both fields once; a repeated unbind throws.
 */
package com.raltavo.youxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class ListTypeParentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListTypeParentAdapter.MyViewHolder target;

  @UiThread
  public ListTypeParentAdapter$MyViewHolder_ViewBinding(ListTypeParentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_list_type_parent_name = Utils.findRequiredViewAsType(source, R.id.tv_item_list_type_parent_name, "field 'tv_item_list_type_parent_name'", TextView.class);
    // Looked up without a type cast, since the field is a plain View.
    target.view_item_list_type_parent_select = Utils.findRequiredView(source, R.id.view_item_list_type_parent_select, "field 'view_item_list_type_parent_select'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTypeParentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a later unbind fails the check above.
    this.target = null;

    target.tv_item_list_type_parent_name = null;
    target.view_item_list_type_parent_select = null;
  }
}
