/*
 * Exposes one method that page JavaScript can call; it passes the given URL and the stored context
 * to DownLoadUtils.downLoad, then logs the URL under the tag logger.
 */
package com.raltavo.youxuan.listener;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.raltavo.youxuan.utils.DownLoadUtils;

public class MyCommunityInterface {
    private Context context;

    public MyCommunityInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void saveQcode(String Url ) {
        DownLoadUtils.downLoad(Url, context);
        Log.i("logger", Url);

    }

}
