/*
 * Looks up the three views of a recommend-article row, stores them in the holder's fields, and
 * clears them again on unbind. Each lookup throws if the id is absent or the view is of another
 * type, and the quoted field text is used only in that error message.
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

public class HaowenRecommendArticleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private HaowenRecommendArticleAdapter.MyViewHolder target;

  @UiThread
  public HaowenRecommendArticleAdapter$MyViewHolder_ViewBinding(
      HaowenRecommendArticleAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_haowen_tuijian_item_author = Utils.findRequiredViewAsType(source, R.id.tv_haowen_tuijian_item_author, "field 'tv_haowen_tuijian_item_author'", TextView.class);
    target.img_haowen_tuijian_item_picture = Utils.findRequiredViewAsType(source, R.id.img_haowen_tuijian_item_picture, "field 'img_haowen_tuijian_item_picture'", ImageView.class);
    target.tv_haowen_tuijian_item_title = Utils.findRequiredViewAsType(source, R.id.tv_haowen_tuijian_item_title, "field 'tv_haowen_tuijian_item_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaowenRecommendArticleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.tv_haowen_tuijian_item_author = null;
    target.img_haowen_tuijian_item_picture = null;
    target.tv_haowen_tuijian_item_title = null;
  }
}
