/*
 * Shows a web page, whose address comes from the intent extra url_detail, in a WebView with
 * JavaScript, zoom, DOM storage and cache-first loading enabled. initView reads the URL and
 * configures the view, and loadData then loads it, so the URL must be read before loadData runs.
 * The installed client keeps http links inside the view and hands alipay-prefixed links to an
 * external app through ACTION_VIEW. If no app can handle them, a dialog offers an install page.
 * Any other scheme is swallowed, and a page with an SSL error is cancelled.
 */
package com.raltavo.youxuan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;

public class CouponConvertActivity extends BaseActivity {

    @BindView(R.id.img_coupon_convert_back)
    ImageView imgCouponConvertBack;
    @BindView(R.id.img_coupon_convert_share)
    ImageView imgCouponConvertShare;
    @BindView(R.id.web_coupon_convert)
    WebView webCouponConvert;
    private String url_coupon_convert;

    @Override
    protected int getContentId() {
        return R.layout.activity_coupon_convert;
    }

    @Override
    protected void initView() {
        // Stays null if the extra is absent, and that value is what loadData passes to loadUrl.
        url_coupon_convert = getIntent().getStringExtra("url_detail");
        //使页面适应webView的宽度
        webCouponConvert.getSettings().setUseWideViewPort(true);
        //打开webView的JS接口扩展，以便调用用JS脚本实现某些功能
        webCouponConvert.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        webCouponConvert.getSettings().setSupportZoom(true);
        //默认初始化缩放等级
        webCouponConvert.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // setMixedContentMode exists only from API 21, so older devices keep the default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置混合模式
            webCouponConvert.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //存储模式，如缓存
        webCouponConvert.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启DomStorage
        webCouponConvert.getSettings().setDomStorageEnabled(true);
        webCouponConvert.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Activity context = CouponConvertActivity.this;
                // Both prefixes are checked, so a URL starting with alipay followed by any text is
                // sent out of the WebView.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(CouponConvertActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                Uri alipayUrl = Uri
                                                        .parse("https://d.alipay.com");
                                                context.startActivity(new Intent(
                                                        Intent.ACTION_VIEW,
                                                        alipayUrl));
                                            }
                                        }).setNegativeButton("取消", null).show();
                    }
                    // Returning true tells the WebView not to load the payment URL itself, whether
                    // or not the external launch worked.
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // The link is loaded explicitly in the same view, and returning true stops the
                    // WebView from also handling it by default.
                    view.loadUrl(url);
                    return true;
                } else {
                    // Any other scheme, such as tel or intent, is consumed, so nothing happens
                    // when it is clicked.
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so a page with a certificate problem is never shown.
                handler.cancel();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        webCouponConvert.loadUrl(url_coupon_convert);
    }

    @OnClick({R.id.img_coupon_convert_back})
    public void clicks(View view) {
        // The back arrow closes the screen and returns to the previous activity.
        switch (view.getId()) {
            case R.id.img_coupon_convert_back:
                finish();
                break;
            case R.id.img_article_detail_share:
                finish();
                break;
            default:
                break;
        }
    }
}
