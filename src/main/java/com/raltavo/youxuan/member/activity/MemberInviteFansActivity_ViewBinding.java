/*
 * Connects the views of MemberInviteFansActivity to its fields and sends clicks on six of them to
 * its onClick(View). The constructor looks up each id under a root view, checks its type and
 * stores it on the activity. For clickable ids, it also attaches a debounced listener and keeps
 * the view here. unbind reverses this: it nulls every field on the activity and detaches the six
 * listeners, and it may be called only once.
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

public class MemberInviteFansActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings have already been cleared.
   */
  private MemberInviteFansActivity target;

  /**
   * The six views that have click listeners are kept so unbind can detach them. The other bound
   * views are only assigned to fields.
   */
  private View ivBackView;
  private View llMemberIntiteGiftmemberView;
  private View llMemberMoneyView;
  private View llChoiceView;
  private View tvTopRightView;
  private View btInvateFansView;

  /**
   * Searches from the window's decor view, so the ids may be anywhere in the activity's view tree.
   */
  @UiThread
  public MemberInviteFansActivity_ViewBinding(MemberInviteFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInviteFansActivity_ViewBinding(final MemberInviteFansActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not an ImageView, so a layout change that drops or retypes
    // this view fails here at bind time.
    target.ivTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_title_bar, "field 'ivTitleBar'", ImageView.class);
    // The same view is both stored in a field and given a listener, which is why it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // Passes the clicked view to target.onClick, whose switch on the view id picks the action.
    // Rapid repeat clicks are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvMemberIntiteGiftmember = Utils.findRequiredViewAsType(source, R.id.tv_member_intite_giftmember, "field 'tvMemberIntiteGiftmember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_intite_giftmember, "field 'llMemberIntiteGiftmember' and method 'onClick'");
    target.llMemberIntiteGiftmember = Utils.castView(view, R.id.ll_member_intite_giftmember, "field 'llMemberIntiteGiftmember'", LinearLayout.class);
    llMemberIntiteGiftmemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_money, "field 'llMemberMoney' and method 'onClick'");
    target.llMemberMoney = Utils.castView(view, R.id.ll_member_money, "field 'llMemberMoney'", LinearLayout.class);
    llMemberMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.llSuspnson = Utils.findRequiredViewAsType(source, R.id.ll_suspnson, "field 'llSuspnson'", LinearLayout.class);
    target.llMemberMarquee = Utils.findRequiredViewAsType(source, R.id.ll_member_marquee, "field 'llMemberMarquee'", LinearLayout.class);
    // This field uses the app's own MarqueeImageView type, so the layout must use that class for
    // this id.
    target.tvMemberSuspensionBanner = Utils.findRequiredViewAsType(source, R.id.tv_member_suspension_banner, "field 'tvMemberSuspensionBanner'", MarqueeImageView.class);
    target.tvMemberTadyAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_tady_add, "field 'tvMemberTadyAdd'", TextView.class);
    target.tvMemberMonthAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_month_add, "field 'tvMemberMonthAdd'", TextView.class);
    target.tvMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tvMemberTotal'", TextView.class);
    target.tvMemberTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_total_price, "field 'tvMemberTotalPrice'", TextView.class);
    // Only the container is bound here. The activity takes its first child as the sort icon itself
    // in initView.
    target.llSuspnsonFansChoice = Utils.findRequiredViewAsType(source, R.id.ll_suspnson_fans_choice, "field 'llSuspnsonFansChoice'", LinearLayout.class);
    target.ivMemberSuspensionLogo = Utils.findRequiredViewAsType(source, R.id.iv_member_suspension_logo, "field 'ivMemberSuspensionLogo'", ImageView.class);
    // The ids given click listeners here must match the ids listed in the activity's @OnClick
    // annotation for the switch to handle them.
    view = Utils.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onClick'");
    target.llChoice = Utils.castView(view, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    llChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view. Together with the five above, it makes up the six views that unbind
    // must detach.
    view = Utils.findRequiredView(source, R.id.bt_invate_fans, "field 'btInvateFans' and method 'onClick'");
    target.btInvateFans = Utils.castView(view, R.id.bt_invate_fans, "field 'btInvateFans'", Button.class);
    btInvateFansView = view;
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
    // Moves target into a local and clears the field first, so a second call throws "Bindings
    // already cleared." instead of running again.
    MemberInviteFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all the bound fields, so the activity stops referring to its views after unbinding.
    target.ivTitleBar = null;
    target.ivBack = null;
    target.title = null;
    target.llTitleBar = null;
    target.tvMemberIntiteGiftmember = null;
    target.llMemberIntiteGiftmember = null;
    target.tvMemberMoney = null;
    target.llMemberMoney = null;
    target.recycleview = null;
    target.llSuspnson = null;
    target.llMemberMarquee = null;
    target.tvMemberSuspensionBanner = null;
    target.tvMemberTadyAdd = null;
    target.tvMemberMonthAdd = null;
    target.tvMemberTotal = null;
    target.tvMemberTotalPrice = null;
    target.llSuspnsonFansChoice = null;
    target.ivMemberSuspensionLogo = null;
    target.llChoice = null;
    target.tvTopRight = null;
    target.btInvateFans = null;

    // Each listener captures target, so it is removed from its view before the stored view
    // reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMemberIntiteGiftmemberView.setOnClickListener(null);
    llMemberIntiteGiftmemberView = null;
    llMemberMoneyView.setOnClickListener(null);
    llMemberMoneyView = null;
    llChoiceView.setOnClickListener(null);
    llChoiceView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    btInvateFansView.setOnClickListener(null);
    btInvateFansView = null;
  }
}
