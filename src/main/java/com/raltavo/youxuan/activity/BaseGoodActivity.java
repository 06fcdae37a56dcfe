/*
 * Runs a base product-detail screen whose subclasses supply the layout, load and render the
 * product, and handle coupon and share actions. This class wires the shared views, the
 * scroll-driven tab header, the collect toggle and the styling for each membership type. initView
 * reads the product id from the intent, builds a Retrofit client and, when a token is stored,
 * checks whether the product is already collected; loadData then hands off to the subclass loader.
 * Presenters created here report to Sucess and Fail, which dispatch by result type. The isShare
 * flag, set by the share or buy clicks, decides whether a fetched promotion link is shared or
 * opened in WebNormalActivity.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.bean.CollectionListBean;
import com.raltavo.youxuan.bean.GoodDetailBottomBean;
import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.bean.GoodsDetailBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.AddCollectionPresenter;
import com.raltavo.youxuan.presenter.CancelCollectionBean;
import com.raltavo.youxuan.presenter.CannelCollectionPresenter;
import com.raltavo.youxuan.presenter.GoodDetailGetUrlPresenter;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailBean;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.ObservableScrollView;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements NetWorkListener so the collection and link presenters, built with this activity as
 * listener, deliver their results to Sucess and Fail.
 */
