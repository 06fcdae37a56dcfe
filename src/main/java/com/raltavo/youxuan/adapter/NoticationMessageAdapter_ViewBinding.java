/*
 * Fills and clears the three message TextView fields of a NoticationMessageAdapter for
 * ButterKnife. The constructor finds each view in the given view by id, and unbind sets them back
 * to null.
 */
package com.raltavo.youxuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class NoticationMessageAdapter_ViewBinding implements Unbinder {
  private NoticationMessageAdapter target;

  @UiThread
  public NoticationMessageAdapter_ViewBinding(NoticationMessageAdapter target, View source) {
    this.target = target;

    // Required lookups: a missing or mistyped view throws, with the field name in the message.
    target.tvMineMessageName = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_name, "field 'tvMineMessageName'", TextView.class);
    target.tvMineMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_date, "field 'tvMineMessageDate'", TextView.class);
    target.tvMineMessageDescript = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_descript, "field 'tvMineMessageDescript'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticationMessageAdapter target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineMessageName = null;
    target.tvMineMessageDate = null;
    target.tvMineMessageDescript = null;
  }
}
