/*
 * Adds a bar title from the intent to the shared web view screen and, for two page types, a script
 * bridge; both are added after the parent's own initView has run.
 */
package com.raltavo.youxuan.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.listener.GoMemberBoundInterface;
import com.raltavo.youxuan.listener.MyCommunityInterface;
import com.raltavo.youxuan.taobao.activity.BaseWebViewActivity;

/**
 * Web page of the "url_detail" extra; "title" names the bar, "type" 2 (plus invite page) and 3
 * (my community page) get the page bridge those pages call.
 */
public class WebNormalActivity extends BaseWebViewActivity {

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the layout's title text as it is.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        WebView webView = findViewById(R.id.web_web_normal);
        // Any other type, including the default 0, gets no bridge.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            // Both bridges use the same script name, so page scripts call the same object
            // whichever type opened them; each bridge is given this screen.
            webView.addJavascriptInterface(new GoMemberBoundInterface(this), "CSYXApp");
        } else if (type == 3) {
            webView.addJavascriptInterface(new MyCommunityInterface(this), "CSYXApp");
        }
    }
}