public abstract class BaseGoodActivity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.ll_share)
    protected LinearLayout llShare;
    @BindView(R.id.iv_shop_type)
    protected ImageView ivShopType;
    @BindView(R.id.tv_goods_detail_date)
    protected TextView tvGoodsDetailDate;
    @BindView(R.id.tv_goods_detail_info)
    protected TextView tvGoodsDetailInfo;
    @BindView(R.id.tv_goods_detail_coupon_price)
    protected TextView tvGoodsDetailCouponPrice;
    @BindView(R.id.tv_goods_detail_price)
    protected TextView tvGoodsDetailPrice;
    @BindView(R.id.slider_goods_detail)
    protected Banner sliderGoodsDetail;
    @BindView(R.id.ll_buy)
    protected LinearLayout llBuy;
    @BindView(R.id.tv_goods_detail_share)
    protected TextView tvGoodsDetailShare;
    @BindView(R.id.tv_goods_detail_buy)
    protected TextView tvGoodsDetailBuy;
    @BindView(R.id.tv_good_detail_recommod)
    protected TextView tvGoodDetailRecommod;
    @BindView(R.id.rl_goods_detail_get_coupon)
    protected LinearLayout rlGoodsDetailGetCoupon;
    @BindView(R.id.tv_goods_detail_take)
    protected TextView tvGoodsDetailTake;
    @BindView(R.id.tv_good_descript_score)
    protected TextView tvGoodDescriptScore;
    @BindView(R.id.tv_good_server_score)
    protected TextView tvGoodServerScore;
    @BindView(R.id.tv_good_logisticsservice)
    protected TextView tvGoodLogisticsservice;
    @BindView(R.id.tv_good_detail_shopname)
    protected TextView tvGoodDetailShopname;
    @BindView(R.id.tv_goods_detail_yuanjia)
    protected TextView tvGoodsDetailYuanjia;
    @BindView(R.id.tv_goods_detail_buy_count)
    protected TextView tvGoodsDetailBuyCount;
    @BindView(R.id.tv_good_detail_plus_earn)
    protected TextView tvGoodDetailPlusEarn;
    @BindView(R.id.tv_good_detail_fans_earn)
    protected TextView tvGoodDetailFansEarn;
    @BindView(R.id.ll_goods_detail_collect)
    LinearLayout llGoodsDetailCollect;
    @BindView(R.id.img_goods_detail_collect_platform)
    ImageView imgGoodsDetailCollectPlatform;
    @BindView(R.id.img_goods_detail_line)
    ImageView imgGoodsDetailLine;
    @BindView(R.id.conn)
    RelativeLayout conn;
    @BindView(R.id.ll_good_detail_plus_earn)
    LinearLayout llGoodDetailPlusEarn;
    /**
     * These four views are not bound by annotation; setTopStaus fills them from the children of
     * llGoodBaby and llGoodDetail, so they stay null until initView has run it.
     */
    private LinearLayout llBaby;
    private TextView tvBaby;
    private LinearLayout llDetail;
    private TextView tvDetail;
    @BindView(R.id.scrollow)
    ObservableScrollView scrollow;
    @BindView(R.id.img_goods_detail_back)
    ImageView imgGoodsDetailBack;
    @BindView(R.id.ll_good_hide_top)
    LinearLayout llGoodHideTop;
    @BindView(R.id.ll_goods_detail_baby)
    LinearLayout llGoodsDetailBaby;
    @BindView(R.id.ll_good_detail_fans_earn)
    LinearLayout llGoodDetailFansEarn;
    @BindView(R.id.tv_good_detail_own_buy)
    TextView tvGoodDetailOwnBuy;
    @BindView(R.id.tv_good_detail_own_share)
    TextView tvGoodDetailOwnShare;
    @BindView(R.id.ll_good_baby)
    LinearLayout llGoodBaby;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.ll_goods_detail_bottom)
    LinearLayout llGoodsDetailBottom;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.ll_good_open_plus)
    LinearLayout llGoodOpenPlus;
    @BindView(R.id.iv_good_shop_logo)
    ImageView ivGoodShopLogo;
    @BindView(R.id.tv_goods_detail_collection)
    TextView tvGoodsDetailCollection;
    @BindView(R.id.tv_goods_money_type)
    TextView tvGoodsMoneyType;
    /**
     * Never assigned in this class; Event clears it only when a subclass has set it, and skips it
     * while it is null.
     */
    protected LinearLayout llGoodDetailCon;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_goods_detail_quanhoujia)
    TextView tvGoodsDetailQuanhoujia;

    protected String result = "";
    //是否是分享
    protected boolean isShare = true;
    protected String goods_thumbnail_url;
    /**
     * Event dismisses this popup when a "share" message arrives, and does nothing while it is
     * still null.
     */
    protected PopupWindow show;
    protected String goods_name, goods_desc, goods_name1;
    /**
     * Both are filled by setGoodUrl from the first entry of the promotion URL list; while the long
     * URL is null, jumpWeb requests it through loadUrl instead of opening it.
     */
    protected String we_app_web_view_short_url, we_app_web_view_url;
    /**
     * Replaced with a fresh client each time iscollection runs.
     */
    private IRetrofit mApi;
    /**
     * Falls back to 0 when the intent carries no goods_id extra; the collect, link and
     * collection-check requests all send this value.
     */
    protected long m_goods_id;
    protected GoodsDetailBean.EntityBean.GoodsDetailResponseBean.GoodsDetailsBean detailsBean;
    protected String oldPrice, nowPrice;
    protected String shareDesc = "";
    protected String counpyPrice = "";

    public BaseGoodActivity() {
    }

    @Override
    protected int getContentId() {
        // Delegates to the abstract getLayoutId so each subclass chooses its own layout while
        // sharing the bindings declared here.
        return getLayoutId();
    }

    @Override
    protected void initView() {
        // The status bar is made transparent, so the hidden top header is sized to 44dp plus the
        // notch height to keep its content below the status bar; for example, 44dp at density 3
        // gives 132px, and with an 80px notch the header is 212px tall.
        CommonUtils.setStatusBarFullTransparent(getWindow());
        ViewGroup.LayoutParams layoutParams = llGoodHideTop.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(this, 44.0F) + getLiuHaiHeight();
        llGoodHideTop.setLayoutParams(layoutParams);
        m_goods_id = getIntent().getLongExtra("goods_id", 0);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        // Collection state is checked only for a logged-in user; otherwise the collect button
        // keeps its unselected look.
        if (!TextUtils.isEmpty(UserUtils.token())) {
            iscollection(m_goods_id);
        }
        // Draws the original price struck through so it reads as the pre-discount price.
        tvGoodsDetailYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Subclass setup runs first; setTopStaus must run before the first scroll event, because
        // the scroll listener reads the tab views it assigns.
        getInitView();
        setTopStaus();
        setUserType();
    }

    /**
     * Nothing changes without a token, or when the user type is neither "plus" nor "fans"; the
     * earnings rows then keep their layout state.
     */
    private void setUserType() {
        if (!TextUtils.isEmpty(UserUtils.token())) {
            if (UserUtils.userType().equals("plus")) {
                setEarnMoney(true);
            } else if (UserUtils.userType().equals("fans")) {
                setEarnMoney(false);
            }
        }
    }

    @Override
    protected void setListener() {
        // Registering here lets Event receive login, binding and share messages.
        EventBus.getDefault().register(this);
        scrollow.setScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                int i = llGoodsDetailBaby.getHeight() - getLiuHaiHeight() - 100;
                // Below 100px of scroll the floating back button shows and the header hides; from
                // 100px on, the header shows and the highlighted tab depends on a second
                // threshold. For example, with the baby section 1200px tall and a 60px notch,
                // scrolling to y=1040 or more highlights the detail tab, and anything from 100 to
                // 1039 highlights the baby tab.
                if (y >= 100) {
                    if (y>=llGoodsDetailBaby.getHeight()-getLiuHaiHeight()-100) {
                        // Each branch acts only when the current state differs, so a stream of
                        // scroll events does not reapply the same visibility and colours.
                        if (llDetail.getVisibility()==View.INVISIBLE) {
                            llBaby.setVisibility(View.INVISIBLE);
                            tvBaby.setTextColor(Color.parseColor("#333333"));
                            llDetail.setVisibility(View.VISIBLE);
                            tvDetail.setTextColor(Color.parseColor("#F26343"));

                        }
                    } else {
                        if (llBaby.getVisibility()==View.INVISIBLE) {
                            llBaby.setVisibility(View.VISIBLE);
                            tvBaby.setTextColor(Color.parseColor("#F26343"));
                            llDetail.setVisibility(View.INVISIBLE);
                            tvDetail.setTextColor(Color.parseColor("#333333"));
                        }
                    }

                    // The header and the floating back button are always toggled together, so
                    // exactly one of them is visible.
                    if (llGoodHideTop.getVisibility()==View.GONE) {
                        llGoodHideTop.setVisibility(View.VISIBLE);
                        imgGoodsDetailBack.setVisibility(View.GONE);
                    }

                } else {
                    if (llGoodHideTop.getVisibility()==View.VISIBLE) {
                        llGoodHideTop.setVisibility(View.GONE);
                        imgGoodsDetailBack.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // getGoodsDetail does not use its argument; the subclass loader takes no parameters.
        getGoodsDetail(m_goods_id);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /***
     * 获取商品详情
     *
     * @param goods_id
     */
    public void getGoodsDetail(long goods_id) {
        // All loading is left to the subclass implementation.
        loadGoodDetail();
    }

    /***
     * 加载商品详情
     */
    public abstract void loadGoodDetail();

    /***
     * 加载商品图片详情信息
     */

    public abstract void goodDetailPicture(GoodDetailBottomBean bean);

    /***
     * 加载商品详情
     */
    public abstract void setTaoBaoGoodDetail(Object o);

    /***
     * 得到优惠券
     */
    public abstract void getCoupon();

    /***
     * 加载模块后不同的初始化示例
     */
    public abstract void getInitView();


    /***
     * 分享
     */
    public abstract void share();

    /**
     * 获取布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    /***
     * 商品轮播开始
     */
    @Override
    protected void onStart() {
        // The banner autoplays only while the screen is visible: it starts here and stops in
        // onStop, and a null banner is skipped.
        super.onStart();
        if (sliderGoodsDetail != null) {
            sliderGoodsDetail.startAutoPlay();
        }
    }

    /***
     * 商品轮播停止
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (sliderGoodsDetail != null) {
            sliderGoodsDetail.stopAutoPlay();
        }
    }

    /***
     * 保留两位小数
     */
    public String twoWei(float data) {
        // The width of 10 pads the number with leading spaces, which trim removes; for example,
        // 9.9f becomes "      9.90" and then "¥9.90". String.format uses the default locale, so
        // some locales print a comma as the decimal separator.
        String format = String.format("%10.2f", data);

        return "¥" + format.trim();
    }


    @OnClick({R.id.img_goods_detail_back, R.id.ll_share, R.id.ll_buy, R.id.ll_good_open_plus,
            R.id.rl_goods_detail_get_coupon, R.id.ll_goods_detail_collect})
    public void onViewClicked(View view) {
        // Share sets isShare to true before calling share(), while buy and get-coupon set it to
        // false before getCoupon(), so a promotion link that arrives later is opened instead of
        // shared.
        switch (view.getId()) {
            case R.id.img_goods_detail_back:
                finish();
                break;
            case R.id.ll_share:  //分享
                isShare = true;
                share();
                break;
            case R.id.ll_buy:  //购买
                isShare = false;
                getCoupon();
                break;
            case R.id.ll_good_open_plus:  //开通plus会员

                // A logged-in user is sent to the member web page with type 2; anyone else is sent
                // to WeChat login first.
                if (!TextUtils.isEmpty(UserUtils.token())){
                    Intent intentweb =new Intent(this, MemberWebViewActivity.class);
                    intentweb.putExtra("type",2);
                    intentweb.putExtra("url", "http://api.shop.example//plus/pullPlus.html?plusCode=");
                    startActivity(intentweb);
                }else {
                    Intent intent =new Intent(this, WeChatLoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_goods_detail_get_coupon:   //跳转到购买页（领券）
                isShare = false;
                getCoupon();
                break;
            case R.id.ll_goods_detail_collect:
                // The button's selected state decides between adding and cancelling. iscollection,
                // setCollection and cancelCollection keep that state in step with the server, and
                // their replies come back through Sucess. Both requests send the same token, skuId
                // and "taobao" platform.
                if (!TextUtils.isEmpty(UserUtils.token())) {
                    if (!llGoodsDetailCollect.isSelected()) {
                        AddCollectionPresenter presenter = new AddCollectionPresenter(this, iRetrofit);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", UserUtils.token());
                        map.put("skuId", m_goods_id);
                        map.put("platform", "taobao");
                        presenter.addCollection(map);
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", UserUtils.token());
                        map.put("skuId", m_goods_id);
                        map.put("platform", "taobao");
                        CannelCollectionPresenter presenter = new CannelCollectionPresenter(this, iRetrofit);
                        presenter.cancelCollection(map);

                    }

                } else {
                    Intent intent = new Intent(this, WeChatLoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    protected void jumpWeb() {
        // There are three outcomes: with a token and a known link, it either shares or opens the
        // link according to isShare; with a token but no link, it requests one through loadUrl;
        // without a token, it opens WeChat login.
        if (!TextUtils.isEmpty(UserUtils.token()) && we_app_web_view_url != null) {
            if (isShare) {
                share();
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

    @OnClick({R.id.ll_good_baby, R.id.ll_good_detail, R.id.ll_back,R.id.tv_goods_detail_yuanjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_good_baby:
                // The detail tab scrolls to the same offset the scroll listener uses as its
                // threshold, so arriving there highlights the detail tab.
                scrollow.smoothScrollTo(0, 0);
                break;
            case R.id.ll_good_detail:
                scrollow.smoothScrollTo(0, llGoodsDetailBaby.getHeight() - getLiuHaiHeight() - 100);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /***
     * 加载得到链接
     */
    public void loadUrl() {
        // Sends the token and the product id; Sucess as written here does not route a
        // GoodDetailUrlBean to setGoodUrl.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id_list", m_goods_id);
        GoodDetailGetUrlPresenter presenter = new GoodDetailGetUrlPresenter(this, iRetrofit);
        presenter.getGoodDetailUrl(map);
    }

    /***
     * 处理得到的链接
     *
     * @param o
     */
    protected void setGoodUrl(GoodDetailUrlBean o) {
        // Only the first promotion URL entry is used; an empty list, or a view that is no longer
        // bound, leaves both URLs unchanged and opens nothing.
        if (isViewBound && !o.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().isEmpty()) {
            we_app_web_view_url = o.getEntity().getGoods_promotion_url_generate_response()
                    .getGoods_promotion_url_list().get(0).getWe_app_web_view_url();
            we_app_web_view_short_url = o.getEntity().getGoods_promotion_url_generate_response()
                    .getGoods_promotion_url_list().get(0).getWe_app_web_view_short_url();
            // When the request came from the share button, it shares and stops; it never opens the
            // web view as well.
            if (isShare) {
                share();
                return;
            }
            // The web view opens only when loginActivity() returns false.
            if (!loginActivity()) {
                Intent intent = new Intent(this, WebNormalActivity.class);
                intent.putExtra("url_detail", we_app_web_view_url);
                startActivity(intent);
            }

        }

    }

    /***
     * 查询商品是否已收藏
     *
     * @param good_id
     */
    public void iscollection(final long good_id) {
        // Builds a separate client against the same base URL and replaces mApi before sending the
        // collection query.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id", good_id);
        map.put("platform", "taobao");
        Call<CollectionListBean> collectionList = mApi.getCollectionList(map);
        collectionList.enqueue(new retrofit2.Callback<CollectionListBean>() {
            @Override
            public void onResponse(Call<CollectionListBean> call, Response<CollectionListBean> response) {
                // The callback can arrive after the views are unbound, so it touches them only
                // while isViewBound is true.
                if (isViewBound) {
                    if (response.isSuccessful()) {
                        CollectionListBean body = response.body();
                        if (body.getEntity() != null) {
                            List<CollectionListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_search_response = body.getEntity().getGoods_search_response().getGoods_list();
                            // Marks the product as collected when any returned goods id matches;
                            // when none match, the button is left in its current state.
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
            }

            // A failed query is ignored, so the button keeps its unselected look.
            @Override
            public void onFailure(Call<CollectionListBean> call, Throwable t) {

            }
        });

    }

    /**
     * Runs on the main thread because both branches change views or start loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // A "share" message closes the share popup. A "login" or "bindsucess" message clears the
        // subclass container and reloads, so content that depends on the account is rebuilt.
        if (messageEvent.getMessage().equals("share")) {
            if (show != null) {
                show.dismiss();
            }
        } else if (messageEvent.getMessage().equals("login") || messageEvent.getMessage().equals("bindsucess")) {
            if (llGoodDetailCon != null) {
                llGoodDetailCon.removeAllViews();
            }
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        if (this != null) {
            // Clears Glide's in-memory image cache before the activity is destroyed.
            Glide.get(this).clearMemory();

        }
        super.onDestroy();
    }

    @Override
    public void Sucess(Object o) {
        // Dispatches by the runtime type of the result; any other type reaching here is ignored,
        // and the checks are independent ifs rather than else-ifs.
        if (o instanceof TaoBaoGoodDetailBean) {
            setTaoBaoGoodDetail(o);
        }
        if (o instanceof CollectionBean) {
            setCollection((CollectionBean) o);
        }
        if (o instanceof CancelCollectionBean) {
            cancelCollection((CancelCollectionBean) o);
        }
    }

    private void cancelCollection(CancelCollectionBean o) {
        // On success it reverses everything setCollection applies and shows a short "cancelled"
        // toast; on failure the selected state stays and a failure toast is shown.
        if (isViewBound) {
            CancelCollectionBean collectionBean = o;
            boolean success = collectionBean.isSuccess();
            if (success) {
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

    private void setCollection(CollectionBean o) {
        // On success it selects the button and switches to the collected icon, label and colour; a
        // failed add changes nothing and shows no message.
        if (isViewBound) {
            CollectionBean collectionBean = o;
            boolean success = collectionBean.isSuccess();
            if (success) {
                llGoodsDetailCollect.setSelected(true);
                imgGoodsDetailCollectPlatform.setImageResource(R.mipmap.yishoucang);
                tvGoodsDetailCollection.setText("已收藏");
                tvGoodsDetailCollection.setTextColor(Color.parseColor("#fff40009"));
            }

        }
    }

    @Override
    public void Fail(Object message) {
        // Shows the message as text, turned into a string with String.valueOf, only while the
        // views are still bound.
        if (isViewBound) {
            com.raltavo.youxuan.utils.ToastUtils.showToast(this, String.valueOf(message));
        }
    }

    public void setTopStaus() {
        // Relies on the child order in the layout: index 0 must be a TextView and index 1 a
        // LinearLayout, or the casts throw ClassCastException.
        tvBaby = (TextView) llGoodBaby.getChildAt(0);
        llBaby = (LinearLayout) llGoodBaby.getChildAt(1);
        tvDetail = (TextView) llGoodDetail.getChildAt(0);
        llDetail = (LinearLayout) llGoodDetail.getChildAt(1);
    }

    public void setEarnMoney(boolean isPlus) {
        // Both branches show the plus earnings row and set the same icon; only the fans row
        // differs, hidden for plus users and shown for fans.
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
        // Reapplied on every resume, so returning from login or the membership page updates the
        // earnings rows and the colour scheme.
        super.onResume();
        setUserType();
        setIsPlus();
    }

    public void setIsPlus() {
        // Unlike setUserType, this does not check for a token. Any type other than "plus" gets the
        // default colours and backgrounds and shows the open-membership button, while plus users
        // get gold tones and the button is hidden.
        if (UserUtils.userType().equals("plus")) {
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
}
