/*
 * Binds every annotated view field of MemberBountyListActivity by looking up each id under a root
 * view, using ButterKnife's Utils helpers, which require each view to exist and to have the
 * expected type. The back view and the commit view also get a DebouncingOnClickListener that
 * forwards to the activity's onClick. These two views are kept in fields so that unbind can detach
 * their listeners. unbind nulls every bound field and the target, so it can run only once; a
 * second call throws IllegalStateException.
 */
package com.raltavo.youxuan.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class MemberBountyListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings are already cleared.
   */
  private MemberBountyListActivity target;

  /**
   * Back view, kept so unbind can remove its click listener.
   */
  private View view2131296514;

  /**
   * Commit view, kept so unbind can remove its click listener.
   */
  private View view2131296558;

  @UiThread
  public MemberBountyListActivity_ViewBinding(MemberBountyListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberBountyListActivity_ViewBinding(final MemberBountyListActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_title_bar, "field 'ivTitleBar'", ImageView.class);
    // Looks up the plain View first and casts it separately, because the same View is also stored
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    view2131296514 = view;
    // Repeated clicks are debounced, and both click targets call the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.llMemberBoundChoice = Utils.findRequiredViewAsType(source, R.id.ll_member_bound_choice, "field 'llMemberBoundChoice'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.flMemberBountiyBottom = Utils.findRequiredViewAsType(source, R.id.fl_member_bountiy_bottom, "field 'flMemberBountiyBottom'", FrameLayout.class);
    target.tvMemberBoundType = Utils.findRequiredViewAsType(source, R.id.tv_member_bound_type, "field 'tvMemberBoundType'", TextView.class);
    target.tvMonthList = Utils.findRequiredViewAsType(source, R.id.tv_month_list, "field 'tvMonthList'", TextView.class);
    target.tvMoneyList = Utils.findRequiredViewAsType(source, R.id.tv_money_list, "field 'tvMoneyList'", TextView.class);
    target.tvBoudCount = Utils.findRequiredViewAsType(source, R.id.tv_boud_count, "field 'tvBoudCount'", TextView.class);
    target.tvBoundType = Utils.findRequiredViewAsType(source, R.id.tv_bound_type, "field 'tvBoundType'", TextView.class);
    target.tvBoundMoney = Utils.findRequiredViewAsType(source, R.id.tv_bound_money, "field 'tvBoundMoney'", TextView.class);
    target.tvMemberNick = Utils.findRequiredViewAsType(source, R.id.tv_member_nick, "field 'tvMemberNick'", TextView.class);
    target.ivMemberBoundIvator = Utils.findRequiredViewAsType(source, R.id.iv_member_bound_ivator, "field 'ivMemberBoundIvator'", ImageView.class);
    target.llConn = Utils.findRequiredViewAsType(source, R.id.ll_conn, "field 'llConn'", FrameLayout.class);
    target.tvMemberBottomDes = Utils.findRequiredViewAsType(source, R.id.tv_member_bottom_des, "field 'tvMemberBottomDes'", TextView.class);
    // Same pattern as the back view: the commit view is found, cast, stored for unbind and routed
    // to onClick.
    view = Utils.findRequiredView(source, R.id.iv_member_commit, "field 'ivMemberCommit' and method 'onClick'");
    target.ivMemberCommit = Utils.castView(view, R.id.iv_member_commit, "field 'ivMemberCommit'", ImageView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMemberBoundHide = Utils.findRequiredViewAsType(source, R.id.ll_member_bound_hide, "field 'llMemberBoundHide'", LinearLayout.class);
    target.ivMemberChoiceDate = Utils.findRequiredViewAsType(source, R.id.iv_member_choice_date, "field 'ivMemberChoiceDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBountyListActivity target = this.target;
    // Guards against a second unbind, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to these views after unbinding.
    target.ivTitleBar = null;
    target.ivBack = null;
    target.title = null;
    target.llTitleBar = null;
    target.llMemberBoundChoice = null;
    target.recycleview = null;
    target.flMemberBountiyBottom = null;
    target.tvMemberBoundType = null;
    target.tvMonthList = null;
    target.tvMoneyList = null;
    target.tvBoudCount = null;
    target.tvBoundType = null;
    target.tvBoundMoney = null;
    target.tvMemberNick = null;
    target.ivMemberBoundIvator = null;
    target.llConn = null;
    target.tvMemberBottomDes = null;
    target.ivMemberCommit = null;
    target.llMemberBoundHide = null;
    target.ivMemberChoiceDate = null;

    // Removes both click listeners so the views no longer call back into the activity.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
