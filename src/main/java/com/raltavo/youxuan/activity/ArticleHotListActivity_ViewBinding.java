/*
 * Connects ArticleHotListActivity to its layout by looking up each view by ID, storing it in the
 * activity's fields and sending taps on the back image to onViewClicked. The constructor does all
 * the binding at once. unbind is then called once to clear those fields and remove the click
 * listener.
 */
package com.raltavo.youxuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;

public class ArticleHotListActivity_ViewBinding implements Unbinder {
  private ArticleHotListActivity target;

  private View imgArticleHotListBackView;

  @UiThread
  public ArticleHotListActivity_ViewBinding(ArticleHotListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleHotListActivity_ViewBinding(final ArticleHotListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception that is thrown when the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.img_article_hot_list_back, "field 'imgArticleHotListBack' and method 'onViewClicked'");
    target.imgArticleHotListBack = Utils.castView(view, R.id.img_article_hot_list_back, "field 'imgArticleHotListBack'", ImageView.class);
    // Kept so unbind can later remove the click listener from this same view.
    imgArticleHotListBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArticleHotListTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_hot_list_title, "field 'tvArticleHotListTitle'", TextView.class);
    target.rlArticleHotTitle = Utils.findRequiredViewAsType(source, R.id.rl_article_hot_title, "field 'rlArticleHotTitle'", RelativeLayout.class);
    target.recyclerArticleHotList = Utils.findRequiredViewAsType(source, R.id.recycler_article_hot_list, "field 'recyclerArticleHotList'", RecyclerView.class);
    target.refreshGoodsList3 = Utils.findRequiredViewAsType(source, R.id.refresh_goods_list3, "field 'refreshGoodsList3'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleHotListActivity target = this.target;
    // A second call to unbind fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticleHotListBack = null;
    target.tvArticleHotListTitle = null;
    target.rlArticleHotTitle = null;
    target.recyclerArticleHotList = null;
    target.refreshGoodsList3 = null;

    // Removing the listener stops the view from keeping a reference to the activity after it has
    // been unbound.
    imgArticleHotListBackView.setOnClickListener(null);
    imgArticleHotListBackView = null;
  }
}
