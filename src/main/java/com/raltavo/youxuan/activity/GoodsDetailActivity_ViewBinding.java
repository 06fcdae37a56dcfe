/*
 * Connects the goods detail screen's views to the fields of GoodsDetailActivity and routes its
 * clicks to the activity. The constructor looks up each id under a root view and casts it to the
 * field's type. For eleven clickable views it also attaches a debounced listener that forwards the
 * click to the activity's onViewClicked or onClick. unbind undoes both steps: it nulls the
 * activity's fields, then removes the listeners. The clickable views are kept in their own fields
 * so unbind can still reach them after the activity's fields are cleared.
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

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value is how a second unbind call is
   * detected and rejected.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove that
   * listener; plain views need no such field.
   */
  private View imgGoodsDetailBackView;

  private View llGoodsDetailCollectView;

  private View tvGoodDetailRecommodView;

  private View llGoodDetailConView;

  private View rlGoodsDetailGetCouponView;

  private View llGoodBabyView;

  private View llGoodDetailView;

  private View llBackView;

  private View llGoodOpenPlusView;

  private View llShareView;

  private View llBuyView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content can
    // be found; the layout must already be set on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // Stored first so unbind can later find the activity and clear its fields.
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the message names both the field
    // and the handler method, which shows which binding failed.
    view = Utils.findRequiredView(source, R.id.img_goods_detail_back, "field 'imgGoodsDetailBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout element type must match
    // the field type.
    target.imgGoodsDetailBack = Utils.castView(view, R.id.img_goods_detail_back, "field 'imgGoodsDetailBack'", ImageView.class);
    imgGoodsDetailBackView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view, so one activity method can serve several views.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined lookup-and-cast call; a missing id or wrong
    // type still throws.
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
    // Five views forward to onViewClicked in this constructor's order (back, collect, get coupon,
    // open plus, share and buy make six in all), while the others forward to onClick.
    view = Utils.findRequiredView(source, R.id.ll_goods_detail_collect, "field 'llGoodsDetailCollect' and method 'onViewClicked'");
    target.llGoodsDetailCollect = Utils.castView(view, R.id.ll_goods_detail_collect, "field 'llGoodsDetailCollect'", LinearLayout.class);
    llGoodsDetailCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsDetailShare = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_share, "field 'tvGoodsDetailShare'", TextView.class);
    target.tvGoodsDetailBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_buy, "field 'tvGoodsDetailBuy'", TextView.class);
    // Carousel of type Banner from the com.youth.banner library, so the layout must use that class
    // for this id.
    target.sliderGoodsDetail = Utils.findRequiredViewAsType(source, R.id.slider_goods_detail, "field 'sliderGoodsDetail'", Banner.class);
    target.imgGoodsDetailLine = Utils.findRequiredViewAsType(source, R.id.img_goods_detail_line, "field 'imgGoodsDetailLine'", ImageView.class);
    target.tvGoodsDetailCollection = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_collection, "field 'tvGoodsDetailCollection'", TextView.class);
    target.llGoodsDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_bottom, "field 'llGoodsDetailBottom'", LinearLayout.class);
    // This one forwards to onClick, not onViewClicked, so changing its behaviour means editing
    // onClick in the activity.
    view = Utils.findRequiredView(source, R.id.tv_good_detail_recommod, "field 'tvGoodDetailRecommod' and method 'onClick'");
    target.tvGoodDetailRecommod = Utils.castView(view, R.id.tv_good_detail_recommod, "field 'tvGoodDetailRecommod'", TextView.class);
    tvGoodDetailRecommodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_detail_con, "field 'llGoodDetailCon' and method 'onClick'");
    target.llGoodDetailCon = Utils.castView(view, R.id.ll_good_detail_con, "field 'llGoodDetailCon'", LinearLayout.class);
    llGoodDetailConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.conn = Utils.findRequiredViewAsType(source, R.id.conn, "field 'conn'", RelativeLayout.class);
    target.tvGoodDetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_shopname, "field 'tvGoodDetailShopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_detail_get_coupon, "field 'rlGoodsDetailGetCoupon' and method 'onViewClicked'");
    // Although the id starts with rl, the field is cast to LinearLayout, so the layout element for
    // this id must be a LinearLayout or binding throws.
    target.rlGoodsDetailGetCoupon = Utils.castView(view, R.id.rl_goods_detail_get_coupon, "field 'rlGoodsDetailGetCoupon'", LinearLayout.class);
    rlGoodsDetailGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodDescriptScore = Utils.findRequiredViewAsType(source, R.id.tv_good_descript_score, "field 'tvGoodDescriptScore'", TextView.class);
    target.tvGoodServerScore = Utils.findRequiredViewAsType(source, R.id.tv_good_server_score, "field 'tvGoodServerScore'", TextView.class);
    target.tvGoodLogisticsservice = Utils.findRequiredViewAsType(source, R.id.tv_good_logisticsservice, "field 'tvGoodLogisticsservice'", TextView.class);
    // Must be the app's ObservableScrollView in the layout, not a plain ScrollView, or the cast
    // throws.
    target.scrollow = Utils.findRequiredViewAsType(source, R.id.scrollow, "field 'scrollow'", ObservableScrollView.class);
    target.llGoodHideTop = Utils.findRequiredViewAsType(source, R.id.ll_good_hide_top, "field 'llGoodHideTop'", LinearLayout.class);
    target.llGoodsDetailBaby = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_baby, "field 'llGoodsDetailBaby'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_good_baby, "field 'llGoodBaby' and method 'onClick'");
    target.llGoodBaby = Utils.castView(view, R.id.ll_good_baby, "field 'llGoodBaby'", LinearLayout.class);
    llGoodBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "field 'llGoodDetail' and method 'onClick'");
    target.llGoodDetail = Utils.castView(view, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    llGoodDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodDetailPlusEarn = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_plus_earn, "field 'tvGoodDetailPlusEarn'", TextView.class);
    target.llGoodDetailPlusEarn = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_plus_earn, "field 'llGoodDetailPlusEarn'", LinearLayout.class);
    target.tvGoodDetailFansEarn = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_fans_earn, "field 'tvGoodDetailFansEarn'", TextView.class);
    target.llGoodDetailFansEarn = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_fans_earn, "field 'llGoodDetailFansEarn'", LinearLayout.class);
    // Back row forwards to onClick, unlike the back image at the top, which forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_open_plus, "field 'llGoodOpenPlus' and method 'onViewClicked'");
    target.llGoodOpenPlus = Utils.castView(view, R.id.ll_good_open_plus, "field 'llGoodOpenPlus'", LinearLayout.class);
    llGoodOpenPlusView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; if any earlier lookup throws, this and every later field stay unset.
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.iv_shop_type, "field 'ivShopType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails fast instead of running
    // again.
    this.target = null;

    // Dropping the activity's references to its views lets them be reclaimed; activity code that
    // reads these fields after unbind gets null.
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
    target.llGoodDetailCon = null;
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

    // Each listener captured target, so removing it breaks the link from the view back to the
    // activity; the view field is then nulled as well.
    imgGoodsDetailBackView.setOnClickListener(null);
    imgGoodsDetailBackView = null;
    llGoodsDetailCollectView.setOnClickListener(null);
    llGoodsDetailCollectView = null;
    tvGoodDetailRecommodView.setOnClickListener(null);
    tvGoodDetailRecommodView = null;
    llGoodDetailConView.setOnClickListener(null);
    llGoodDetailConView = null;
    rlGoodsDetailGetCouponView.setOnClickListener(null);
    rlGoodsDetailGetCouponView = null;
    llGoodBabyView.setOnClickListener(null);
    llGoodBabyView = null;
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llGoodOpenPlusView.setOnClickListener(null);
    llGoodOpenPlusView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
  }
}
