/*
 * Binds the activity's annotated fields to views found under a root view and sends six clickable
 * views to target.onClick through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each id and fails if a
 * required view is missing or has the wrong type. The clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind nulls the target's fields and may be
 * called only once.
 */
package com.raltavo.youxuan.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.view.MarqueeImageView;

public class MemberInvitePlusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MemberInvitePlusActivity target;

  /**
   * Kept only so unbind can remove the listeners after the target's fields are cleared.
   */
  private View ivBackView;
  private View llMemberIntiteGiftmemberView;
  private View llMemberMoneyView;
  private View btInvatePlusView;
  private View tvTopRightView;
  private View llChoiceView;

  @UiThread
  public MemberInvitePlusActivity_ViewBinding(MemberInvitePlusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInvitePlusActivity_ViewBinding(final MemberInvitePlusActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the target's field, stored here, and
    // given a listener.
    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.ivTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_title_bar, "field 'ivTitleBar'", ImageView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // uncast view is also needed for the listener. The description names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // Butterknife's debouncing listener ignores further clicks until the previous one is
    // re-enabled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_member_intite_giftmember, "field 'llMemberIntiteGiftmember' and method 'onClick'");
    target.llMemberIntiteGiftmember = Utils.castView(view, R.id.ll_member_intite_giftmember, "field 'llMemberIntiteGiftmember'", LinearLayout.class);
    llMemberIntiteGiftmemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_money, "field 'llMemberMoney' and method 'onClick'");
    target.llMemberMoney = Utils.castView(view, R.id.ll_member_money, "field 'llMemberMoney'", LinearLayout.class);
    llMemberMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberIntiteGiftmember = Utils.findRequiredViewAsType(source, R.id.tv_member_intite_giftmember, "field 'tvMemberIntiteGiftmember'", TextView.class);
    target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
    target.llSuspnson = Utils.findRequiredViewAsType(source, R.id.ll_suspnson, "field 'llSuspnson'", LinearLayout.class);
    target.tvMemberSuspensionBanner = Utils.findRequiredViewAsType(source, R.id.tv_member_suspension_banner, "field 'tvMemberSuspensionBanner'", MarqueeImageView.class);
    target.llMemberMarquee = Utils.findRequiredViewAsType(source, R.id.ll_member_marquee, "field 'llMemberMarquee'", LinearLayout.class);
    target.tvMemberTadyAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_tady_add, "field 'tvMemberTadyAdd'", TextView.class);
    target.tvMemberMonthAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_month_add, "field 'tvMemberMonthAdd'", TextView.class);
    target.tvMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tvMemberTotal'", TextView.class);
    target.tvMemberTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_total_price, "field 'tvMemberTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_invate_plus, "field 'btInvatePlus' and method 'onClick'");
    target.btInvatePlus = Utils.castView(view, R.id.bt_invate_plus, "field 'btInvatePlus'", Button.class);
    btInvatePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMemberSuspensionLogo = Utils.findRequiredViewAsType(source, R.id.iv_member_suspension_logo, "field 'ivMemberSuspensionLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onClick'");
    target.llChoice = Utils.castView(view, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    llChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; initView reads this layout's first child, so binding must finish before initView
    // runs.
    target.llSuspnsonFansChoice = Utils.findRequiredViewAsType(source, R.id.ll_suspnson_fans_choice, "field 'llSuspnsonFansChoice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInvitePlusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a failure later in this method still counts as unbound.
    this.target = null;

    target.recycleview = null;
    target.ivTitleBar = null;
    target.ivBack = null;
    target.title = null;
    target.llTitleBar = null;
    target.llMemberIntiteGiftmember = null;
    target.llMemberMoney = null;
    target.tvMemberIntiteGiftmember = null;
    target.tvMemberMoney = null;
    target.llSuspnson = null;
    target.tvMemberSuspensionBanner = null;
    target.llMemberMarquee = null;
    target.tvMemberTadyAdd = null;
    target.tvMemberMonthAdd = null;
    target.tvMemberTotal = null;
    target.tvMemberTotalPrice = null;
    target.btInvatePlus = null;
    target.ivMemberSuspensionLogo = null;
    target.tvTopRight = null;
    target.llChoice = null;
    target.llSuspnsonFansChoice = null;

    // The local view fields still hold the clickable views after the target's fields are nulled,
    // which is what lets their listeners be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMemberIntiteGiftmemberView.setOnClickListener(null);
    llMemberIntiteGiftmemberView = null;
    llMemberMoneyView.setOnClickListener(null);
    llMemberMoneyView = null;
    btInvatePlusView.setOnClickListener(null);
    btInvatePlusView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    llChoiceView.setOnClickListener(null);
    llChoiceView = null;
  }
}
