/*
 * Binds the two views of a ListTypeSonAdapter row holder by finding them by id and type in the row
 * view, and clears them again in unbind. The constructor fills the fields, and unbind empties
 * them.
 */
package com.raltavo.youxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class ListTypeSonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListTypeSonAdapter.MyViewHolder target;

  @UiThread
  public ListTypeSonAdapter$MyViewHolder_ViewBinding(ListTypeSonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_list_type_son_name = Utils.findRequiredViewAsType(source, R.id.tv_list_type_son_name, "field 'tv_list_type_son_name'", TextView.class);
    target.img_list_type_son_picture = Utils.findRequiredViewAsType(source, R.id.img_list_type_son_picture, "field 'img_list_type_son_picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTypeSonAdapter.MyViewHolder target = this.target;
    // Clearing target first means a second unbind finds null and throws, so each binding can be
    // cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list_type_son_name = null;
    target.img_list_type_son_picture = null;
  }
}
