/*
 * Shows a web page in a WebView and turns taps on product detail links into product lookups
 * instead of page loads. After every finished page, hide1 defines and runs a script, built by
 * divString from two string-array resources, that hides page elements. A detail link with an id
 * query parameter is kept out of the WebView; its URL is stored in pdd_url and stringurl, and
 * getGoodsDetail asks TaoBaoGoodPresenter for the item. The reply reaches setGoodDetail through
 * Sucess, which opens TaoBaoTheme1Activity or TaoBaoGoodDetailActivity. Failures are shown as a
 * toast through Fail.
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

public class TaoBaoThemeActivity extends BaseActivity implements NetWorkListener {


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
     * Target of the buy button and bottom bar; it starts as the bean's pdd URL and is replaced
     * only by detail links that carry an id.
     */
    private String pdd_url;
    /**
     * Detail URL most recently intercepted with an id; it becomes the page URL for
     * TaoBaoTheme1Activity.
     */
    private String stringurl;

    /**
     * Set from the "flag" extra, defaulting to true, and set to true again on back press.
     */
    private boolean flag = true;
    ArrayList<String> urlList;
    String url_web_normal;
    private boolean isFrist=true;
    public String AppHide = "document.getElementsByClassName('goods-go-to-app')[0].style.display ='none'''";

    @Override
    protected int getContentId() {
        return R.layout.activity_tao_bao_theme;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();

        urlList = new ArrayList();
        flag = intent.getBooleanExtra("flag", true);

        // getUrl is called on the url_bean extra without a null check, so callers must always
        // supply it.
        TaoBaoUrlBean taoBaoUrlBean = (TaoBaoUrlBean) intent.getSerializableExtra("url_bean");
        url_web_normal = taoBaoUrlBean.getUrl();
        Log.i("weewewweew", url_web_normal);
        pdd_url = taoBaoUrlBean.getPddurl();


        // The bottom bar is shown only for a detail start URL with a non-empty id; for example,
        // ...detail.htm?id=42 yields "42", while a detail URL without id leaves the bar unchanged.
        if (url_web_normal.contains("detail.htm")||url_web_normal.contains("item.htm")) {
            if (!isViewBound) {
                return;
            }
            String id = Uri.parse(url_web_normal).getQueryParameter("id");;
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


        // Settings and clients are installed before the final loadUrl, so the first page is
        // already covered by progress, title and interception handling.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        //缩小网页使其适应屏幕
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // The mixed content setting is only available from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the progress bar is hidden; otherwise it is shown with the current value.
                // This is skipped once views are unbound.
                if (isViewBound){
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
                // Skips titles that are contained in the page URL, which keeps a raw address out
                // of the title bar.
                if (title != null && tvTitle != null&&!view.getUrl().contains(title)) {
                    tvTitle.setText("" + title);
                }
            }
        });
        //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // hide1 runs after every page finish, so hidden elements stay hidden across
                // navigations and redirects.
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

                // Only a detail link with a non-empty id is intercepted. Returning true stops the
                // WebView from loading it, and the lookup result decides where the user goes. A
                // detail link without an id falls through to the scheme check like any other URL.
                if (isViewBound && (url.contains("detail.htm") || url.contains("item.htm"))) {

                    String id = Uri.parse(url).getQueryParameter("id");

                    if (!TextUtils.isEmpty(id)) {

                        pdd_url = url;
                        stringurl = url;
                        getGoodsDetail(id);
                        return true;
                    }

                }
                // "http" is a prefix of "https", so both pass here and are loaded in place. Every
                // other scheme returns true and is not opened.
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
      * The buy button and the bottom bar both open pdd_url in WebNormalActivity, and only when it
      * is non-empty. Back finishes the screen. The collection row does nothing.
      */
     @OnClick({R.id.img_web_normal_back, R.id.ll_collection, R.id.tv_good_buy, R.id.ll_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_web_normal_back:
                finish();
                break;
            case R.id.tv_good_buy:
                if (!TextUtils.isEmpty(pdd_url)) {
                    Intent intent = new Intent(TaoBaoThemeActivity.this, WebNormalActivity.class);
                    intent.putExtra("url_detail", pdd_url);
                    startActivity(intent);
                }

                break;
            case R.id.ll_collection:
                break;
            case R.id.ll_bottom:
                if (!TextUtils.isEmpty(pdd_url)) {
                    Intent intent1 = new Intent(TaoBaoThemeActivity.this, WebNormalActivity.class);
                    intent1.putExtra("url_detail", pdd_url);
                    startActivity(intent1);
                }

                break;
        }
    }

    public void setUserType() {
        // Users whose type is "plus" see the buy button with white text on the share background.
        if (UserUtils.userType().equals("plus")) {
            //分享
            tvGoodBuy.setTextColor(Color.parseColor("#ffffff"));
            tvGoodBuy.setBackgroundResource(R.mipmap.img_good_share_bg);
        }
    }


    //通过id获取商品详情
    public void getGoodsDetail(String goods_id) {
        // A fresh presenter per request reports back to this activity through Sucess or Fail. The
        // map sends the user token and the id as "itemId"; the empty-string prefix makes it a
        // String.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("itemId", ""+goods_id);
        Log.i("weewwe", goods_id+"as");
        TaoBaoGoodPresenter jdGoodPresenter = new TaoBaoGoodPresenter(this);
        jdGoodPresenter.getData(map);

    }

    /**
     * Nothing is done after views are unbound, and only TaoBaoGoodDetailBean replies are handled.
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
        // Code "0030" with the bottom bar hidden opens TaoBaoTheme1Activity with the intercepted
        // URL and pdd_url and flag false; with the bar visible, the tap has no effect. Any other
        // code opens TaoBaoGoodDetailActivity, leaving the bar as it is.
        if (TextUtils.equals("0030", code)) {
            if (llBottom.getVisibility() == View.GONE) {
                Intent intent = new Intent(TaoBaoThemeActivity.this, TaoBaoTheme1Activity.class);
                TaoBaoUrlBean taoBaoUrlBean = new TaoBaoUrlBean();
                taoBaoUrlBean.setPddurl(pdd_url);
                taoBaoUrlBean.setUrl(stringurl);
                intent.putExtra("url_bean", taoBaoUrlBean);
                intent.putExtra("flag", false);
                intent.putExtra("pdd_url", pdd_url);

                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(TaoBaoThemeActivity.this, TaoBaoGoodDetailActivity.class);
            // getEntity must be non-null whenever the code is not "0030".
            intent.putExtra("goods_id", taoBaoGoodDetailBean.getEntity().getGoods_id());//商品id
            startActivity(intent);

        }


    }

    /**
     * The message is shown through String.valueOf, so a null message appears as "null".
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

        // The first loadUrl declares hideBottom1 wrapping divString's expression, and the second
        // invokes it; the call only works after the declaration. Any exception thrown by loadUrl
        // is caught and ignored.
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
        // Class names come from R.array.tao_divclass and ids from R.array.tao_divid. Class entries
        // come first, each hiding the first match via [0]. For classes {c} and ids {d}, the output
        // is document.getElementsByClassName('c')[0].style.display =
        // 'none'+'',document.getElementById('d').style.display = 'none'+''.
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
            // Every id entry except the last ends with a comma, so the comma-joined chain forms
            // one valid expression inside hideBottom1.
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
