/*
 * Binds a HomeFragment's view fields to views found by resource id under a given root view, and
 * hooks click listeners that forward to the fragment's onViewClicked. The constructor fills each
 * field through ButterKnife's required lookups, which throw when an id is absent or the view has a
 * different type. It also keeps its own reference to each clickable view. unbind later uses those
 * references to detach the listeners, after clearing every field it set on the fragment. A binding
 * can be unbound only once; a second unbind call throws.
 */
package com.raltavo.youxuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, which is also how a repeated
   * unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Each viewNNN field holds one clickable view so unbind can remove its listener. Fields on the
   * target cannot serve for this, because three of these views have no field on the fragment.
   */
  private View view2131296665;

  private View view2131296668;

  private View view2131297110;

  private View view2131296669;

  private View view2131296903;

  private View view2131296664;

  private View view2131296666;

  private View view2131296667;

  /**
   * Must run on the UI thread. Lookups stop at the first missing or mistyped id, leaving the
   * fields before it already assigned and the rest unset.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: each is found untyped first, so the same instance can be
    // cast into a fragment field where one exists and also stored for listener removal.
    View view;
    target.tvHomeSuperFire = Utils.findRequiredViewAsType(source, R.id.tv_home_super_fire, "field 'tvHomeSuperFire'", TextView.class);
    target.homeTitlebar = Utils.findRequiredViewAsType(source, R.id.home_titlebar, "field 'homeTitlebar'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.layout_home_refresh = Utils.findRequiredViewAsType(source, R.id.layout_home_refresh, "field 'layout_home_refresh'", SmartRefreshLayout.class);
    target.slider_home = Utils.findRequiredViewAsType(source, R.id.slider_home, "field 'slider_home'", Banner.class);
    target.rl_home_search = Utils.findRequiredViewAsType(source, R.id.rl_home_search, "field 'rl_home_search'", RelativeLayout.class);
    target.tv_home_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_home_type_1, "field 'tv_home_type_1'", TextView.class);
    target.tv_home_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_home_type_2, "field 'tv_home_type_2'", TextView.class);
    target.tv_home_type_3 = Utils.findRequiredViewAsType(source, R.id.tv_home_type_3, "field 'tv_home_type_3'", TextView.class);
    target.tv_home_type_4 = Utils.findRequiredViewAsType(source, R.id.tv_home_type_4, "field 'tv_home_type_4'", TextView.class);
    target.tv_home_type_5 = Utils.findRequiredViewAsType(source, R.id.tv_home_type_5, "field 'tv_home_type_5'", TextView.class);
    target.img_home_type_1 = Utils.findRequiredViewAsType(source, R.id.img_home_type_1, "field 'img_home_type_1'", ImageView.class);
    target.img_home_type_2 = Utils.findRequiredViewAsType(source, R.id.img_home_type_2, "field 'img_home_type_2'", ImageView.class);
    target.img_home_type_3 = Utils.findRequiredViewAsType(source, R.id.img_home_type_3, "field 'img_home_type_3'", ImageView.class);
    target.img_home_type_4 = Utils.findRequiredViewAsType(source, R.id.img_home_type_4, "field 'img_home_type_4'", ImageView.class);
    target.img_home_type_5 = Utils.findRequiredViewAsType(source, R.id.img_home_type_5, "field 'img_home_type_5'", ImageView.class);
    target.recycler_home_fire_boom = Utils.findRequiredViewAsType(source, R.id.recycler_home_fire_boom, "field 'recycler_home_fire_boom'", RecyclerView.class);
    target.homeBarAndTitle = Utils.findRequiredViewAsType(source, R.id.home_bar_and_title, "field 'homeBarAndTitle'", RelativeLayout.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.llTablayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout, "field 'llTablayout'", LinearLayout.class);
    target.llHomeHead = Utils.findRequiredViewAsType(source, R.id.ll_home_head, "field 'llHomeHead'", LinearLayout.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", CoordinatorLayout.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.ll_home_opt_type2, "field 'llHomeOptType2' and method 'onViewClicked'");
    target.llHomeOptType2 = Utils.castView(view, R.id.ll_home_opt_type2, "field 'llHomeOptType2'", LinearLayout.class);
    view2131296665 = view;
    // DebouncingOnClickListener suppresses repeat clicks fired in quick succession. All eight
    // listeners call the same onViewClicked, which must tell the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_opt_type5, "field 'llHomeOptType5' and method 'onViewClicked'");
    target.llHomeOptType5 = Utils.castView(view, R.id.ll_home_opt_type5, "field 'llHomeOptType5'", LinearLayout.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_boom_more, "field 'tvHomeBoomMore' and method 'onViewClicked'");
    target.tvHomeBoomMore = Utils.castView(view, R.id.tv_home_boom_more, "field 'tvHomeBoomMore'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeTheme = Utils.findRequiredViewAsType(source, R.id.ll_home_theme, "field 'llHomeTheme'", LinearLayout.class);
    target.homeColl = Utils.findRequiredViewAsType(source, R.id.home_coll, "field 'homeColl'", CollapsingToolbarLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // This view is bound only for its click and has no fragment field. The stored reference is the
    // only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.ll_home_receivepoint, "method 'onViewClicked'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_linear, "method 'onViewClicked'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_opt_type1, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_opt_type3, "method 'onViewClicked'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_opt_type4, "method 'onViewClicked'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references into the view tree, so the views can be
    // collected once the view is destroyed while the fragment object lives on.
    target.tvHomeSuperFire = null;
    target.homeTitlebar = null;
    target.tablayout = null;
    target.layout_home_refresh = null;
    target.slider_home = null;
    target.rl_home_search = null;
    target.tv_home_type_1 = null;
    target.tv_home_type_2 = null;
    target.tv_home_type_3 = null;
    target.tv_home_type_4 = null;
    target.tv_home_type_5 = null;
    target.img_home_type_1 = null;
    target.img_home_type_2 = null;
    target.img_home_type_3 = null;
    target.img_home_type_4 = null;
    target.img_home_type_5 = null;
    target.recycler_home_fire_boom = null;
    target.homeBarAndTitle = null;
    target.llTopBar = null;
    target.llTablayout = null;
    target.llHomeHead = null;
    target.llToolbar = null;
    target.appbar = null;
    target.llContent = null;
    target.llHomeOptType2 = null;
    target.llHomeOptType5 = null;
    target.tvHomeBoomMore = null;
    target.llHomeTheme = null;
    target.homeColl = null;
    target.pager = null;

    // Each listener captures target, so leaving it attached would keep the fragment reachable from
    // its views.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
