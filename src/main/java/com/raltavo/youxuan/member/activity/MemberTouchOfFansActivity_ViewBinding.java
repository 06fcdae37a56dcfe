/*
 * Connects MemberTouchOfFansActivity's view fields to the views in a layout tree and sends three
 * click targets to the activity's onClick, then undoes all of it on unbind. The constructor looks
 * up each id under the source view, casts it to the field's type and assigns it onto the target.
 * For clickable views it also keeps the view itself, so the listener can be removed later. unbind
 * must run once, after the constructor, and clears every field and listener the constructor set.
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

import com.raltavo.youxuan.R;

public class MemberTouchOfFansActivity_ViewBinding implements Unbinder {
  private MemberTouchOfFansActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled; the ll_choice view has no field on the activity, so this is its only reference.
   */
  private View viewImgSecondKillBack;

  private View viewIvMemberCommit;

  private View viewLlChoice;

  @UiThread
  public MemberTouchOfFansActivity_ViewBinding(MemberTouchOfFansActivity target) {
    // With only an activity given, the window's decor view is the search root, so every id must
    // exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTouchOfFansActivity_ViewBinding(final MemberTouchOfFansActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error; the cast is a separate step because the view is needed both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.img_second_kill_back, "field 'imgSecondKillBack' and method 'onClick'");
    target.imgSecondKillBack = Utils.castView(view, R.id.img_second_kill_back, "field 'imgSecondKillBack'", ImageView.class);
    viewImgSecondKillBack = view;
    // DebouncingOnClickListener drops a click that comes right after another, so onClick sees one
    // call per burst of taps; the clicked view is passed on so onClick can tell the three sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSecondKillTitle = Utils.findRequiredViewAsType(source, R.id.rl_second_kill_title, "field 'rlSecondKillTitle'", RelativeLayout.class);
    target.tvMemberTadyAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_tady_add, "field 'tvMemberTadyAdd'", TextView.class);
    target.tvMemberTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_member_total_people, "field 'tvMemberTotalPeople'", TextView.class);
    target.tvMemberTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_total_price, "field 'tvMemberTotalPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvMemberTouchTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_touch_title, "field 'tvMemberTouchTitle'", TextView.class);
    target.llMemberEmpty = Utils.findRequiredViewAsType(source, R.id.ll_member_empty, "field 'llMemberEmpty'", LinearLayout.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.tvMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_member_des, "field 'tvMemberDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_member_commit, "field 'ivMemberCommit' and method 'onClick'");
    target.ivMemberCommit = Utils.castView(view, R.id.iv_member_commit, "field 'ivMemberCommit'", ImageView.class);
    viewIvMemberCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSuspnsonFansChoice = Utils.findRequiredViewAsType(source, R.id.ll_suspnson_fans_choice, "field 'llSuspnsonFansChoice'", LinearLayout.class);
    target.llMemberFans = Utils.findRequiredViewAsType(source, R.id.ll_member_fans, "field 'llMemberFans'", LinearLayout.class);
    target.tvMemberChoice = Utils.findRequiredViewAsType(source, R.id.tv_member_choice, "field 'tvMemberChoice'", TextView.class);
    target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
    // This view is looked up only for its click, so nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.ll_choice, "method 'onClick'");
    viewLlChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTouchOfFansActivity target = this.target;
    // target is read and cleared before any other step, so a second unbind call fails here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSecondKillBack = null;
    target.rlSecondKillTitle = null;
    target.tvMemberTadyAdd = null;
    target.tvMemberTotalPeople = null;
    target.tvMemberTotalPrice = null;
    target.llContent = null;
    target.recycleview = null;
    target.tvMemberTouchTitle = null;
    target.llMemberEmpty = null;
    target.tvMemberTitle = null;
    target.tvMemberDes = null;
    target.ivMemberCommit = null;
    target.llSuspnsonFansChoice = null;
    target.llMemberFans = null;
    target.tvMemberChoice = null;
    target.tvMemberMoney = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    viewImgSecondKillBack.setOnClickListener(null);
    viewImgSecondKillBack = null;
    viewIvMemberCommit.setOnClickListener(null);
    viewIvMemberCommit = null;
    viewLlChoice.setOnClickListener(null);
    viewLlChoice = null;
  }
}
