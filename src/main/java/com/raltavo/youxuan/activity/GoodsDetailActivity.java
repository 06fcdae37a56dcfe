/*
 * Shows one goods item by id: it requests the item's details, a bottom section with a detail
 * gallery and share text, and, on demand, promotion web URLs, and fills the page as each result
 * arrives. Presenter requests report back through Sucess, which dispatches on the result's runtime
 * type to setGoodDetail, setGoodsBottom, setGoodUrl, setCollection or cancelCollection. The
 * collection status check and the upload of scraped details use Retrofit calls made directly.
 * Share, buy and coupon taps need the promotion URL: when it is not yet cached, loadUrl fetches it
 * and setGoodUrl carries on with the action chosen by the isShare flag. Detail images come from a
 * page fetched with Jsoup on a worker thread, then are laid out and loaded with Glide on the UI
 * thread.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.bean.CollectionListBean;
import com.raltavo.youxuan.bean.GoodDetailBottomBean;
import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.bean.GoodsDetailBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.PddGoodsDetailDes;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.AddCollectionPresenter;
import com.raltavo.youxuan.presenter.CancelCollectionBean;
import com.raltavo.youxuan.presenter.CannelCollectionPresenter;
import com.raltavo.youxuan.presenter.GoodDetailGetUrlPresenter;
import com.raltavo.youxuan.presenter.GoodDetailPresenter;
import com.raltavo.youxuan.presenter.GoodDetailbottomPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.GoodSharePopWindow;
import com.raltavo.youxuan.view.ObservableScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements NetWorkListener so the presenters created here hand their results back through Sucess
 * and Fail. Views are bound by ButterKnife. Several fields below hold values formatted by
 * showDetailInfo and setGoodsBottom that Share reads later, so Share shows whatever those calls
 * last stored.
 */
