/*
 * Shows a Taobao goods detail screen on top of BaseGoodActivity, asking presenters for the item
 * detail, a list of related goods and share or coupon data, and taking the replies through
 * setTaoBaoGoodDetail and Sucess. setTaoBaoGoodDetail fills the image banner and passes the entity
 * to showDetailInfo. showDetailInfo writes prices, scores and earnings into the inherited views
 * and, on its first run, either loads detail_url in the WebView or fetches a JSON description and
 * adds one ImageView per described picture. Sharing and coupon buying start with the same share
 * request. Sucess then opens an authorization popup or a share screen, or asks for a coupon link
 * that taobao() opens through AlibcTrade.
 */
package com.raltavo.youxuan.taobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseGoodActivity;
import com.raltavo.youxuan.bean.GoodDetailBottomBean;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.presenter.TaoBaoCouponUrlPresenter;
import com.raltavo.youxuan.presenter.TaoBaoGoodPresenter;
import com.raltavo.youxuan.presenter.TaoBaoShrarePresenter;
import com.raltavo.youxuan.presenter.TaoLikePresenter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoHomeAdapter;
import com.raltavo.youxuan.taobao.bean.TaoBaoCouponLinkBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailPicBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoShareBean;
import com.raltavo.youxuan.taobao.bean.TaoPictureBean;
import com.raltavo.youxuan.taobao.view.TaoBaoAuthorizationPopWindow;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaoBaoGoodDetailActivity extends BaseGoodActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_good_detail_con)
    LinearLayout llGoodDetailCon;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Adapter for the related-goods list. It is created in getInitView, fed in setHomeJinXuan and
     * refreshed in onResume, and it is null before getInitView runs.
     */
    private TaoBaoHomeAdapter optAdapter;
    /**
     * Set from the entity on each detail reply and loaded into the WebView only on the first
     * reply.
     */
    private String detail_url;
    /**
     * Makes sure the description area (WebView or picture views) is filled once. setBottomPic adds
     * views to the container, so running it again would add a second set of images.
     */
    private boolean isFrist = true;
    /**
     * Last entity shown. It is null until the first detail reply, so until then the long-press
     * copy does nothing.
     */
    private TaoBaoGoodDetailBean.EntityBean entityBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tao_bao_good_detail;
    }

    @Override
    public void share() {
        // The share request is sent only when loginActivity() returns false. Its reply comes back
        // to Sucess as a TaoBaoShareBean.
        if (!loginActivity()) {
            TaoBaoShrarePresenter goodsDetailpresenter = new TaoBaoShrarePresenter(this);
            Map<String, Object> params = new HashMap<>();
            params.put("itemId", m_goods_id);
            goodsDetailpresenter.getData(params);
        }
    }

    @Override
    public void goodDetailPicture(GoodDetailBottomBean entity) {
    }

    /**
     * 获取商品详情
     */
    @Override
    public void loadGoodDetail() {
        // The request carries the user token and the inherited m_goods_id, and this activity is
        // handed to the presenter as its view.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.token());
        params.put("itemId", m_goods_id);
        TaoBaoGoodPresenter goodsDetailPtresenter = new TaoBaoGoodPresenter(this);
        goodsDetailPtresenter.getData(params);
    }

    @Override
    public void getInitView() {
        // JavaScript, wide viewport and overview mode let the detail page loaded in showDetailInfo
        // render scaled to the screen width.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(layoutManager);
        optAdapter = new TaoBaoHomeAdapter(this);
        recycleview.setAdapter(optAdapter);
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // instead of scrolling by itself.
        recycleview.setNestedScrollingEnabled(false);
        // Related goods are requested as soon as the views are set up, independent of the detail
        // request. The reply reaches Sucess as a GoodsDataListBean.
        getJingxuan(m_goods_id + "");
    }

    @Override
    public void setTaoBaoGoodDetail(Object o) {
        if (isViewBound) {
            // A null reply passes the cast and is stopped by the null check below. Any object of
            // another type would make the cast throw.
            TaoBaoGoodDetailBean goodsDetailBean = (TaoBaoGoodDetailBean) o;
            //详情数据
            if (goodsDetailBean != null && goodsDetailBean.getEntity() != null) {
                TaoBaoGoodDetailBean.EntityBean detailsBeen = goodsDetailBean.getEntity();
                if (detailsBeen != null) {
                    detailsBean = detailsBeen;
                    goods_desc = detailsBean.getGoods_desc();
                    goods_thumbnail_url = detailsBean.getGoods_image_url();
                    ArrayList<String> images = new ArrayList<>();
                    if (detailsBean.getGoods_gallery_urls() != null) {
                        // The gallery is capped at five images, each with "_310x310.jpg" appended.
                        // With eight gallery URLs only the first five are kept, and "a.jpg"
                        // becomes "a.jpg_310x310.jpg". If the gallery list is null the banner is
                        // not configured at all.
                        for (int i = 0; i < detailsBean.getGoods_gallery_urls().size(); i++) {
                            if (i < 5) {
                                images.add(detailsBean.getGoods_gallery_urls().get(i) + "_310x310.jpg");
                            }
                        }
                        sliderGoodsDetail.setImages(images);
                        sliderGoodsDetail.setIndicatorGravity(BannerConfig.CENTER);
                        sliderGoodsDetail.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        sliderGoodsDetail.setImageLoader(new PicassoImageloader4Banner());
                        sliderGoodsDetail.start();
                    }
                    //改变数据
                    showDetailInfo(detailsBean);
                }
            }
        }
    }

    @Override
    public void getCoupon() {
        // Getting a coupon goes through share(). When isShare is false, Sucess turns the share
        // reply into a coupon-link request.
        loadCouponUrl();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Returning false leaves the long click unconsumed after the goods name is copied.
        tvGoodsDetailInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (entityBean != null) {
                    ToolUtils.copy(TaoBaoGoodDetailActivity.this, entityBean.getGoods_name());
                }
                return false;
            }
        });
    }

    protected TaoBaoGoodDetailBean.EntityBean detailsBean;

    /**
     * Amounts arrive in hundredths and are divided by 100 before formatting, so a plusAmount of
     * 1234 shows as 12.34. The label says "预赚" for Plus users and "Plus赚" for everyone else.
     */
    private void showDetailInfo(TaoBaoGoodDetailBean.EntityBean detailsBeen) {
        entityBean = detailsBeen;
        if (UserUtils.isPlus()) {
            tvGoodDetailPlusEarn.setText("预赚\n¥" + ToolUtils.twoWei(((float) detailsBeen.getPlusAmount()) / 100));
        } else {
            tvGoodDetailPlusEarn.setText("Plus赚\n¥" + ToolUtils.twoWei(((float) detailsBeen.getPlusAmount()) / 100));
        }
        tvGoodDetailFansEarn.setText("预赚\n¥" + ToolUtils.twoWei(((float) detailsBeen.getAwardAmount()) / 100));
        tvGoodDetailShopname.setText(detailsBeen.getMall_name() + "");
        // "%10.1f" pads the value to ten characters and trim removes the padding. An avg_desc of
        // 482 becomes 4.82, then "       4.8", and finally "4.8分".
        tvGoodDescriptScore.setText(String.format("%10.1f", ((float) detailsBeen.getAvg_desc()) / 100).trim() + "分");
        tvGoodServerScore.setText(String.format("%10.1f", ((float) detailsBeen.getAvg_serv()) / 100).trim() + "分");
        tvGoodLogisticsservice.setText(String.format("%10.1f", ((float) detailsBeen.getAvg_lgst()) / 100).trim() + "分");

        // The mall type picks the icon drawn before the title. Any value other than TM or TB
        // leaves the title text unchanged.
        if (detailsBeen.getMall_type().equals("TM")) {
            tvGoodsDetailInfo.setText(ToolUtils.getSpanner(detailsBeen.getGoods_name(), TaoBaoGoodDetailActivity.this, "<img src=\"img_taobao_tao_tmicon\"/>"));
        } else if (detailsBeen.getMall_type().equals("TB")) {
            tvGoodsDetailInfo.setText(ToolUtils.getSpanner(detailsBeen.getGoods_name(), TaoBaoGoodDetailActivity.this, "<img src=\"img_taobao_tao_icon\"/>"));
        }

        float price = detailsBeen.getCoupon_discount();
        price = price / 100;
        counpyPrice = ToolUtils.twoWei(price);
        // The no-coupon case is chosen from the formatted text, so a coupon_discount of 0 gives
        // "0.00". Only this branch changes the take-button label; the coupon branch instead shows
        // the validity dates and the amount.
        if (TextUtils.equals(counpyPrice, "0.00")) {

            tvGoodsDetailCouponPrice.setText("暂无优惠券");
            tvGoodsDetailTake.setText("立即\n购买");
            tvGoodsDetailDate.setText("*注：分享或购买后可获得佣金");
        } else {
            String date_start = CommonUtils.stampToDate(detailsBeen.getCoupon_start_time());
            String date_end = CommonUtils.stampToDate(detailsBeen.getCoupon_end_time());
            tvGoodsDetailDate.setText("有效期: " + "  " + date_start + "-" + date_end);
            tvGoodsDetailCouponPrice.setText(counpyPrice + "元优惠券");
        }

        // min_group_price is also in hundredths. oldPrice keeps two decimals, while the label uses
        // ToolUtils.oneoWei.
        float ori = detailsBeen.getMin_group_price();
        ori = ori / 100;
        oldPrice = ToolUtils.twoWei(ori);
        tvGoodsDetailYuanjia.setText("原价：" + "¥" + ToolUtils.oneoWei(ori) + "元");
        // The coupon is taken off the original price. For 5990 and 1000 hundredths this gives
        // 59.90 - 10.00 = 49.90, which is stored in nowPrice and shown as the price.
        float now = ori - price;
        String username = "";
        // Only an 11-character nick is masked. If it is 11 digits, the middle four are replaced,
        // so 13812345678 becomes 138****5678. For any other length, username stays empty, and
        // nothing is put in front of the recommendation text in result.
        if (UserUtils.nick().length() == 11) {
            username = UserUtils.nick().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        // The inherited goods_name1 and result fields get the goods name, and result puts the
        // masked nick in front of the recommendation text.
        if (detailsBeen.getCoupon_discount() != 0) {
            goods_name1 = detailsBeen.getGoods_name();
            result = username + "超值推荐 " + detailsBeen.getGoods_name();
        } else {
            goods_name1 = detailsBeen.getGoods_name();
            result = username + "超值推荐 " + detailsBeen.getGoods_name();
        }
        nowPrice = ToolUtils.twoWei(now);
        tvGoodsDetailPrice.setText(ToolUtils.oneoWei(now));
        // The share and buy buttons show the Plus amount for Plus users and the award amount for
        // everyone else, both divided by 100.
        if (UserUtils.isPlus()) {
            tvGoodsDetailShare.setText(ToolUtils.twoWei(((float) detailsBeen.getPlusAmount()) / 100));
            tvGoodsDetailBuy.setText(ToolUtils.twoWei(((float) detailsBeen.getPlusAmount()) / 100));
        } else {
            tvGoodsDetailShare.setText(ToolUtils.twoWei(((float) detailsBeen.getAwardAmount()) / 100));
            tvGoodsDetailBuy.setText(ToolUtils.twoWei(((float) detailsBeen.getAwardAmount()) / 100));
        }

        tvGoodsDetailBuyCount.setText(detailsBeen.getSold_quantity() + "人购买");

        detail_url = detailsBeen.getDetail_url();

        if (isFrist) {
            // An empty jsonString means the WebView shows detail_url. Otherwise the WebView is
            // hidden and jsonString is passed to getBottomPic as the address of the JSON
            // description.
            if (TextUtils.isEmpty(detailsBeen.getJsonString())) {
                webview.setVisibility(View.VISIBLE);
                llGoodDetailCon.setVisibility(View.VISIBLE);
                webview.loadUrl(detail_url);
            } else {
                webview.setVisibility(View.GONE);
                llGoodDetailCon.setVisibility(View.VISIBLE);
                getBottomPic(detailsBeen.getJsonString());
            }
            isFrist=false;
        }


        shareDesc = detailsBeen.getShare_info();
        // The recommendation icon depends on the userType string "plus", not on
        // UserUtils.isPlus().
        if (UserUtils.userType().equals("plus")) {
            tvGoodDetailRecommod.setText(ToolUtils.getSpanner(shareDesc, TaoBaoGoodDetailActivity.this, "<img src=\"img_good_plus_recommod\"/>"));
        } else {
            tvGoodDetailRecommod.setText(ToolUtils.getSpanner(shareDesc, TaoBaoGoodDetailActivity.this, "<img src=\"img_good_detail_recommod\">"));
        }
    }

    @Override
    public void Sucess(Object o) {
        // After the base handling, the reply is routed by its type. Share code "0100" opens the
        // authorization popup. Any other code then branches on the inherited isShare flag.
        super.Sucess(o);
        if (isViewBound) {
            if (o instanceof TaoBaoShareBean) {
                TaoBaoShareBean bean = (TaoBaoShareBean) o;
                if (TextUtils.equals(bean.getCode(), "0100")) {
                    TaoBaoAuthorizationPopWindow authorizationPopWindow = new TaoBaoAuthorizationPopWindow();
                    authorizationPopWindow.show(this);
                } else {
                    if (isShare) {
                        if (UserUtils.isPlus()) {
                            Intent intent = new Intent(this, PlusTaoBaoShareActivity.class);
                            intent.putExtra("goods_id", m_goods_id);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, FansTaoBaoShareActivity.class);
                            intent.putExtra("goods_id", m_goods_id);
                            startActivity(intent);
                        }
                    } else {
                        // This sends the same request as loadUrl. Its reply returns to this method
                        // as a TaoBaoCouponLinkBean.
                        TaoBaoCouponUrlPresenter couponUrlPresenter = new TaoBaoCouponUrlPresenter(this);
                        Map<String, Object> params = new HashMap<>();
                        params.put("itemId", m_goods_id);
                        couponUrlPresenter.getData(params);
                    }
                }

            }
            // These checks are separate from the share check above, so a share bean matches
            // neither branch.
            if (o instanceof TaoBaoCouponLinkBean) {
                setTaoBaoCoupon(o);
            } else if (o instanceof GoodsDataListBean) {
                setHomeJinXuan(o);
            }
        }
    }

    private void setTaoBaoCoupon(Object o) {
        TaoBaoCouponLinkBean bean = (TaoBaoCouponLinkBean) o;
        // The coupon link is opened in Taobao only when loginActivity() returns false.
        if (!loginActivity())
            taobao(bean.getEntity());
    }

    @Override
    public void loadUrl() {
        TaoBaoCouponUrlPresenter couponUrlPresenter = new TaoBaoCouponUrlPresenter(this);
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", m_goods_id);
        couponUrlPresenter.getData(params);
    }

    public void loadCouponUrl() {
        share();
    }

    /**
     * The URL is opened with OpenType.Native through AlibcTrade. Both trade callbacks are empty,
     * so success and failure produce no visible result here.
     */
    public void taobao(String url) {
        AlibcPage alibcBasePage = new AlibcPage(url);
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        AlibcTrade.show(this, alibcBasePage, alibcShowParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * 精选接口
     */
    private void getJingxuan(String goods_id) {
        HashMap<String, Object> params = new HashMap<>();
        TaoLikePresenter taoLikePresenter = new TaoLikePresenter(this);
        params.put("token", UserUtils.token());
        params.put("itemId", goods_id);
        taoLikePresenter.getData(params);
    }

    private void setHomeJinXuan(Object o) {
        GoodsDataListBean beans = (GoodsDataListBean) o;
        // A reply without an entity is ignored. The user type is passed to the adapter before the
        // goods list, so the rows are drawn for the current user type.
        if (beans.getEntity() != null) {
            GoodsDataListBean bean = beans;
            GoodsDataListBean.EntityBean entityBean = bean.getEntity();
            GoodsDataListBean.EntityBean.GoodsSearchResponseBean goodsSearchResponseBean = entityBean.getGoods_search_response();
            List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = goodsSearchResponseBean.getGoods_list();
            optAdapter.setUserType(UserUtils.userType());
            if (goodsListBeans != null) {
                optAdapter.addData(goodsListBeans);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the related-goods rows each time the screen comes back to the foreground. The
        // null check covers the case where getInitView has not run yet.
        if (optAdapter != null) {
            optAdapter.notifyDataSetChanged();
        }
    }

    public void setBottomPic(TaoBaoGoodDetailPicBean taoBaoGoodDetailPicBean) {
        // Builds the pictures in two passes: the first adds one sized ImageView per picture, and
        // the second loads picture i into child i. The indexes line up only while the container
        // has no children of its own before this runs.
        List<TaoPictureBean> datas = new ArrayList<>();
        TaoBaoGoodDetailPicBean.DataBean dataBean = taoBaoGoodDetailPicBean.getData();
        if (dataBean != null) {
            TaoBaoGoodDetailPicBean.DataBean.WdescContentBean wdescContentBean = dataBean.getWdescContent();
            if (wdescContentBean != null) {
                List<String> pages = wdescContentBean.getPages();
                for (int i = 0; i < pages.size(); i++) {
                    String pic = pages.get(i);
                    // Each page is an HTML fragment that getValue turns into a URL and a size. A
                    // null result is skipped.
                    TaoPictureBean taoPictureBean = TaoBaoGoodDetailActivity.getValue("" + pic);
                    if (taoPictureBean != null) {
                        datas.add(taoPictureBean);
                    }
                }
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView imageView = new ImageView(TaoBaoGoodDetailActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // DensityUtil.getWindowWisth turns the picture's own width and height into the view's
            // width and height. The second pass recomputes the pair to size the Glide request.
            int[] withhe = DensityUtil.getWindowWisth(datas.get(i).getWidth(), datas.get(i).getHeight(), TaoBaoGoodDetailActivity.this);
            layoutParams.width = withhe[0];
            layoutParams.height = withhe[1];
            imageView.setLayoutParams(layoutParams);
            if (llGoodDetailCon != null) {
                llGoodDetailCon.addView(imageView);
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            if (isViewBound) {
                ImageView imageView = (ImageView) llGoodDetailCon.getChildAt(i);
                // "_.webp" is appended to each picture URL before loading.
                String url = datas.get(i).getUrl() + "_.webp";
                RequestOptions options = new RequestOptions();
                // RGB_565 uses two bytes per pixel instead of four. The memory cache is skipped,
                // both decoded and source data are kept on disk, and the decode is limited to the
                // view's size.
                options.format(DecodeFormat.PREFER_RGB_565);
                int[] withhe = DensityUtil.getWindowWisth(datas.get(i).getWidth(), datas.get(i).getHeight(), TaoBaoGoodDetailActivity.this);
                options.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(withhe[0], withhe[1]);
                if (TaoBaoGoodDetailActivity.this != null) {
                    String dataurl = null;
                    // protocol-relative urls need a scheme before loading
                    if (!url.contains("http://") && !url.contains("https://")) {
                        dataurl = "http:" + url;
                        Glide.with(TaoBaoGoodDetailActivity.this).asDrawable().load(dataurl).apply(options).into(imageView);
                    } else {
                        dataurl = url;
                        Glide.with(TaoBaoGoodDetailActivity.this).asDrawable().load(dataurl).apply(options).into(imageView);
                    }
                }
            }
        }
    }


    /**
     * Parses the fragment with Jsoup and reads the "size" attribute of the body's first child
     * node. A value such as "750x1000" gives width 750 and height 1000. A missing attribute reads
     * as "", which splits into one part, so the size falls back to 720x1080. In both cases the URL
     * is the body's text.
     */
    public static TaoPictureBean getValue(String imgStr) {
        TaoPictureBean pictureBean = new TaoPictureBean();
        Document doc = Jsoup.parse(imgStr);
        Elements imgurl = doc.getElementsByTag("body");
        for (Element e : imgurl) {
            Node ele = e.childNode(0);
            if (ele != null) {
                String valur = ele.attr("size");
                String[] values = valur.split("x");
                if (values != null && values.length == 2) {
                    pictureBean.setWidth(Integer.parseInt(values[0]));
                    pictureBean.setHeight(Integer.parseInt(values[1]));
                    pictureBean.setUrl(e.text());
                } else {
                    pictureBean.setWidth(720);
                    pictureBean.setHeight(1080);
                    pictureBean.setUrl(e.text());
                }
            }
        }
        return pictureBean;
    }

    void getBottomPic(final String detail_url) {
        // The parameter shadows the detail_url field and holds the entity's jsonString. xUtils
        // sends a GET to that address and Gson maps the reply onto TaoBaoGoodDetailPicBean. Errors
        // and cancellation are ignored, so after a failure the description area stays visible but
        // empty.
        RequestParams params = new RequestParams(detail_url);
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TaoBaoGoodDetailPicBean taoBaoGoodDetailPicBean = gson.fromJson(result, TaoBaoGoodDetailPicBean.class);
                // The reply can arrive after the views are unbound, so the pictures are added only
                // while isViewBound holds.
                if (isViewBound) {
                    setBottomPic(taoBaoGoodDetailPicBean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onStop() {
        // Stopping adds no work beyond the base class.
        super.onStop();
    }
}
