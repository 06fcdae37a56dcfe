/*
 * Connects a BaseGoodActivity's view fields to the views in its layout, and wires ten clickable
 * views to the activity's onViewClicked or onClick handlers. The constructor looks up each view by
 * resource id under a root view, casts it to the field's declared type and stores it on the
 * target. Each clickable view is also kept in its own field so that unbind can detach its listener
 * later. unbind is meant to run once after binding: it clears the target's fields, removes each
 * stored click listener and drops every reference. A second call throws IllegalStateException.
 */
package com.raltavo.youxuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.view.ObservableScrollView;
import com.youth.banner.Banner;

public class BaseGoodActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind sets it to null, and that null is how a later
   * call knows the bindings were already cleared.
   */
  private BaseGoodActivity target;

  /**
   * Each of these ten fields holds the view found for one id that has a click listener. They are
   * kept only so that unbind can remove those listeners again.
   */
  private View view2131296483;

  private View view2131296658;

  private View view2131297080;

  private View view2131296864;

  private View view2131296649;

  private View view2131296650;

  private View view2131296616;

  private View view2131296655;

  private View view2131296740;

  private View view2131296619;

  /**
   * Binds against the activity window's decor view, so every id below must exist somewhere in the
   * window's view hierarchy. That means the content view has to be set before this runs.
   */
  @UiThread
  public BaseGoodActivity_ViewBinding(BaseGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each required lookup throws if the id is missing or the view is
   * not of the expected class. A layout change that drops or retypes one of these ids therefore
   * fails here, at bind time.
   */
  @UiThread
  public BaseGoodActivity_ViewBinding(final BaseGoodActivity target, View source) {
    this.target = target;

    // Temporary variable, reused for every view that needs both a field and a click listener.
    View view;
    // Lookup and cast are split so the untyped view can also receive a listener. The description
    // string appears only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.img_goods_detail_back, "field 'imgGoodsDetailBack' and method 'onViewClicked'");
    target.imgGoodsDetailBack = Utils.castView(view, R.id.img_goods_detail_back, "field 'imgGoodsDetailBack'", ImageView.class);
    // Stored so that unbind can clear this listener and drop the view.
    view2131296483 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Six views share onViewClicked: back, collect, get coupon, open plus, share and buy. The
        // handler has to tell them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views used only for display are looked up and cast in a single call, and get no listener.
    target.tvGoodsDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_info, "field 'tvGoodsDetailInfo'", TextView.class);
    target.tvGoodsMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_goods_money_type, "field 'tvGoodsMoneyType'", TextView.class);
    target.tvGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_price, "field 'tvGoodsDetailPrice'", TextView.class);
    target.tvGoodsDetailQuanhoujia = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_quanhoujia, "field 'tvGoodsDetailQuanhoujia'", TextView.class);
    target.tvGoodsDetailYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_yuanjia, "field 'tvGoodsDetailYuanjia'", TextView.class);
    target.tvGoodsDetailBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_buy_count, "field 'tvGoodsDetailBuyCount'", TextView.class);
    target.tvGoodsDetailTake = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_take, "field 'tvGoodsDetailTake'", TextView.class);
    target.tvGoodsDetailCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_coupon_price, "field 'tvGoodsDetailCouponPrice'", TextView.class);
    target.tvGoodsDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_date, "field 'tvGoodsDetailDate'", TextView.class);
    target.imgGoodsDetailCollectPlatform = Utils.findRequiredViewAsType(source, R.id.img_goods_detail_collect_platform, "field 'imgGoodsDetailCollectPlatform'", ImageView.class);
    // Collect row: bound as a LinearLayout and routed to onViewClicked like the back image.
    view = Utils.findRequiredView(source, R.id.ll_goods_detail_collect, "field 'llGoodsDetailCollect' and method 'onViewClicked'");
    target.llGoodsDetailCollect = Utils.castView(view, R.id.ll_goods_detail_collect, "field 'llGoodsDetailCollect'", LinearLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsDetailShare = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_share, "field 'tvGoodsDetailShare'", TextView.class);
    target.tvGoodsDetailBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_buy, "field 'tvGoodsDetailBuy'", TextView.class);
    target.sliderGoodsDetail = Utils.findRequiredViewAsType(source, R.id.slider_goods_detail, "field 'sliderGoodsDetail'", Banner.class);
    target.imgGoodsDetailLine = Utils.findRequiredViewAsType(source, R.id.img_goods_detail_line, "field 'imgGoodsDetailLine'", ImageView.class);
    target.tvGoodsDetailCollection = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_collection, "field 'tvGoodsDetailCollection'", TextView.class);
    target.llGoodsDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_bottom, "field 'llGoodsDetailBottom'", LinearLayout.class);
    // This view, the baby row, the detail row and ll_back are routed to onClick instead of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_good_detail_recommod, "field 'tvGoodDetailRecommod' and method 'onClick'");
    target.tvGoodDetailRecommod = Utils.castView(view, R.id.tv_good_detail_recommod, "field 'tvGoodDetailRecommod'", TextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // conn must be a RelativeLayout in the layout, or castView throws.
    target.conn = Utils.findRequiredViewAsType(source, R.id.conn, "field 'conn'", RelativeLayout.class);
    target.tvGoodDetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_shopname, "field 'tvGoodDetailShopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_detail_get_coupon, "field 'rlGoodsDetailGetCoupon' and method 'onViewClicked'");
    // castView checks against LinearLayout, so the element with this id must be a LinearLayout or
    // a subclass in the layout.
    target.rlGoodsDetailGetCoupon = Utils.castView(view, R.id.rl_goods_detail_get_coupon, "field 'rlGoodsDetailGetCoupon'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodDescriptScore = Utils.findRequiredViewAsType(source, R.id.tv_good_descript_score, "field 'tvGoodDescriptScore'", TextView.class);
    target.tvGoodServerScore = Utils.findRequiredViewAsType(source, R.id.tv_good_server_score, "field 'tvGoodServerScore'", TextView.class);
    target.tvGoodLogisticsservice = Utils.findRequiredViewAsType(source, R.id.tv_good_logisticsservice, "field 'tvGoodLogisticsservice'", TextView.class);
    // The element must be an ObservableScrollView from the app's view package, not a plain
    // ScrollView, or the cast check fails.
    target.scrollow = Utils.findRequiredViewAsType(source, R.id.scrollow, "field 'scrollow'", ObservableScrollView.class);
    target.llGoodHideTop = Utils.findRequiredViewAsType(source, R.id.ll_good_hide_top, "field 'llGoodHideTop'", LinearLayout.class);
    target.llGoodsDetailBaby = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_baby, "field 'llGoodsDetailBaby'", LinearLayout.class);
    // Baby row: a clickable LinearLayout whose clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.ll_good_baby, "field 'llGoodBaby' and method 'onClick'");
    target.llGoodBaby = Utils.castView(view, R.id.ll_good_baby, "field 'llGoodBaby'", LinearLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Detail row: also clickable and also handled by onClick, separately from llGoodsDetailBaby,
    // which is bound just above without a listener.
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "field 'llGoodDetail' and method 'onClick'");
    target.llGoodDetail = Utils.castView(view, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The earnings text views and their container rows are bound in pairs, so the activity can
    // change the text and the row separately.
    target.tvGoodDetailPlusEarn = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_plus_earn, "field 'tvGoodDetailPlusEarn'", TextView.class);
    target.llGoodDetailPlusEarn = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_plus_earn, "field 'llGoodDetailPlusEarn'", LinearLayout.class);
    target.tvGoodDetailFansEarn = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_fans_earn, "field 'tvGoodDetailFansEarn'", TextView.class);
    target.llGoodDetailFansEarn = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_fans_earn, "field 'llGoodDetailFansEarn'", LinearLayout.class);
    // ll_back is a second back control, separate from img_goods_detail_back; it goes to onClick
    // rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_open_plus, "field 'llGoodOpenPlus' and method 'onViewClicked'");
    target.llGoodOpenPlus = Utils.castView(view, R.id.ll_good_open_plus, "field 'llGoodOpenPlus'", LinearLayout.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_shop_logo, "field 'ivGoodShopLogo'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvGoodDetailOwnShare = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_own_share, "field 'tvGoodDetailOwnShare'", TextView.class);
    target.tvGoodDetailOwnBuy = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_own_buy, "field 'tvGoodDetailOwnBuy'", TextView.class);
    // Share and buy rows both go to onViewClicked, while the two text views just above are
    // display-only.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding. If any earlier required lookup throws, the target is left with only some
    // of its fields set.
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.iv_shop_type, "field 'ivShopType'", ImageView.class);
  }

  /**
   * Releases everything the constructor set up. The target is read into a local and checked first,
   * so a second call fails with IllegalStateException rather than a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the object already counts as unbound even while the
    // rest of the method runs.
    this.target = null;

    // Nulling the target's fields releases the view references the activity holds. Code that uses
    // these fields after unbind will see null.
    target.imgGoodsDetailBack = null;
    target.tvGoodsDetailInfo = null;
    target.tvGoodsMoneyType = null;
    target.tvGoodsDetailPrice = null;
    target.tvGoodsDetailQuanhoujia = null;
    target.tvGoodsDetailYuanjia = null;
    target.tvGoodsDetailBuyCount = null;
    target.tvGoodsDetailTake = null;
    target.tvGoodsDetailCouponPrice = null;
    target.tvGoodsDetailDate = null;
    target.imgGoodsDetailCollectPlatform = null;
    target.llGoodsDetailCollect = null;
    target.tvGoodsDetailShare = null;
    target.tvGoodsDetailBuy = null;
    target.sliderGoodsDetail = null;
    target.imgGoodsDetailLine = null;
    target.tvGoodsDetailCollection = null;
    target.llGoodsDetailBottom = null;
    target.tvGoodDetailRecommod = null;
    target.conn = null;
    target.tvGoodDetailShopname = null;
    target.rlGoodsDetailGetCoupon = null;
    target.tvGoodDescriptScore = null;
    target.tvGoodServerScore = null;
    target.tvGoodLogisticsservice = null;
    target.scrollow = null;
    target.llGoodHideTop = null;
    target.llGoodsDetailBaby = null;
    target.llGoodBaby = null;
    target.llGoodDetail = null;
    target.tvGoodDetailPlusEarn = null;
    target.llGoodDetailPlusEarn = null;
    target.tvGoodDetailFansEarn = null;
    target.llGoodDetailFansEarn = null;
    target.llBack = null;
    target.llGoodOpenPlus = null;
    target.ivGoodShopLogo = null;
    target.ivPlus = null;
    target.tvGoodDetailOwnShare = null;
    target.tvGoodDetailOwnBuy = null;
    target.llShare = null;
    target.llBuy = null;
    target.ivShopType = null;

    // Each stored view drops its listener, which captures target, and then the stored reference is
    // cleared. This runs only for the ten clickable views.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
