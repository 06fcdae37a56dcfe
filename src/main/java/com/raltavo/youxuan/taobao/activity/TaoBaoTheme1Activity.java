/*
 * Shows a web page in a WebView and watches in-page navigation for product detail links. loadData
 * configures the WebView, and after each page finishes, hide1 runs a script that divString
 * assembles from two string-array resources to hide page elements. When a link whose URL contains
 * "detail.htm" or "item.htm" carries an id query parameter, getGoodsDetail asks
 * TaoBaoGoodPresenter for the item, and the reply returns through Sucess or Fail. setGoodDetail
 * then opens either TaoBaoThemeActivity with the clicked URL or TaoBaoGoodDetailActivity with the
 * goods id. pdd_url, stringurl and the bottom bar's visibility are the state shared across these
 * steps.
 */
package com.raltavo.youxuan.taobao.activity;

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
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.TaoBaoGoodPresenter;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoUrlBean;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TaoBaoTheme1Activity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.img_web_normal_share)
    ImageView imgWebNormalShare;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_good_buy)
    TextView tvGoodBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private long m_goods_id;
    /**
     * URL the bottom bar hands to WebNormalActivity; it starts as the bean's pdd URL and is
     * overwritten by each intercepted detail link.
     */
    private String pdd_url;
    /**
     * Last intercepted detail URL, passed on as the page URL when TaoBaoThemeActivity is opened.
     */
    private String stringurl;

    /**
     * Read from the "flag" extra with a default of true; TaoBaoThemeActivity starts this screen
     * with false, and a back press sets it to true again.
     */
    private boolean flag = true;
    ArrayList<String> urlList;
    String url_web_normal;
    private boolean isShow;
    public String AppHide = "document.getElementsByClassName('goods-go-to-app')[0].style.display ='none'''";

    @Override
    protected int getContentId() {
        return R.layout.activity_tao_bao_theme;
    }

    @Override
    protected void initView() {
        // The url_bean extra must be present, because getUrl is called on it directly. The bottom
        // bar is made visible only for a detail URL with a non-empty id; for example, a path
        // ending in item.htm with ?id=123 yields "123". Any other start URL leaves the bar as the
        // layout defines it.
        Intent intent = getIntent();
        urlList = new ArrayList();
        flag = intent.getBooleanExtra("flag", true);
        isShow = intent.getBooleanExtra("isShow", false);

        TaoBaoUrlBean taoBaoUrlBean = (TaoBaoUrlBean) intent.getSerializableExtra("url_bean");
        url_web_normal = taoBaoUrlBean.getUrl();
        pdd_url = taoBaoUrlBean.getPddurl();

        if (url_web_normal.contains("detail.htm") || url_web_normal.contains("item.htm")) {
            if (!isViewBound) {
                return;
            }
            // getQueryParameter returns null when there is no id, and TextUtils.isEmpty treats
            // null the same as an empty string.
            String id = Uri.parse(url_web_normal).getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                llBottom.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void loadData() {


        // Both clients and all settings are set before the loadUrl at the end, so the first page
        // already gets progress, title, navigation and hiding handling.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        //缩小网页使其适应屏幕
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; any lower value shows it with that value. Views are
                // not touched once isViewBound is false.
                if (isViewBound) {
                    if (newProgress == 100) {
                        //加载完成
                        progressBar.setVisibility(View.GONE);
                    } else {
                        //加载中
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that appears inside the current URL, such as the bare address shown
                // before the real title arrives, is not displayed.
                if (title != null && tvTitle != null && !view.getUrl().contains(title)) {
                    tvTitle.setText("" + title);
                }
            }
        });
        //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        webView.setWebViewClient(new WebViewClient() {
            // Runs on every finished page, including redirects, so the hiding script is applied
            // again after each navigation.
            public void onPageFinished(WebView view, String url) {
                if (isViewBound) {
                    hide1(view);
                }

                super.onPageFinished(view, url);

            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (isViewBound && (url.contains("detail.htm") || url.contains("item.htm"))) {

                    Log.i("wewewewewe", url);
                    if (url.contains("tbopen://")) {
                        return true;
                    }
                    String id = Uri.parse(url).getQueryParameter("id");

                    pdd_url = url;
                    stringurl = url;
                    if(!TextUtils.isEmpty(id)){
                        getGoodsDetail(id);
                    }
                }
                // startsWith("http") already matches https. Web URLs return false so the WebView
                // loads them itself; any other scheme returns true and is not opened.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }
                return true;
            }
        });

        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url_web_normal);

    }

    /**
     * Back closes the screen. The bottom bar opens pdd_url in WebNormalActivity only when it is
     * non-empty. The collection row has no action.
     */
    @OnClick({R.id.img_web_normal_back,  R.id.ll_bottom, R.id.ll_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_web_normal_back:
                finish();
                break;
            case R.id.ll_collection:

                break;
            case R.id.ll_bottom:
                if (!TextUtils.isEmpty(pdd_url)) {
                    Intent intent1 = new Intent(TaoBaoTheme1Activity.this, WebNormalActivity.class);
                    intent1.putExtra("url_detail", pdd_url);
                    startActivity(intent1);
                }
                break;
        }
    }

    public void setUserType() {
        // For a "plus" user type, the buy button gets white text and the share background.
        if (UserUtils.userType().equals("plus")) {
            //分享
            tvGoodBuy.setTextColor(Color.parseColor("#ffffff"));
            tvGoodBuy.setBackgroundResource(R.mipmap.img_good_share_bg);
        }
    }


    //通过id获取商品详情
    public void getGoodsDetail(String goods_id) {
        // Each call creates a new presenter with this activity as its listener, so the reply comes
        // back through Sucess or Fail. The request carries the user token and the item id under
        // "itemId".
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("itemId", goods_id);
        TaoBaoGoodPresenter jdGoodPresenter = new TaoBaoGoodPresenter(this);
        jdGoodPresenter.getData(map);

    }

    /**
     * Replies that arrive after views are unbound, and any message that is not a
     * TaoBaoGoodDetailBean, are ignored.
     */
    @Override
    public void Sucess(Object message) {
        if (!isViewBound) {
            return;
        }
        if (message instanceof TaoBaoGoodDetailBean) {
            setGoodDetail(message);
        }
    }

    private void setGoodDetail(Object message) {
        //商品详情
        TaoBaoGoodDetailBean taoBaoGoodDetailBean = (TaoBaoGoodDetailBean) message;
        String code = taoBaoGoodDetailBean.getCode();
        // With code "0030", TaoBaoThemeActivity is opened only while the bottom bar is hidden; it
        // receives pdd_url and stringurl in a new TaoBaoUrlBean and flag false. With the bar
        // visible, nothing happens. Any other code hides the bar and opens the detail screen.
        if (TextUtils.equals("0030", code)) {
            if (llBottom.getVisibility() == View.GONE) {
                Intent intent = new Intent(TaoBaoTheme1Activity.this, TaoBaoThemeActivity.class);
                TaoBaoUrlBean taoBaoUrlBean = new TaoBaoUrlBean();
                taoBaoUrlBean.setPddurl(pdd_url);
                taoBaoUrlBean.setUrl(stringurl);
                intent.putExtra("url_bean", taoBaoUrlBean);
                intent.putExtra("flag", false);
                intent.putExtra("pdd_url", pdd_url);

                startActivity(intent);
            }

        } else {
            if (llBottom.getVisibility() == View.VISIBLE) {
                llBottom.setVisibility(View.GONE);
            }
            Intent intent = new Intent(TaoBaoTheme1Activity.this, TaoBaoGoodDetailActivity.class);
            // Relies on getEntity being non-null for every code other than "0030".
            intent.putExtra("goods_id", taoBaoGoodDetailBean.getEntity().getGoods_id());//商品id
            startActivity(intent);

        }


    }

    /**
     * String.valueOf turns a null message into the text "null" rather than throwing.
     */
    @Override
    public void Fail(Object message) {
        if (!isViewBound) {
            return;
        }
        ToastUtils.showToast(this, String.valueOf(message));
    }

    @Override
    public void onBackPressed() {
        flag = true;
        super.onBackPressed();
    }

    /**
     * 在页面加载完成后执行javascipt脚本
     */
    public void hide1(WebView webView) {

        // Makes two javascript: loads in order: the first defines hideBottom1 with divString's
        // output as its body, and the second calls it. Reversing them would call a function that
        // is not yet defined. Exceptions from loadUrl are caught and dropped.
        String javaScript = "";
        String divStart = "javascript:function hideBottom1() {";
        String divEnd = "}";
        String divString = divString();
        javaScript = divStart + divString + divEnd;
        try {
            webView.loadUrl(javaScript);
            // 执行方法
            webView.loadUrl("javascript:hideBottom1()");

        } catch (Exception e) {
        }
    }

    /**
     * 根据数组资源中的class和id拼接隐藏div的JavaScript语句
     */
    public String divString() {
        // Builds one JavaScript expression joined by commas. Each class entry hides the first
        // element with that class, and each id entry hides the element with that id. For classes
        // {a} and ids {x, y}, the result is document.getElementsByClassName('a')[0].style.display
        // = 'none'+'',document.getElementById('x').style.display =
        // 'none'+'',document.getElementById('y').style.display = 'none'+''.
        String[] divClass;
        String[] divId;
        //获取数组资源
        divClass = this.getResources().getStringArray(R.array.tao_divclass);
        divId = this.getResources().getStringArray(R.array.tao_divid);
        //新建变量，字符串，接收转化为JavaScript函数。
        String divString = "";
        //定义两个循环，循环将数组中的单个元素添加到JavaScript中
        for (int i = 0; i < divClass.length; i++) {
            String div_class = divClass[i];
            String divStart = "document.getElementsByClassName('";
            String divEnd = "')[0].style.display = 'none'+'',";
            String div = divStart + div_class + divEnd;
            divString += div;

        }
        for (int j = 0; j < divId.length; j++) {
            String div_id = divId[j];
            // Only the last id entry drops the trailing comma, so the chain ends on an expression.
            if (j != divId.length - 1) {
                String divStart = "document.getElementById('";
                String divEnd = "').style.display = 'none'+'',";
                String div = divStart + div_id + divEnd;
                divString += div;
            } else {
                String divStart = "document.getElementById('";
                String divEnd = "').style.display = 'none'+''";
                String div = divStart + div_id + divEnd;
                divString += div;
            }
        }
        return divString;
    }
}
