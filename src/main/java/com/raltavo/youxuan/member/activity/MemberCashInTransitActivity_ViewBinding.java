/*
 * Connects MemberCashInTransitActivity's annotated fields to their views by id and wires its two
 * click handlers, then undoes all of it in unbind. The constructor looks up each required view
 * under a root view and casts it to the field's type. It registers debounced click listeners on
 * the back image and on the rule-detail text, and keeps those two views so unbind can detach their
 * listeners. unbind clears the target reference, every field and both listeners, and may run only
 * once.
 */
package com.raltavo.youxuan.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;

public class MemberCashInTransitActivity_ViewBinding implements Unbinder {
  private MemberCashInTransitActivity target;

  /**
   * Kept only so that unbind can remove the back image's click listener.
   */
  private View view2131296502;

  private View view2131297170;

  @UiThread
  public MemberCashInTransitActivity_ViewBinding(MemberCashInTransitActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCashInTransitActivity_ViewBinding(final MemberCashInTransitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_second_kill_back, "field 'imgSecondKillBack' and method 'onClick'");
    target.imgSecondKillBack = Utils.castView(view, R.id.img_second_kill_back, "field 'imgSecondKillBack'", ImageView.class);
    view2131296502 = view;
    // The back image calls the no-argument onClick, which finishes the activity. The debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlSecondKillTitle = Utils.findRequiredViewAsType(source, R.id.rl_second_kill_title, "field 'rlSecondKillTitle'", RelativeLayout.class);
    target.tvMemberCashInPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_cash_in_price, "field 'tvMemberCashInPrice'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvMemberMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_member_money_type, "field 'tvMemberMoneyType'", TextView.class);
    target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
    target.tvMarque = Utils.findRequiredViewAsType(source, R.id.tv_marque, "field 'tvMarque'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_getcash_detail, "field 'tvMemberGetcashDetail' and method 'onClick'");
    target.tvMemberGetcashDetail = Utils.castView(view, R.id.tv_member_getcash_detail, "field 'tvMemberGetcashDetail'", TextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick(View) can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvMemberGetcashDes = Utils.findRequiredViewAsType(source, R.id.tv_member_getcash_des, "field 'tvMemberGetcashDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCashInTransitActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.llContent = null;
    target.imgSecondKillBack = null;
    target.rlSecondKillTitle = null;
    target.tvMemberCashInPrice = null;
    target.llEmpty = null;
    target.smartRefresh = null;
    target.tvMemberMoneyType = null;
    target.tvMemberMoney = null;
    target.tvMarque = null;
    target.tvMemberGetcashDetail = null;
    target.tvMemberGetcashDes = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