public class GoodsDetailActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.img_goods_detail_back)
    ImageView imgGoodsDetailBack;
    @BindView(R.id.ll_goods_detail_collect)
    LinearLayout llGoodsDetailCollect;
    @BindView(R.id.img_goods_detail_line)
    ImageView imgGoodsDetailLine;
    @BindView(R.id.tv_good_detail_shopname)
    TextView tvGoodDetailShopname;
    @BindView(R.id.tv_good_descript_score)
    TextView tvGoodDescriptScore;
    @BindView(R.id.tv_good_server_score)
    TextView tvGoodServerScore;
    @BindView(R.id.tv_good_logisticsservice)
    TextView tvGoodLogisticsservice;
    @BindView(R.id.img_goods_detail_collect_platform)
    ImageView imgGoodsDetailCollectPlatform;
    @BindView(R.id.slider_goods_detail)
    Banner sliderGoodsDetail;
    @BindView(R.id.ll_good_baby)
    LinearLayout llGoodBaby;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.ll_good_detail_con)
    LinearLayout llGoodDetailCon;
    @BindView(R.id.tv_goods_detail_info)
    TextView tvGoodsDetailInfo;
    @BindView(R.id.tv_goods_money_type)
    TextView tvGoodsMoneyType;
    @BindView(R.id.tv_goods_detail_price)
    TextView tvGoodsDetailPrice;
    @BindView(R.id.tv_good_detail_plus_earn)
    TextView tvGoodDetailPlusEarn;
    @BindView(R.id.tv_good_detail_fans_earn)
    TextView tvGoodDetailFansEarn;
    @BindView(R.id.tv_goods_detail_yuanjia)
    TextView tvGoodsDetailYuanjia;
    @BindView(R.id.ll_good_detail_fans_earn)
    LinearLayout llGoodDetailFansEarn;
    @BindView(R.id.ll_good_detail_plus_earn)
    LinearLayout llGoodDetailPlusEarn;
    @BindView(R.id.tv_goods_detail_quanhoujia)
    TextView tvGoodsDetailQuanhoujia;
    @BindView(R.id.tv_goods_detail_buy_count)
    TextView tvGoodsDetailBuyCount;
    @BindView(R.id.rl_goods_detail_get_coupon)
    LinearLayout rlGoodsDetailGetCoupon;
    @BindView(R.id.tv_goods_detail_coupon_price)
    TextView tvGoodsDetailCouponPrice;
    @BindView(R.id.tv_goods_detail_date)
    TextView tvGoodsDetailDate;
    @BindView(R.id.tv_goods_detail_take)
    TextView tvGoodsDetailTake;
    @BindView(R.id.ll_goods_detail_bottom)
    LinearLayout llGoodsDetailBottom;
    @BindView(R.id.tv_goods_detail_share)
    TextView tvGoodsDetailShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_goods_detail_buy)
    TextView tvGoodsDetailBuy;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_goods_detail_collection)
    TextView tvGoodsDetailCollection;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_good_shop_logo)
    ImageView ivGoodShopLogo;
    @BindView(R.id.iv_shop_type)
    ImageView ivShopType;
    @BindView(R.id.tv_good_detail_own_share)
    TextView tvGoodDetailOwnShare;
    @BindView(R.id.tv_good_detail_own_buy)
    TextView tvGoodDetailOwnBuy;
    @BindView(R.id.ll_good_open_plus)
    LinearLayout llGoodOpenPlus;
    @BindView(R.id.ll_good_hide_top)
    LinearLayout llGoodHideTop;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.ll_goods_detail_baby)
    LinearLayout llGoodsDetailBaby;
    @BindView(R.id.conn)
    RelativeLayout conn;
    @BindView(R.id.scrollow)
    ObservableScrollView scrollow;
    @BindView(R.id.tv_good_detail_recommod)
    TextView tvGoodDetailRecommod;
    private String goods_name;
    /**
     * Share title built in showDetailInfo from the user's nick, or a masked phone number, followed
     * by the goods name. It is empty until the detail loads.
     */
    String result = "";
    private String goods_desc;
    /**
     * Thumbnail URL kept for Share, which loads it as a bitmap for the snapshot and also passes it
     * on as the share image URL.
     */
    private String goods_thumbnail_url;
    /**
     * Set by the tapped button before jumpWeb runs, and read again in setGoodUrl when the URL
     * arrives later. It decides whether that async result opens the share popup or the web page.
     */
    private boolean isShare = true;
    /**
     * First entry of the detail response, set in setGoodDetail. It stays null until then, which is
     * why the long-press copy and Share check it.
     */
    private GoodsDetailBean.EntityBean.GoodsDetailResponseBean.GoodsDetailsBean detailsBean;
    private long m_goods_id;
    /**
     * Retrofit service used by iscollection and updateGoodsDetailDes. initView builds it, and
     * iscollection replaces it with one on a different base URL, so the base that
     * updateGoodsDetailDes uses depends on whether a token was present at start.
     */
    private IRetrofit mApi;
    /**
     * Null means the promotion URL has not been fetched yet, which is the condition jumpWeb tests
     * before calling loadUrl.
     */
    private String we_app_web_view_url;
    private String we_app_web_view_short_url;
    /**
     * Prices formatted by showDetailInfo for the share snapshot. counpyPrice starts empty, so
     * Share hides the coupon block if it runs before the detail loads.
     */
    private String oldPrice;
    private String counpyPrice = "";
    private String nowPrice;
    /**
     * Current share popup. It is kept so the share event can dismiss it and so Share does not open
     * a second one while it is showing.
     */
    private PopupWindow show;
    /**
     * Goods name handed to the share data as its name.
     */
    private String goods_name1;
    /**
     * Share description from the bottom section, set in setGoodsBottom. It is used both for the
     * recommendation text and for the share data.
     */
    private String shareDesc;

    @Override
    protected int getContentId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        CommonUtils.setStatusBarFullTransparent(getWindow());
        // The status bar is made transparent, so the hidden top bar is given 44dp (converted by
        // DensityUtil.dp2px) plus getLiuHaiHeight() to clear it.
        ViewGroup.LayoutParams layoutParams = llGoodHideTop.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(this, 44) + getLiuHaiHeight();
        llGoodHideTop.setLayoutParams(layoutParams);
        // A missing extra gives id 0, and that 0 is still sent with every request below.
        m_goods_id = getIntent().getLongExtra("goods_id", 0);
        Log.i("wewww", m_goods_id + "");
        // Base service; iscollection replaces it when a token exists.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://huigou.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        // Collection status is queried only for a logged-in user; otherwise the collect button
        // keeps its initial unselected look.
        if (!TextUtils.isEmpty(UserUtils.token())) {
            iscollection(m_goods_id);
        }
        // Draws the original price struck through; setFlags sets the paint flags to this value
        // alone.
        tvGoodsDetailYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setTopStaus fills the tab child references that the scroll listener reads.
        setTopStaus();
        setUserType();

    }

    /**
     * Shows only the plus-earn block for plus users and both earn blocks otherwise, through
     * setEarnMoney.
     */
    private void setUserType() {
        if (UserUtils.isPlus()) {
            setEarnMoney(true);
        } else {
            setEarnMoney(false);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setListener() {
        // Long press copies the goods name but does nothing until detailsBean is set. Returning
        // false lets the view's normal long-click handling continue.
        tvGoodsDetailInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (detailsBean != null) {
                    ToolUtils.copy(GoodsDetailActivity.this, detailsBean.getGoods_name());
                }
                return false;
            }
        });
        // Registers for MessageEvent so that Event receives the share, login and bindsucess
        // messages.
        EventBus.getDefault().register(this);
        // Switches the top tab highlight between the goods part and the detail part while scrolling
        scrollow.setScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                int i = llGoodsDetailBaby.getHeight() - getLiuHaiHeight() - 100;
                // Two thresholds apply. Past 100px the compact top bar replaces the floating back
                // button, and past the goods section height minus getLiuHaiHeight() minus 100 the
                // detail tab is highlighted. For example, a 1500px section and a value of 60 give
                // 1340: y = 1400 highlights the detail tab, y = 800 the goods tab, and y = 50
                // hides the top bar.
                if (y >= 100) {
                    if (y >= (llGoodsDetailBaby.getHeight() - getLiuHaiHeight() - 100)) {
                        // Each change is applied only when the current visibility shows the other
                        // state, so repeated scroll events do not reset the same views again.
                        if (llDetail.getVisibility() == View.INVISIBLE) {
                            llBaby.setVisibility(View.INVISIBLE);
                            tvBaby.setTextColor(Color.parseColor("#333333"));
                            llDetail.setVisibility(View.VISIBLE);
                            tvDetail.setTextColor(Color.parseColor("#F26343"));
                        }
                    } else if (llBaby.getVisibility() == View.INVISIBLE) {
                        llBaby.setVisibility(View.VISIBLE);
                        tvBaby.setTextColor(Color.parseColor("#F26343"));
                        llDetail.setVisibility(View.INVISIBLE);
                        tvDetail.setTextColor(Color.parseColor("#333333"));
                    }
                    if (llGoodHideTop.getVisibility() == View.GONE) {
                        llGoodHideTop.setVisibility(View.VISIBLE);
                        imgGoodsDetailBack.setVisibility(View.GONE);
                    }
                } else {
                    // Near the top the bar is hidden again and the floating back button returns.
                    if (llGoodHideTop.getVisibility() == View.VISIBLE) {
                        llGoodHideTop.setVisibility(View.GONE);
                        imgGoodsDetailBack.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The detail and the bottom section are requested independently, so their results can
        // arrive through Sucess in either order.
        getGoodsDetail(m_goods_id);
        loadBottomData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only passes the intent on; the goods id read in initView is not read again here.
        super.onNewIntent(intent);
    }

    /**
     * The request is built from the token and the m_goods_id field, not from the goods_id
     * argument. The result comes back through Sucess to setGoodDetail.
     */
    public void getGoodsDetail(long goods_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id", m_goods_id);
        GoodDetailPresenter presenter = new GoodDetailPresenter(this, iRetrofit);
        presenter.getGoodDetail(map);
    }

    /**
     * Fills the header from one detail entry. Every money and score value arrives as an integer in
     * hundredths and is divided by 100f before formatting. It also stores counpyPrice, oldPrice,
     * nowPrice, goods_name1 and result for Share.
     */
    private void showDetailInfo(GoodsDetailBean.EntityBean.GoodsDetailResponseBean.GoodsDetailsBean detailsBean) {
        goodsDetailsBean = detailsBean;
        if (UserUtils.isPlus()) {
            // Plus users see their plus amount labelled as expected earnings; others see the same
            // amount labelled as what plus would earn.
            tvGoodDetailPlusEarn.setText("预赚\n¥" + ToolUtils.twoWei(detailsBean.getPlusAmount() / 100f));

        } else {
            tvGoodDetailPlusEarn.setText("Plus赚\n¥" + ToolUtils.twoWei(detailsBean.getPlusAmount() / 100f));
        }
        tvGoodDetailFansEarn.setText("预赚\n¥" + ToolUtils.twoWei(detailsBean.getAwardAmount() / 100f));

        int merchant_type = detailsBean.getMerchant_type();
        // Types 3, 4 and 5 show the shop type badge; any other value hides it.
        if (merchant_type == 3) {
            ivShopType.setVisibility(View.VISIBLE);
        } else if (merchant_type == 4) {
            ivShopType.setVisibility(View.VISIBLE);
        } else if (merchant_type == 5) {
            ivShopType.setVisibility(View.VISIBLE);
        } else {
            ivShopType.setVisibility(View.GONE);
        }
        tvGoodDetailShopname.setText("" + detailsBean.getMall_name());
        // %10.1f pads the value to ten characters and trim removes the padding. For example,
        // avg_desc 482 gives 4.82, formatted as "       4.8" and shown as "4.8" followed by the
        // score suffix.
        tvGoodDescriptScore.setText(String.format("%10.1f", detailsBean.getAvg_desc() / 100f).trim() + "分");
        tvGoodServerScore.setText(String.format("%10.1f", detailsBean.getAvg_serv() / 100f).trim() + "分");
        tvGoodLogisticsservice.setText(String.format("%10.1f", detailsBean.getAvg_lgst() / 100f).trim() + "分");
        tvGoodsDetailInfo.setText(detailsBean.getGoods_name());
        // Replaces the plain text set just above with a spanned version from ToolUtils.getSpanner
        // that adds an inline image tag to the name.
        tvGoodsDetailInfo.setText(ToolUtils.getSpanner(detailsBean.getGoods_name(), this, "<img src=\"img_pinduoduo_icon_small\"/>"));
        int coupon_discount = detailsBean.getCoupon_discount();
        float couponYuan = coupon_discount / 100f;
        counpyPrice = ToolUtils.twoWei(couponYuan);
        // A discount that formats to "0.00" counts as no coupon. The coupon box then gets the
        // no-coupon text and a commission note in place of a validity range.
        if (TextUtils.equals(counpyPrice, "0.00")) {
            tvGoodsDetailCouponPrice.setText("暂无优惠券");
            tvGoodsDetailTake.setText("立即\n购买");
            tvGoodsDetailDate.setText("*注：分享或购买后可获得佣金");


        } else {
            // CommonUtils.stampToDate turns the coupon start and end timestamps into the validity
            // range text.
            String date_start = CommonUtils.stampToDate(detailsBean.getCoupon_start_time());
            String date_end = CommonUtils.stampToDate(detailsBean.getCoupon_end_time());
            tvGoodsDetailDate.setText("有效期:   " + date_start + "-" + date_end);
            tvGoodsDetailCouponPrice.setText(counpyPrice + "元优惠券");
        }

        int min_normal_price = detailsBean.getMin_group_price();


        // Price after the coupon: a min group price of 1990 and a discount of 500 give 19.9 and
        // 5.0, so both the displayed price (through ToolUtils.oneoWei) and nowPrice come from
        // 14.9.
        float minPriceYuan = min_normal_price / 100f;
        oldPrice = ToolUtils.twoWei(minPriceYuan);
        tvGoodsDetailYuanjia.setText("原价：¥" + ToolUtils.oneoWei(minPriceYuan) + "元");
        //劵后价
        float nowPriceYuan = minPriceYuan - couponYuan;
        String nick;
        if (!TextUtils.isEmpty(UserUtils.nick())) {
            nick = UserUtils.nick();
        } else {
            // Without a nick the phone number is masked, so a run of 11 digits such as 12345678901
            // becomes 123****8901. Values without 11 consecutive digits are left unchanged.
            String phone = UserUtils.phone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            nick = phone;
        }
        if (detailsBean.getCoupon_discount() != 0) {
            goods_name1 = detailsBean.getGoods_name();
            result = nick + "超值推荐" + " " + detailsBean.getGoods_name();
        } else {
            goods_name1 = detailsBean.getGoods_name();
            result = nick + "超值推荐" + " " + detailsBean.getGoods_name();
        }

        //劵后价
        nowPrice = ToolUtils.twoWei(nowPriceYuan);
        tvGoodsDetailPrice.setText(ToolUtils.oneoWei(nowPriceYuan));
        // The share and buy buttons show the same amount, chosen by membership in the same way as
        // the earn labels.
        if (UserUtils.isPlus()) {
            tvGoodsDetailShare.setText(ToolUtils.twoWei(detailsBean.getPlusAmount() / 100f));
            tvGoodsDetailBuy.setText(ToolUtils.twoWei(detailsBean.getPlusAmount() / 100f));
        } else {
            tvGoodsDetailShare.setText(ToolUtils.twoWei(detailsBean.getAwardAmount() / 100f));
            tvGoodsDetailBuy.setText(ToolUtils.twoWei(detailsBean.getAwardAmount() / 100f));
        }

        // The sales tip is shown as returned, followed by the buyer-count suffix.
        tvGoodsDetailBuyCount.setText(detailsBean.getSales_tip() + "人购买");


    }

    @Override
    public void onStart() {
        //开始滚动
        super.onStart();
        // The banner auto-plays only while the activity is visible; onStop stops it again.
        if (sliderGoodsDetail != null) {
            sliderGoodsDetail.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        //结束滚动
        super.onStop();
        if (sliderGoodsDetail != null) {
            sliderGoodsDetail.stopAutoPlay();
        }
    }

    /**
     * Adds the yuan sign, formats to two decimals and trims the width padding, so 3.5f gives
     * "¥3.50".
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.2f", data).trim();
    }

    @OnClick({R.id.img_goods_detail_back, R.id.ll_buy, R.id.ll_good_open_plus, R.id.ll_goods_detail_collect, R.id.ll_share, R.id.rl_goods_detail_get_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_goods_detail_back:
                finish();
                break;
            // Buy and get-coupon both open the promotion page, while share opens the popup. Each
            // sets isShare before calling jumpWeb because the flag may be read later, when the URL
            // arrives.
            case R.id.ll_buy:
                isShare = false;
                jumpWeb();
                break;
            // Logged-in users go to the plus page in MemberWebViewActivity with type 2; everyone
            // else is sent to the login screen.
            case R.id.ll_good_open_plus:
                if (!TextUtils.isEmpty(UserUtils.token())) {
                    Intent intentweb = new Intent(this, MemberWebViewActivity.class);
                    intentweb.putExtra("type", 2);
                    intentweb.putExtra("url", "http://huigou.example//plus/pullPlus.html?plusCode=");
                    startActivity(intentweb);

                } else {
                    Intent intent = new Intent(this, WeChatLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_goods_detail_collect:
                if (!TextUtils.isEmpty(UserUtils.token())) {


                    // The selected state of the collect layout is the only record of whether the
                    // item is collected. It decides between cancel and add, and setCollection or
                    // cancelCollection update it when the server answers.
                    if (llGoodsDetailCollect.isSelected()) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", UserUtils.token());
                        map.put("skuId", m_goods_id);
                        map.put("platform", "pdd");
                        CannelCollectionPresenter presenter = new CannelCollectionPresenter(this, iRetrofit);
                        presenter.cancelCollection(map);
                    } else {
                        AddCollectionPresenter presenter = new AddCollectionPresenter(this, iRetrofit);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", UserUtils.token());
                        map.put("skuId", m_goods_id);
                        map.put("platform", "pdd");
                        presenter.addCollection(map);
                    }
                } else {
                    Intent intent = new Intent(this, WeChatLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_share:
                isShare = true;
                jumpWeb();
                break;
            case R.id.rl_goods_detail_get_coupon:
                isShare = false;
                jumpWeb();
                break;
        }
    }

    /**
     * Three cases, by login and URL. Logged in with a cached URL acts at once. Logged in without a
     * URL calls loadUrl and lets setGoodUrl finish the action. Logged out opens the login screen.
     */
    private void jumpWeb() {
        //1.已经通过登陆
        if (!TextUtils.isEmpty(UserUtils.token()) && we_app_web_view_url != null) {
            if (isShare) {
                Share();
            } else {
                Intent intent = new Intent(this, WebNormalActivity.class);
                intent.putExtra("url_detail", we_app_web_view_url);
                startActivity(intent);
            }
        } else if (!TextUtils.isEmpty(UserUtils.token()) && we_app_web_view_url == null) {
            loadUrl();
        } else if (TextUtils.isEmpty(UserUtils.token())) {
            Intent intent = new Intent(this, WeChatLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Tab taps scroll either to the top or to the same offset the scroll listener uses as its
     * detail threshold, so the tab highlight matches where the scroll ends.
     */
    @OnClick({R.id.ll_back, R.id.ll_good_baby, R.id.ll_good_detail, 2131297080, 2131296651})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_good_baby:
                scrollow.smoothScrollTo(0, 0);
                break;
            case R.id.ll_good_detail:
                scrollow.smoothScrollTo(0, (llGoodsDetailBaby.getHeight() - getLiuHaiHeight() - 100));
                break;

        }
    }

    /**
     * Requests the bottom section (detail gallery and share description) with the same token and
     * id; Sucess routes the answer to setGoodsBottom.
     */
    public void loadBottomData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id", m_goods_id);
        GoodDetailbottomPresenter presenter = new GoodDetailbottomPresenter(this, iRetrofit);
        presenter.getGoodDetailBottom(map);

    }

    /**
     * Requests promotion URLs for this single id under the goods_id_list key; the answer reaches
     * setGoodUrl.
     */
    public void loadUrl() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id_list", m_goods_id);
        GoodDetailGetUrlPresenter presenter = new GoodDetailGetUrlPresenter(this, iRetrofit);
        presenter.getGoodDetailUrl(map);

    }

    /**
     * Asks for the user's collection filtered by this goods id and platform, and marks the item
     * collected if any returned entry has the same id. It first rebuilds mApi on the https base. A
     * failed call leaves the button unselected.
     */
    public void iscollection(long good_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://huigou.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id", good_id);
        map.put("platform", "pdd");
        Call<CollectionListBean> collectionList = mApi.getCollectionList(map);
        collectionList.enqueue(new Callback<CollectionListBean>() {
            @Override
            public void onResponse(Call<CollectionListBean> call, Response<CollectionListBean> response) {
                // isViewBound keeps the callback from touching views once they are unbound; an
                // unsuccessful response changes nothing.
                if (isViewBound && response.isSuccessful()) {
                    CollectionListBean body = response.body();
                    if (body.getEntity() != null) {
                        List<CollectionListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_search_response = body.getEntity().getGoods_search_response().getGoods_list();
                        // Entries are matched by id; several matches just set the same state
                        // again.
                        for (int i = 0; i < goods_search_response.size(); i++) {
                            long goods_id = goods_search_response.get(i).getGoods_id();
                            if (goods_id == good_id) {
                                imgGoodsDetailCollectPlatform.setImageResource(R.mipmap.yishoucang);
                                tvGoodsDetailCollection.setText("已收藏");
                                llGoodsDetailCollect.setSelected(true);
                                tvGoodsDetailCollection.setTextColor(Color.parseColor("#fff40009"));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionListBean> call, Throwable t) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // The share message closes the popup, while login and bindsucess reload the page.
        // removeAllViews matters because setGoodsBottom appends image views and then reads them
        // back by index from 0, so old children would shift those indexes.
        if (messageEvent.getMessage().equals("share")) {
            if (show != null) {
                show.dismiss();
            }
        } else if (messageEvent.getMessage().equals("login") || messageEvent.getMessage().equals("bindsucess")) {
            llGoodDetailCon.removeAllViews();
            loadData();

        }
    }

    @Override
    protected void onDestroy() {
        // Clears Glide's memory cache when the page is destroyed.
        if (this != null) {
            Glide.get(this).clearMemory();
        }
        super.onDestroy();
    }

    /**
     * Returns the given object unchanged when it is null, already marked real, or lacks a page URL
     * or goods id. Otherwise it fetches the page synchronously with Jsoup, so it has to run off
     * the main thread, as it does in setGoodsBottom. Any exception is swallowed and the latest
     * object built is returned.
     */
    public PddGoodsDetailDes getGoodsDetailByJsoup(PddGoodsDetailDes defaultPddGoodsDetailDes) {
        if (defaultPddGoodsDetailDes == null) {
            return defaultPddGoodsDetailDes;
        }
        if (defaultPddGoodsDetailDes.isRealDesc()) {
            return defaultPddGoodsDetailDes;
        }
        if (TextUtils.isEmpty(defaultPddGoodsDetailDes.getPddUrl())) {
            return defaultPddGoodsDetailDes;
        }
        if (TextUtils.isEmpty(defaultPddGoodsDetailDes.getGoodsId())) {
            return defaultPddGoodsDetailDes;
        }
        PddGoodsDetailDes pddGoodsDetailDes = defaultPddGoodsDetailDes;
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setLenient()
                .create();

        try {
            Document document = Jsoup.connect(defaultPddGoodsDetailDes.getPddUrl()).get();
            Elements elScripts = document.getElementsByTag("script");
            for (Element scipt : elScripts) {
                String elScriptList = scipt.data().toString();
                // Only scripts containing window.rawData are parsed. If several match, each one is
                // uploaded and the last is returned.
                if (elScriptList.contains("window.rawData")) {
                    // Cuts from the first "{" through the brace before the first "};". For
                    // 'window.rawData = {"a":{"b":1}};' this yields '{"a":{"b":1}}', which
                    // JsonParser can read.
                    elScriptList = elScriptList.substring(elScriptList.indexOf("{"), elScriptList.indexOf("};") + 1);
                    JsonParser jsonParser = new JsonParser();
                    JsonElement object = jsonParser.parse(elScriptList);
                    // Takes the first goods key found anywhere in the tree; if there is none, the
                    // default object is returned at once.
                    JsonElement goods = jsonTree(object, "goods");
                    if (goods == null) {
                        return defaultPddGoodsDetailDes;
                    }
                    pddGoodsDetailDes = gson.fromJson(goods, PddGoodsDetailDes.class);
                    // The scraped object lacks the id and the URL, so both are copied from the
                    // default. The real flag makes later calls skip the fetch.
                    pddGoodsDetailDes.setGoodsId(defaultPddGoodsDetailDes.getGoodsId());
                    pddGoodsDetailDes.setRealDesc(true);
                    pddGoodsDetailDes.setPddUrl(defaultPddGoodsDetailDes.getPddUrl());
                    // This call blanks the description, name and share description on this same
                    // object, so the value returned has them empty.
                    updateGoodsDetailDes(pddGoodsDetailDes);
                }
            }
        } catch (Exception e) {
        }
        return pddGoodsDetailDes;
    }

    /**
     * Posts the scraped details as JSON through mApi.updateWeb. Both the response and any failure
     * are ignored.
     */
    private void updateGoodsDetailDes(PddGoodsDetailDes pddGoodsDetailDes) {
        Gson gson = new Gson();
        // The three text fields are set to empty strings before serialising, so they are sent
        // empty.
        pddGoodsDetailDes.setGoodsDesc("");
        pddGoodsDetailDes.setGoodsName("");
        pddGoodsDetailDes.setShareDesc("");
        String json = gson.toJson(pddGoodsDetailDes);
        Log.i("weewwewewe", json);
        Call<Object> goodDetailUrl = mApi.updateWeb(json);
        goodDetailUrl.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    @Override
    public void Sucess(Object data) {

        if ((data instanceof GoodDetailBottomBean)) {
            setGoodsBottom(data);
        }
        if (data instanceof GoodDetailUrlBean) {
            setGoodUrl((GoodDetailUrlBean) data);
        }
        if (data instanceof GoodsDetailBean) {
            setGoodDetail((GoodsDetailBean) data);
        }
        if (data instanceof CollectionBean) {
            setCollection((CollectionBean) data);
        }
        if (data instanceof CancelCollectionBean) {
            cancelCollection((CancelCollectionBean) data);


        }
    }

    /**
     * On success it clears the selected state, restores the uncollected icon, text and grey
     * colour, and shows a brief toast. Otherwise it shows a failure toast. Nothing happens once
     * the views are unbound.
     */
    private void cancelCollection(CancelCollectionBean cancelBean) {
        if (isViewBound) {

            if (cancelBean.isSuccess()) {
                llGoodsDetailCollect.setSelected(false);
                imgGoodsDetailCollectPlatform.setImageResource(R.mipmap.img_good_collection);
                tvGoodsDetailCollection.setText("未收藏");
                tvGoodsDetailCollection.setTextColor(Color.parseColor("#CDCCCC"));
                ToastUtils.showMomentToast(this, this, "已取消");
            } else {
                ToastUtils.showShortToast(this, "取消失败");
            }
        }


    }

    /**
     * Marks the item collected with the same icon, text and colour that iscollection uses. A
     * failed add leaves the button unchanged and shows no message.
     */
    private void setCollection(CollectionBean collectionBean) {
        if (isViewBound) {

            boolean success = collectionBean.isSuccess();
            if (success) {
                llGoodsDetailCollect.setSelected(true);
                imgGoodsDetailCollectPlatform.setImageResource(R.mipmap.yishoucang);
                tvGoodsDetailCollection.setText("已收藏");
                tvGoodsDetailCollection.setTextColor(Color.parseColor("#fff40009"));

            }
        }

    }

    /**
     * Uses only the first entry of goods_details and ignores an empty list. The banner is set up
     * only when gallery URLs exist, but showDetailInfo runs either way.
     */
    private void setGoodDetail(GoodsDetailBean goodsDetail) {
        if (isViewBound) {
            if ((goodsDetail != null && goodsDetail.getEntity() != null && goodsDetail.getEntity().getGoods_detail_response() != null)) {
                if (goodsDetail.getEntity().getGoods_detail_response().getGoods_details().size() != 0) {
                    detailsBean = goodsDetail.getEntity().getGoods_detail_response().getGoods_details().get(0);
                    goods_desc = detailsBean.getGoods_desc();
                    goods_thumbnail_url = detailsBean.getGoods_thumbnail_url();
                    ArrayList<String> data = new ArrayList<>();
                    if (detailsBean.getGoods_gallery_urls() != null) {
                        // Shows at most five gallery images, each with the same processing query
                        // string appended to its URL.
                        for (int i = 0; i < detailsBean.getGoods_gallery_urls().size() && i < 5; i++) {
                            data.add(detailsBean.getGoods_gallery_urls().get(i) + "?imageMogr2/strip%7CimageView2/2/w/1300/q/50");
                        }
                        sliderGoodsDetail.setImages(data);
                        sliderGoodsDetail.setIndicatorGravity(BannerConfig.CENTER);
                        sliderGoodsDetail.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        sliderGoodsDetail.setImageLoader(new PicassoImageloader4Banner());
                        sliderGoodsDetail.start();
                    }
                    showDetailInfo(detailsBean);
                }


            } else if (goodsDetail != null && goodsDetail.getEntity() != null) {
                String error_msg = goodsDetail.getEntity().getError_msg();
                if (TextUtils.isEmpty(error_msg)) {
                } else {
                    ToastUtils.showShortToast(this, error_msg);
                }
                long error_code = goodsDetail.getEntity().getError_code();
                if (error_code == 50001L) {
                    llShare.setClickable(false);
                    llBuy.setClickable(false);
                    rlGoodsDetailGetCoupon.setClickable(false);
                }
            }
        }

    }

    /**
     * An empty promotion URL list does nothing. The long URL goes to the web page and the share
     * link, and the short URL is what gets copied.
     */
    private void setGoodUrl(GoodDetailUrlBean urlBean) {
        // Only the first list entry is used. Storing both URLs lets later taps skip this request
        // in jumpWeb.
        if (isViewBound && !urlBean.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().isEmpty()) {
            we_app_web_view_url = urlBean.getEntity().getGoods_promotion_url_generate_response()
                    .getGoods_promotion_url_list().get(0).getWe_app_web_view_url();
            we_app_web_view_short_url = urlBean.getEntity().getGoods_promotion_url_generate_response()
                    .getGoods_promotion_url_list().get(0).getWe_app_web_view_short_url();
            //调取分享界面
            if (isShare) {
                Share();
            } else {

                // When loginActivity() returns true nothing more happens here; otherwise the web
                // page opens.
                if (loginActivity()) {

                } else {
                    Intent intent = new Intent(GoodsDetailActivity.this, WebNormalActivity.class);
                    intent.putExtra("url_detail", we_app_web_view_url);
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * Builds an off-screen view from item_snapshot holding the coupon, original and current
     * prices. It then waits for the thumbnail bitmap from Glide before capturing that view and
     * opening the popup, so the popup appears only once the image has loaded.
     */
    private void Share() {
        View view1 = View.inflate(this, R.layout.item_snapshot, null);
        FrameLayout frameLayout = view1.findViewById(R.id.fl_snapshot);
        ImageView ivLogo = view1.findViewById(R.id.iv_snat_logo);
        TextView tvQuan = view1.findViewById(R.id.tv_quan);
        TextView tvOldPrice = view1.findViewById(R.id.tv_old_price);
        TextView tvNow = view1.findViewById(R.id.tv_new_price);
        LinearLayout llCounpy = view1.findViewById(R.id.ll_counpy);
        tvQuan.setText("¥" + counpyPrice);
        tvOldPrice.setText("¥" + oldPrice);
        // With no coupon, both the coupon block and the struck original price are hidden, leaving
        // only the current price.
        if (TextUtils.isEmpty(counpyPrice) || counpyPrice.equals("0.00")) {
            llCounpy.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
        }
        TextPaint paint = tvOldPrice.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.linkColor = Color.parseColor("#000000");
        tvNow.setText("" + nowPrice);
        Glide.with(this)
                .asBitmap()
                .load(goods_thumbnail_url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivLogo.setImageBitmap(resource);
                        /**
                         * 截屏成功
                         */
                        Bitmap snapShotScroll = ToolUtils.getsnapShotScroll(frameLayout, GoodsDetailActivity.this, 210, 168);
                        ShareBean shareBean = new ShareBean();
                        shareBean.setNowPrice("" + nowPrice);
                        shareBean.setQuanPrice("" + counpyPrice);
                        shareBean.setImageBitmap(resource);
                        shareBean.setUrl(we_app_web_view_url);
                        shareBean.setBitmap(snapShotScroll);
                        shareBean.setGoodName(goods_name1);
                        shareBean.setTitle(result);
                        shareBean.setDesc(shareDesc);
                        shareBean.setOldPrice(oldPrice);
                        shareBean.setPid(UserUtils.pid());
                        shareBean.setCopyUrl(we_app_web_view_short_url);
                        shareBean.setGoodId(m_goods_id + "");
                        shareBean.setType(4);
                        if (detailsBean != null) {
                            // Share earnings are passed as the raw amount, without the division by
                            // 100 used for the labels.
                            if (UserUtils.isPlus()) {
                                shareBean.setShareEarn(detailsBean.getPlusAmount());

                            } else {
                                shareBean.setShareEarn(detailsBean.getAwardAmount());
                            }
                        }
                        shareBean.setImageUrl(goods_thumbnail_url);
                        // A popup that is already showing is not replaced, so repeated taps while
                        // it is open add nothing.
                        if (show == null || !show.isShowing()) {
                            show = GoodSharePopWindow.show(GoodsDetailActivity.this, conn, shareBean);
                        }

                    }
                });
    }

    /**
     * Converts the bottom entity to PddGoodsDetailDes through a JSON round trip, so fields with
     * matching JSON names carry over. A worker thread then runs the Jsoup fetch, because Android
     * rejects network calls on the main thread, and posts the image layout back with
     * runOnUiThread. The share description is applied right away, before the thread finishes.
     */
    private void setGoodsBottom(Object bottomObj) {
        if (isViewBound) {
            GoodDetailBottomBean body = (GoodDetailBottomBean) bottomObj;
            if (body.getEntity() == null || body.getEntity().getDetailGallery() == null) {

            } else {
                GoodDetailBottomBean.EntityBean entity = body.getEntity();
                Gson gson = new Gson();
                String json = gson.toJson(entity);
                PddGoodsDetailDes pddGoodsDetailDes = gson.fromJson(json, PddGoodsDetailDes.class);
                /**
                 * 2.爬取链接
                 */
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        PddGoodsDetailDes goodsDetailByJsoup = getGoodsDetailByJsoup(pddGoodsDetailDes);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isViewBound) {
                                    // The first pass adds one sized, empty ImageView per gallery
                                    // entry, so the section gets its full height before any image
                                    // loads. DensityUtil.getWindowWisth supplies the width and
                                    // height used.
                                    for (int i = 0; i < goodsDetailByJsoup.getDetailGallery().size(); i++) {

                                        ImageView imageView = new ImageView(GoodsDetailActivity.this);

                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                        int[] windowWisth = DensityUtil.getWindowWisth(goodsDetailByJsoup.getDetailGallery().get(i).getWidth(),
                                                goodsDetailByJsoup.getDetailGallery().get(i).getHeight(), GoodsDetailActivity.this);
                                        layoutParams.width = windowWisth[0];
                                        layoutParams.height = windowWisth[1];
                                        imageView.setLayoutParams(layoutParams);
                                        if (llGoodDetailCon != null) {
                                            llGoodDetailCon.addView(imageView);
                                        }

                                    }
                                    for (int i = 0; i < goodsDetailByJsoup.getDetailGallery().size(); i++) {
                                        if (isViewBound) {

                                            // The second pass relies on child i of llGoodDetailCon
                                            // being the view added for entry i, which holds only
                                            // when the container was empty before the first pass.
                                            ImageView imageView = (ImageView) llGoodDetailCon.getChildAt(i);
                                            // The stored URL gets an "http:" prefix, and
                                            // "quality/70" inside it becomes "quality/30".
                                            String realUrl = ("http:" + goodsDetailByJsoup.getDetailGallery().get(i).getUrl()).replace("quality/70", "quality/30");
                                            RequestOptions options = new RequestOptions();
                                            int[] windowWisth = DensityUtil.getWindowWisth(goodsDetailByJsoup.getDetailGallery().get(i).getWidth(),
                                                    goodsDetailByJsoup.getDetailGallery().get(i).getHeight(), GoodsDetailActivity.this);

                                            // Images are cached on disk but skip the memory cache,
                                            // and are decoded at the computed size.
                                            options.diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(true)
                                                    .override(windowWisth[0], windowWisth[1]);
                                            if (GoodsDetailActivity.this != null) {
                                                Glide.with(GoodsDetailActivity.this)
                                                        .load(realUrl)
                                                        .apply(options)
                                                        .into(imageView);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        super.run();
                    }
                };
                thread.start();
                // Plus and non-plus users get different inline image tags in front of the
                // recommendation text.
                shareDesc = body.getEntity().getShareDesc();
                if (UserUtils.isPlus()) {
                    tvGoodDetailRecommod.setText(ToolUtils.getSpanner(shareDesc, this, "<img src=\"img_good_plus_recommod\"/>"));
                } else {
                    tvGoodDetailRecommod.setText(ToolUtils.getSpanner(shareDesc, this, "<img src=\"img_good_detail_recommod\">"));
                }

            }
        }

    }

    @Override
    public void Fail(Object message) {

    }

    /**
     * References to the tab text and underline, read by setTopStaus from child 0 and child 1 of
     * each tab layout. They must be set before the scroll listener first fires.
     */
    private LinearLayout llBaby;
    private LinearLayout llDetail;
    private TextView tvBaby;
    private TextView tvDetail;

    public void setTopStaus() {
        tvBaby = (TextView) llGoodBaby.getChildAt(0);
        llBaby = (LinearLayout) llGoodBaby.getChildAt(1);
        tvDetail = (TextView) llGoodDetail.getChildAt(0);
        llDetail = (LinearLayout) llGoodDetail.getChildAt(1);

    }

    /**
     * Plus users see only the plus-earn block, while others see both blocks. The plus icon is the
     * same in either case.
     */
    public void setEarnMoney(boolean isPlus) {
        if (isPlus) {
            ivPlus.setImageResource(R.mipmap.img_good_detail_plus);

            llGoodDetailPlusEarn.setVisibility(View.VISIBLE);
            llGoodDetailFansEarn.setVisibility(View.GONE);
        } else {
            ivPlus.setImageResource(R.mipmap.img_good_detail_plus);

            llGoodDetailPlusEarn.setVisibility(View.VISIBLE);
            llGoodDetailFansEarn.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setUserType();
        setIsPlus();
    }

    /**
     * Applies one of two palettes of colours and backgrounds. Plus users get one palette with the
     * open-plus button hidden; others get the second palette with that button shown.
     */
    public void setIsPlus() {
        if (UserUtils.isPlus()) {
            tvGoodDescriptScore.setTextColor(Color.parseColor("#E3B161"));
            tvGoodServerScore.setTextColor(Color.parseColor("#E3B161"));
            tvGoodLogisticsservice.setTextColor(Color.parseColor("#E3B161"));
            ivGoodShopLogo.setImageResource(R.mipmap.img_good_detail_shop_plus_name);
            llShare.setBackgroundResource(R.mipmap.img_good_lessmoney_bg);
            llBuy.setBackgroundResource(R.mipmap.img_good_share_bg);
            tvGoodsDetailShare.setTextColor(Color.parseColor("#9C6616"));
            tvGoodDetailOwnShare.setTextColor(Color.parseColor("#9C6616"));
            tvGoodsDetailBuy.setTextColor(Color.parseColor("#ffffff"));
            tvGoodDetailOwnBuy.setTextColor(Color.parseColor("#ffffff"));
            llGoodOpenPlus.setVisibility(View.GONE);
            rlGoodsDetailGetCoupon.setBackgroundResource(R.mipmap.img_goods_detail_youhuiquan_plus_bg);
            tvGoodsDetailDate.setTextColor(Color.parseColor("#9C6616"));
            tvGoodsDetailCouponPrice.setTextColor(Color.parseColor("#9C6616"));
            tvGoodsDetailTake.setTextColor(Color.parseColor("#9C6616"));
        } else {
            tvGoodDescriptScore.setTextColor(Color.parseColor("#F40009"));
            tvGoodServerScore.setTextColor(Color.parseColor("#F40009"));
            tvGoodLogisticsservice.setTextColor(Color.parseColor("#F40009"));

            ivGoodShopLogo.setImageResource(R.mipmap.img_good_detail_shop_name);
            llShare.setBackgroundResource(R.mipmap.img_gooddetail_fans_share);
            llBuy.setBackgroundResource(R.mipmap.img_gooddetail_fans_buy);
            tvGoodsDetailBuy.setTextColor(Color.parseColor("#FF8505"));
            tvGoodDetailOwnBuy.setTextColor(Color.parseColor("#ffffff"));
            tvGoodsDetailShare.setTextColor(Color.parseColor("#ffffff"));
            tvGoodDetailOwnShare.setTextColor(Color.parseColor("#ffffff"));
            tvGoodsDetailBuy.setTextColor(Color.parseColor("#ffffff"));
            llGoodOpenPlus.setVisibility(View.VISIBLE);
            rlGoodsDetailGetCoupon.setBackgroundResource(R.mipmap.img_goods_detail_youhuiquan_bg);
            tvGoodsDetailDate.setTextColor(Color.parseColor("#ffffff"));
            tvGoodsDetailCouponPrice.setTextColor(Color.parseColor("#ffffff"));
            tvGoodsDetailTake.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Holds the entry most recently passed to showDetailInfo.
     */
    private GoodsDetailBean.EntityBean.GoodsDetailResponseBean.GoodsDetailsBean goodsDetailsBean;

    // Depth-first search for the first value whose key matches (case-insensitive)
    public JsonElement jsonTree(JsonElement e, String key) {
        // Only objects are searched; arrays are never entered. Each entry's key is checked before
        // its value is searched, so an earlier nested match wins: in
        // {"store":{"goods":1},"goods":2} the result is 1. Returns null when nothing matches.
        if (e.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> es = (e.getAsJsonObject()).entrySet();
            for (Map.Entry<String, JsonElement> en : es) {
                if (en.getKey().equalsIgnoreCase(key)) {
                    return en.getValue();
                }
                JsonElement jsonElement = jsonTree(en.getValue(), key);
                if (jsonElement != null) {
                    return jsonElement;
                }
            }
        }
        return null;
    }
}
