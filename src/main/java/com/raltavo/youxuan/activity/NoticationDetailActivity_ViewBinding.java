/*
 * Attaches the notification-detail activity's view fields to views looked up by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Every lookup is required and typed, so a missing id or a view of
 * another class fails while the binding is being built. unbind may run only once per binding.
 */
package com.raltavo.youxuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.view.StausLayout;

public class NoticationDetailActivity_ViewBinding implements Unbinder {
  private NoticationDetailActivity target;

  @UiThread
  public NoticationDetailActivity_ViewBinding(NoticationDetailActivity target) {
    // Delegating here means the whole window is searched, so the constructor must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticationDetailActivity_ViewBinding(NoticationDetailActivity target, View source) {
    this.target = target;

    // The field is bound as a LinearLayout, so the view with this id must be that class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNoticationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notication_title, "field 'tvNoticationTitle'", TextView.class);
    target.tvNoticationDate = Utils.findRequiredViewAsType(source, R.id.tv_notication_date, "field 'tvNoticationDate'", TextView.class);
    target.tvMessageDescript = Utils.findRequiredViewAsType(source, R.id.tv_message_descript, "field 'tvMessageDescript'", TextView.class);
    target.loadStaus = Utils.findRequiredViewAsType(source, R.id.load_staus, "field 'loadStaus'", StausLayout.class);
    target.llCotent = Utils.findRequiredViewAsType(source, R.id.ll_cotent, "field 'llCotent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws instead of running again.
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvNoticationTitle = null;
    target.tvNoticationDate = null;
    target.tvMessageDescript = null;
    target.loadStaus = null;
    target.llCotent = null;
  }
}
