/*
 * Wires the views of MemberGetCashActivity to its fields and routes clicks on four of them to the
 * activity's onClick handlers. The constructor runs once with the activity as target, finds each
 * view by id under a root view, and stores the views into the activity's fields. The four
 * clickable views are also kept in this object, so that unbind can clear the activity's fields and
 * detach those listeners. Call unbind at most once per binding.
 */
package com.raltavo.youxuan.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class MemberGetCashActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MemberGetCashActivity target;

  /**
   * Only the views that received a click listener are kept here, so unbind can remove those
   * listeners later.
   */
  private View imgSecondKillBackView;
  private View btMemberGetcashView;
  private View tvMemberGetcashKnownView;
  private View tvMemberGetcashDetailView;

  /**
   * Uses the window's decor view as the search root, so each id only has to exist somewhere in the
   * activity's full view tree.
   */
  @UiThread
  public MemberGetCashActivity_ViewBinding(MemberGetCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberGetCashActivity_ViewBinding(final MemberGetCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, so the
    // layout must contain this id as an ImageView.
    view = Utils.findRequiredView(source, R.id.img_second_kill_back, "field 'imgSecondKillBack' and method 'onClick'");
    target.imgSecondKillBack = Utils.castView(view, R.id.img_second_kill_back, "field 'imgSecondKillBack'", ImageView.class);
    imgSecondKillBackView = view;
    // The debounced listener drops rapid repeat clicks and passes the clicked view on, so
    // target.onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call and are not
    // kept in this object.
    target.rlSecondKillTitle = Utils.findRequiredViewAsType(source, R.id.rl_second_kill_title, "field 'rlSecondKillTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_member_getcash, "field 'btMemberGetcash' and method 'onClick'");
    target.btMemberGetcash = Utils.castView(view, R.id.bt_member_getcash, "field 'btMemberGetcash'", Button.class);
    btMemberGetcashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_getcash_known, "field 'tvMemberGetcashKnown' and method 'onClick'");
    target.tvMemberGetcashKnown = Utils.castView(view, R.id.tv_member_getcash_known, "field 'tvMemberGetcashKnown'", TextView.class);
    tvMemberGetcashKnownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberGetcashMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_getcash_money, "field 'tvMemberGetcashMoney'", TextView.class);
    target.tvMemberGetcashTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_getcash_total, "field 'tvMemberGetcashTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_getcash_detail, "field 'tvMemberGetcashDetail' and method 'onClick'");
    target.tvMemberGetcashDetail = Utils.castView(view, R.id.tv_member_getcash_detail, "field 'tvMemberGetcashDetail'", TextView.class);
    tvMemberGetcashDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three listeners, this one calls the no-argument onClick on the target,
        // so the clicked view is not passed along.
        target.onClick();
      }
    });
    target.llMemberEmpty = Utils.findRequiredViewAsType(source, R.id.ll_member_empty, "field 'llMemberEmpty'", LinearLayout.class);
    target.tvMemberGetcashDes = Utils.findRequiredViewAsType(source, R.id.tv_member_getcash_des, "field 'tvMemberGetcashDes'", TextView.class);
    target.tvMemberGetcashMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_member_getcash_money_type, "field 'tvMemberGetcashMoneyType'", TextView.class);
    target.tvMemberGetcashTotalType = Utils.findRequiredViewAsType(source, R.id.tv_member_getcash_total_type, "field 'tvMemberGetcashTotalType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before doing any other work, so a repeated
    // call reaches the null check and throws.
    MemberGetCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so the activity no longer holds the views after
    // unbinding.
    target.imgSecondKillBack = null;
    target.rlSecondKillTitle = null;
    target.llContent = null;
    target.recycleview = null;
    target.btMemberGetcash = null;
    target.tvMemberGetcashKnown = null;
    target.tvMemberGetcashMoney = null;
    target.tvMemberGetcashTotal = null;
    target.tvMemberGetcashDetail = null;
    target.llMemberEmpty = null;
    target.tvMemberGetcashDes = null;
    target.tvMemberGetcashMoneyType = null;
    target.tvMemberGetcashTotalType = null;

    // The anonymous listeners capture target, so each one is removed before its stored view is
    // dropped.
    imgSecondKillBackView.setOnClickListener(null);
    imgSecondKillBackView = null;
    btMemberGetcashView.setOnClickListener(null);
    btMemberGetcashView = null;
    tvMemberGetcashKnownView.setOnClickListener(null);
    tvMemberGetcashKnownView = null;
    tvMemberGetcashDetailView.setOnClickListener(null);
    tvMemberGetcashDetailView = null;
  }
}
