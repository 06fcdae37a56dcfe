/*
 * Exposes one method, clickConfirm, that page JavaScript can call to finish the Activity passed as
 * context; a context that is not an Activity makes the cast throw ClassCastException.
 */
package com.raltavo.youxuan.listener;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class TaoBaoAuthInterface {
    private Context context;

    public TaoBaoAuthInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void clickConfirm(String Url) {
        ((Activity) context).finish();
    }
}
