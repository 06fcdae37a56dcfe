/*
 * Connects the three CrossAdapter.MyViewHolder fields to the views in one article row for Butter
 * Knife, filling them in the constructor and clearing them in unbind.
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

public class CrossAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CrossAdapter.MyViewHolder target;

  @UiThread
  public CrossAdapter$MyViewHolder_ViewBinding(CrossAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the field.
    target.img_article_icon = Utils.findRequiredViewAsType(source, R.id.img_article_icon, "field 'img_article_icon'", ImageView.class);
    target.tv_article_short_info = Utils.findRequiredViewAsType(source, R.id.tv_article_short_info, "field 'tv_article_short_info'", TextView.class);
    target.tv_article_user = Utils.findRequiredViewAsType(source, R.id.tv_article_user, "field 'tv_article_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrossAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_article_icon = null;
    target.tv_article_short_info = null;
    target.tv_article_user = null;
  }
}
