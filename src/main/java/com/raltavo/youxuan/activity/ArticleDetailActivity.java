/*
 * Shows one article as a web page in a WebView, taking the page URL from the "url_detail" intent
 * extra. initView reads that extra and sets up the WebView and its client, and loadData then loads
 * the stored URL, so initView must run before loadData. The client keeps http and https links
 * inside the WebView and passes every other scheme to the system as a view intent. It stops any
 * page with a certificate error. Both the hardware back key and the back image step back through
 * the page history and close the screen only when there is no history left.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.net.IRetrofit;

/**
 * 文章详情页
 */
public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.web_article_detail)
    WebView web_article_detail;
    @Override
    protected int getContentId() {
        return R.layout.activity_article_detail;
    }
    /**
     * Set from the intent extra in initView and read only by loadData.
     */
    private String url_article_detail;
    IRetrofit mApi;
    @Override
    protected void initView() {
        url_article_detail = getIntent().getStringExtra("url_detail");
        // Lets the page's own viewport meta tag set the layout width instead of the WebView's
        // default width.
        web_article_detail.getSettings().setUseWideViewPort(true);
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        web_article_detail.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        web_article_detail.getSettings().setSupportZoom(true);
        //设置默认放大倍数
        web_article_detail.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        // 5.0以上开启混合模式加载
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // From API 21 the WebView blocks http resources on https pages by default, and this
            // mode lets some of them load.
            web_article_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Uses any cached copy even if it is stale and goes to the network only when nothing is
        // cached.
        web_article_detail.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Needed by pages that use localStorage or sessionStorage.
        web_article_detail.getSettings().setDomStorageEnabled(true);
        web_article_detail.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself; this covers any URL
                // starting with "http", https included, while a link such as "tel:123" falls
                // through to the intent below.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // BROWSABLE limits the match to activities that accept links opened from a
                    // browser, and clearing the component and selector keeps the page from aiming
                    // the intent at one chosen component.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= 15) {
                        intent.setSelector(null);
                    }
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    ToastUtils.showMomentToast(ArticleDetailActivity.this,ArticleDetailActivity.this, "请先安装app");
                    return true;
                }
            }
            // 证书错误时停止加载
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on every certificate error, and the page is never
                // allowed to proceed.
                handler.cancel();
            }

        });
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void loadData() {
        web_article_detail.loadUrl(url_article_detail);
    }

    //点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history the key is consumed after going back; without it the activity finishes and
        // the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web_article_detail.canGoBack()) {
                web_article_detail.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.img_article_detail_back)
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.img_article_detail_back:
                //点击返回上一页面而不是退出浏览器
                if (web_article_detail.canGoBack()) {
                    web_article_detail.goBack();
                    return;
                }else{
                    finish();
                }

                break;
            case R.id.img_article_detail_share:
                finish();
                break;
        }
    }
}
