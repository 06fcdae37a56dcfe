/*
 * Opens the web page set up by the parent activity and exposes to its script a
 * TaoBaoAuthInterface, which receives this activity, under the name "CSYXApp".
 */
package com.raltavo.youxuan.taobao.activity;

import android.annotation.SuppressLint;

import com.raltavo.youxuan.listener.TaoBaoAuthInterface;

/**
 * Taobao authorization page of the "url_detail" extra; the page's confirm call closes it.
 */
public class TaoBaoAutoWebViewActivity extends BaseWebViewActivity {

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        super.initView();
        webWebNormal.addJavascriptInterface(new TaoBaoAuthInterface(this), "CSYXApp");
    }
}
