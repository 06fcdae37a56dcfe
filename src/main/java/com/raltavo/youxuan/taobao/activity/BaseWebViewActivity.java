/*
 * Shows a web page in a WebView. initView reads the "url_detail" extra, configures the WebView,
 * and attaches a chrome client that drives the progress bar and the title text. loadData then
 * loads that URL. The back key walks the page history before the activity handles it.
 */
package com.raltavo.youxuan.taobao.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;

public class BaseWebViewActivity extends BaseActivity {
    @BindView(R.id.web_web_normal)
    WebView webWebNormal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    String url_web_normal;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected int getContentId() {
        return R.layout.activity_base_web_view;
    }

    @Override
    protected void initView() {
        setBack(findViewById(R.id.iv_back));
        // If the intent has no "url_detail" extra, this stays null and that null is what loadData
        // passes to loadUrl.
        url_web_normal = getIntent().getStringExtra("url_detail");
        webWebNormal.getSettings().setUseWideViewPort(true);

        webWebNormal.getSettings().setJavaScriptEnabled(true);
        webWebNormal.getSettings().setSupportZoom(true);
        webWebNormal.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, hence the version check; it lets an
            // https page pull in http images, but not http scripts.
            webWebNormal.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // With LOAD_NO_CACHE every load goes to the network instead of the cache.
        webWebNormal.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webWebNormal.getSettings().setDomStorageEnabled(true);

        webWebNormal.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress and title updates are applied only while isViewBound is true, so the
                // bound views are never touched outside that window.
                if(isViewBound){
                    // At 100 the bar is hidden. Any other value, e.g. 40, sets the progress and
                    // shows the bar again, so a later navigation makes it reappear.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is skipped when the current URL contains it, for example when the
                // reported title is just the address itself.
                if(isViewBound&&!view.getUrl().contains(title)){
                    tvTitle.setText(title+"");
                }
            }
        });

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
        webWebNormal.loadUrl(url_web_normal);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity stays open while page history
        // remains. Only when canGoBack is false does super get the key.
        if(keyCode==KeyEvent.KEYCODE_BACK&&webWebNormal.canGoBack()){
            webWebNormal.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
