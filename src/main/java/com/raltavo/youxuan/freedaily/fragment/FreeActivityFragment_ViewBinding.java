/*
 * Connects FreeActivityFragment's view fields and its onClick handler to a view tree. The
 * constructor looks up each id in source, checks the view's type and assigns it to the matching
 * field on target. Three layouts also get debouncing click listeners that pass the tapped view to
 * target.onClick. unbind sets every field to null and removes those listeners, and calling it a
 * second time throws.
 */
package com.raltavo.youxuan.freedaily.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.view.MarqueeImageView;
import com.youth.banner.Banner;

public class FreeActivityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here is how a second unbind call is detected.
   */
  private FreeActivityFragment target;

  /**
   * This field and the next two each keep one clickable view, so that unbind can detach its
   * listener.
   */
  private View view2131296646;

  private View view2131296659;

  private View view2131296675;

  @UiThread
  public FreeActivityFragment_ViewBinding(final FreeActivityFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_freedaily_top, "field 'banner'", Banner.class);
    target.tvFreedailyBanner = Utils.findRequiredViewAsType(source, R.id.tv_freedaily_banner, "field 'tvFreedailyBanner'", MarqueeImageView.class);
    target.llMemberMarquee = Utils.findRequiredViewAsType(source, R.id.ll_member_marquee, "field 'llMemberMarquee'", LinearLayout.class);
    target.ivFreedailyCount = Utils.findRequiredViewAsType(source, R.id.iv_freedaily_count, "field 'ivFreedailyCount'", TextView.class);
    target.ivFreedailyOwncount = Utils.findRequiredViewAsType(source, R.id.iv_freedaily_owncount, "field 'ivFreedailyOwncount'", TextView.class);
    // The same view becomes both the field and the click source, so the description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.ll_freedaily_more, "field 'llFreedailyMore' and method 'onClick'");
    target.llFreedailyMore = Utils.castView(view, R.id.ll_freedaily_more, "field 'llFreedailyMore'", LinearLayout.class);
    view2131296646 = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on the previous one, so one
    // tap starts one activity. Every listener passes the view on to the shared onClick, which
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleviewNews = Utils.findRequiredViewAsType(source, R.id.recycleview_news, "field 'recycleviewNews'", RecyclerView.class);
    target.recycleviewMemeber = Utils.findRequiredViewAsType(source, R.id.recycleview_memeber, "field 'recycleviewMemeber'", RecyclerView.class);
    target.recycleviewPlus = Utils.findRequiredViewAsType(source, R.id.recycleview_plus, "field 'recycleviewPlus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_have_coupon, "field 'llHaveCoupon' and method 'onClick'");
    target.llHaveCoupon = Utils.castView(view, R.id.ll_have_coupon, "field 'llHaveCoupon'", LinearLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAlignTop = Utils.findRequiredViewAsType(source, R.id.tv_align_top, "field 'tvAlignTop'", TextView.class);
    target.tvLookdetail = Utils.findRequiredViewAsType(source, R.id.tv_lookdetail, "field 'tvLookdetail'", TextView.class);
    target.ivUpordown = Utils.findRequiredViewAsType(source, R.id.iv_upordown, "field 'ivUpordown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_detail, "field 'llLookDetail' and method 'onClick'");
    target.llLookDetail = Utils.castView(view, R.id.ll_look_detail, "field 'llLookDetail'", LinearLayout.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llFreeNews = Utils.findRequiredViewAsType(source, R.id.ll_free_news, "field 'llFreeNews'", LinearLayout.class);
    target.llFreeMember = Utils.findRequiredViewAsType(source, R.id.ll_free_member, "field 'llFreeMember'", LinearLayout.class);
    target.llFreePlus = Utils.findRequiredViewAsType(source, R.id.ll_free_plus, "field 'llFreePlus'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeActivityFragment target = this.target;
    // Calling unbind a second time fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which marks the bindings as released.
    this.target = null;

    // From here on the fragment's view fields are null, and Sucess and Fail check isBoundView
    // before touching them.
    target.banner = null;
    target.tvFreedailyBanner = null;
    target.llMemberMarquee = null;
    target.ivFreedailyCount = null;
    target.ivFreedailyOwncount = null;
    target.llFreedailyMore = null;
    target.recycleviewNews = null;
    target.recycleviewMemeber = null;
    target.recycleviewPlus = null;
    target.llHaveCoupon = null;
    target.tvAlignTop = null;
    target.tvLookdetail = null;
    target.ivUpordown = null;
    target.llLookDetail = null;
    target.llRule = null;
    target.nestedScrollView = null;
    target.llFreeNews = null;
    target.llFreeMember = null;
    target.llFreePlus = null;
    target.smartRefresh = null;

    // Removing the listeners drops each view's reference to the fragment that the anonymous
    // listener held.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
