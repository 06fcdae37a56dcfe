/*
 * Shows a theme or goods web page in a WebView and turns some of its links into app actions.
 * Alipay and WeChat links go to those apps, and other non-http links are never loaded. An http
 * link to a goods page has its id parsed into m_goods_id and is sent to GoodDetailPresenter.
 * Sucess then either opens a new ThemeWebActivity with flag false (where the bottom buy/collect
 * bar appears) or opens GoodsDetailActivity. After every page finishes, injected JavaScript hides
 * parts of the page. The collect and buy taps use m_goods_id and pdd_url, which come from the
 * intent and are replaced by later replies.
 */
package com.raltavo.youxuan.freedaily.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.bean.GoodsDetailBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.AddCollectionPresenter;
import com.raltavo.youxuan.presenter.CancelCollectionBean;
import com.raltavo.youxuan.presenter.CannelCollectionPresenter;
import com.raltavo.youxuan.presenter.GoodDetailPresenter;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 一天一悦  商品/主题详情  （展示购买、收藏）
 */
public class ThemeWebActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.img_web_normal_share)
    ImageView imgWebNormalShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_good_buy)   //购买
    TextView tvGoodBuy;
    @BindView(R.id.ll_bottom)    //底部购买 收藏
    LinearLayout llBottom;


    ArrayList<String> urlList;

    private String pdd_url;  //拼多多url
    private long m_goods_id; //商品id

    //为false时表示从商品详情跳转过来
    private boolean flag = true;

    String url_web_normal;
    /**
     * Written on every intercepted link, Alipay and WeChat ones included; setGoodDetail reopens it
     * in a new instance once a goods reply arrives.
     */
    private String stringurl;     //最近一次拦截的url

    @Override
    protected int getContentId() {
        return R.layout.activity_theme_free_web_normal;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        urlList = new ArrayList<String>();
        // Missing extras leave flag true and m_goods_id 0, so the bottom bar is not shown on page
        // start and collecting does nothing until a goods link is intercepted.
        flag = intent.getBooleanExtra("flag", true);
        url_web_normal = intent.getStringExtra("url_detail");
        pdd_url = intent.getStringExtra("pdd_url");
        m_goods_id = intent.getLongExtra("goods_id", 0);

        Log.i("eee", url_web_normal);

        setUserType();  //设置会员样式
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

        webView.getSettings().setUseWideViewPort(true); //设置webview推荐使用的窗口，设置为true
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true); //设置此属性，可任意比例缩放。
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Views are touched only while isViewBound holds; at 100 the bar is hidden,
                // otherwise it shows the current percentage.
                if (isViewBound) {
                    //加载完成
                    if (newProgress == 100) {
                        //隐藏 进度条
                        progressBar.setVisibility(View.GONE);
                    } else {
                        //显示 进度条
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null && tvTitle != null) {
                    // A title found inside the current URL is skipped, so the header keeps its old
                    // text rather than showing part of the address.
                    if (!view.getUrl().contains(title)) {
                        tvTitle.setText("" + title);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isViewBound) {
                    return;
                }
                hide(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Only an instance opened with flag false, as setGoodDetail does, reveals the bar,
                // and only for goods pages.
                if (flag == false) {
                    //从商品详情进入时显示收藏、购买
                    if (url.contains("goods.html?goods_id=")) {
                        if (!isViewBound) {
                            return;
                        }
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("ewwewe", url);
                // Saved before any branch returns, so even a link that fails to parse still
                // becomes the latest url.
                stringurl = url;
                final Activity context = ThemeWebActivity.this;
                //Alipays协议是固定头部
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        //跳走
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        //异常了一般都是用户没有安装支付宝客户端
                        new AlertDialog.Builder(ThemeWebActivity.this).setMessage
                                ("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();

                    }
                    //如果是走支付宝客户端的内容，都返回true，如果不是才继续走下面的逻辑。
                    return true;
                } else if ("weixin".equalsIgnoreCase(Uri.parse(url).getScheme())) {

                    try {
                        //跳走
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        //异常了一般都是用户没有安装微信客户端
                        new AlertDialog.Builder(ThemeWebActivity.this).setMessage
                                ("未检测到微信客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://weixin.qq.com/");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();

                    }
                    //如果是走微信客户端的内容，都返回true，如果不是才继续走下面的逻辑。
                    return true;
                }


                // Without bound views, http and https links are loaded normally and every other
                // link is blocked; startsWith("http") already matches https too.
                if (!isViewBound) {
                    return !(url.startsWith("http") || url.startsWith("https"));
                }
                if (url.startsWith("pinduoduo://")) {
                    llBottom.setVisibility(View.GONE);
                }

                if (url.startsWith("http") || url.startsWith("https")) {

                    //判断是商品详情界面
                    if (url.contains("goods.html?goods_id=")) {

                        //截取id 网页加载

                        int startSubString = url.indexOf("goods_id=");
                        // Example: for ".../goods.html?goods_id=123&x=1", the slice is
                        // "goods_id=123" and the text after "=" is "123". With no "&", the slice
                        // runs to the end of the url.
                        int endSubString = url.indexOf("&", startSubString);
                        if (endSubString == -1) {
                            endSubString = url.length();
                        }

                        String goods_id_url = url.substring(startSubString, endSubString);
                        int endSubString_id = goods_id_url.indexOf("=");

                        String goods_id = goods_id_url.substring(endSubString_id + 1);

                        Log.i("wewewewe", goods_id);

                        // If parsing fails, m_goods_id keeps its earlier value and returning false
                        // lets the WebView load the page itself.
                        try {
                            m_goods_id = Long.parseLong(goods_id);
                        } catch (NumberFormatException e) {
                            return false;
                        }
                        // The page is not loaded here; where the user goes is decided by
                        // setGoodDetail when the detail reply arrives.
                        getGoodsDetail(goods_id);

                        return true;
                    }

                } else {
                    //非http链接不在webview中加载
                    return true;
                }

                // Any other http(s) link is loaded in place.
                return false;
            }


        });


        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // Loaded only after settings and both clients are set, so the first page already gets
        // progress, titles, link handling and hiding.
        webView.loadUrl(url_web_normal);

    }

    @OnClick({R.id.img_web_normal_back, R.id.ll_collection, R.id.tv_good_buy, R.id.ll_bottom})
    public void onClick(View view) {

        Log.i("werererre", pdd_url + "ewewwewe");
        switch (view.getId()) {
            case R.id.img_web_normal_back:
                finish();
                break;
            case R.id.ll_collection: //收藏
                if (TextUtils.isEmpty(UserUtils.token()) || m_goods_id != 0) {
                    // A logged-out user is sent to the WeChat login screen; a logged-in user with no
                    // goods id yet (m_goods_id is 0 until a goods url is intercepted or handed in)
                    // gets no action.
                    if (TextUtils.isEmpty(UserUtils.token())) {
                        Intent intent = new Intent(this, WeChatLoginActivity.class);
                        startActivity(intent);
                        return;
                    } else {
                        // The selected state of llCollection decides whether this tap adds or
                        // cancels the collection; Sucess sets it from the reply.
                        if (!llCollection.isSelected()) {
                            //添加收藏
                            AddCollectionPresenter presenter = new AddCollectionPresenter(this, iRetrofit);
                            // skuId is the numeric goods id parsed from the last goods link or
                            // passed in with the intent.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("token", UserUtils.token());
                            map.put("skuId", m_goods_id);
                            presenter.addCollection(map);


                            Log.i("eewwewewe", m_goods_id + "");
                        } else {
                            //取消收藏
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("token", UserUtils.token());
                            map.put("skuId", m_goods_id);
                            CannelCollectionPresenter presenter = new CannelCollectionPresenter(this, iRetrofit);
                            presenter.cancelCollection(map);
                        }
                    }
                }
                break;
            // A tap on the bar itself falls through to the buy case.
            case R.id.ll_bottom:
            case R.id.tv_good_buy: //购买 进入h5
                // With no buy link yet (no intent extra and no "0030" reply), the tap is ignored.
                if (TextUtils.isEmpty(pdd_url)) {
                    return;
                }
                Intent intent = new Intent(this, WebNormalActivity.class);
                intent.putExtra("url_detail", pdd_url);
                startActivity(intent);
                break;
        }
    }


    //隐藏一些div
    public void hide(WebView view) {
        //隐藏提交订单 去app打开
        String WDD_Mob_JavaScript1 = "javascript:function hideBottom() {";

        // Each piece is one comma-separated expression; 'none'+'' is just 'none'. The last piece
        // has no trailing comma so the function body stays valid.
        String WDD_Mob_JavaScript2 = "document.getElementsByClassName('goods-bottom-bar')[0].style.display ='none'+'',";
        String WDD_Mob_JavaScript3 = "document.getElementsByClassName('goods-go-to-app')[0].style.display ='none'+'',";
        //商家信息
        String WDD_Mob_JavaScript4 = "document.getElementsByClassName('showDsrStatus')[0].style.display ='none'+'',";
        //商品评论
        String WDD_Mob_JavaScript5 = "document.getElementById('goods-reviews-module').style.display ='none'+'',";
        //拼团
        String WDD_Mob_JavaScript6 = "document.getElementById('g-local-groups').style.display ='none'+''";
        String WDD_Mob_JavaScript7 = "}";


        // The order is piece 1, then 3, then 2, then 4 to 7. If a looked-up element is absent, the
        // script stops at that expression and the later ones are not run.
        String javascript = WDD_Mob_JavaScript1 + WDD_Mob_JavaScript3 + WDD_Mob_JavaScript2 + WDD_Mob_JavaScript4
                + WDD_Mob_JavaScript5 + WDD_Mob_JavaScript6 + WDD_Mob_JavaScript7;

        try {
            // The first call defines hideBottom in the page and the second runs it, so the order
            // matters. The catch only covers exceptions thrown by loadUrl, not errors inside the
            // page script.
            view.loadUrl(javascript);
            view.loadUrl("javascript:hideBottom()");
        } catch (Exception e) {
            Log.i("ewewew", e.getMessage());
        }
    }

    //设置会员样式
    public void setUserType() {
        // Only the "plus" user type changes the buy button; other types keep the layout's style.
        if (UserUtils.userType().equals("plus")) {
            tvGoodBuy.setTextColor(Color.parseColor("#ffffff"));
            tvGoodBuy.setBackgroundResource(R.mipmap.img_good_share_bg);
        }
    }


    //进入商品详情获取的id进行详情获取
    public void getGoodsDetail(String goods_id) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("goods_id", goods_id);
        // The id is sent as the raw string cut from the url; Sucess handles the GoodsDetailBean
        // reply and passes it to setGoodDetail.
        GoodDetailPresenter presenter = new GoodDetailPresenter(this, iRetrofit);
        presenter.getGoodDetail(map);
    }


    @Override
    public void Sucess(Object o) {
        if (!isViewBound) {
            return;
        }
        if (o instanceof GoodsDetailBean) {
            setGoodDetail(o);
        }
        // The reply type alone sets the state: CollectionBean marks the bar as collected ("已收藏"),
        // CancelCollectionBean clears it ("收藏"), and the next tap in onClick reads that state.
        if (o instanceof CollectionBean || o instanceof CancelCollectionBean) {
            llCollection.setSelected(o instanceof CollectionBean);
            tvCollection.setText(o instanceof CollectionBean ? "已收藏" : "收藏");
        }
    }

    private void setGoodDetail(Object o) {
        GoodsDetailBean bean = (GoodsDetailBean) o;
        String code = bean.getCode();
        // Any other code is taken as not normal data and opens GoodsDetailActivity with the first
        // item of goods_details; a missing or empty list opens nothing.
        if (TextUtils.equals("0030", code)) {
            //正常数据
            pdd_url = bean.getEntity().getPdd_url();
            // A hidden bar means this page was not opened as a goods page, so the goods page is
            // reopened in a new instance with flag false. If the bar is already visible, only
            // pdd_url is updated and the intercepted page is not loaded.
            if (llBottom.getVisibility() == View.GONE) {//页面内跳转 不显示购买按钮
                Intent intent = new Intent(this, ThemeWebActivity.class);
                intent.putExtra("url_detail", stringurl);
                intent.putExtra("flag", false);
                intent.putExtra("pdd_url", pdd_url);
                intent.putExtra("goods_id", m_goods_id);
                startActivity(intent);
            }

        } else {
            // Every level of the chain is checked for null before get(0), and an empty list
            // returns without opening anything.
            if (bean.getEntity() == null || bean.getEntity().getGoods_detail_response() == null
                    || bean.getEntity().getGoods_detail_response().getGoods_details() == null
                    || bean.getEntity().getGoods_detail_response().getGoods_details().isEmpty()) {
                return;
            }
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            GoodsDetailBean.EntityBean.GoodsDetailResponseBean.GoodsDetailsBean goods = bean.getEntity().getGoods_detail_response().getGoods_details().get(0);
            intent.putExtra("goods_id", goods.getGoods_id());
            startActivity(intent);
        }
    }

    /**
     * Failures are ignored, so the collect state, pdd_url and the current page stay as they were.
     */
    @Override
    public void Fail(Object message) {

    }

    @Override
    public void onBackPressed() {
        // flag goes back to true before the default back handling, so a page start reported
        // afterwards no longer reveals the bottom bar.
        flag = true;
        super.onBackPressed();
    }
}
