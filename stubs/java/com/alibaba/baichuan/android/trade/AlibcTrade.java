// Stand-in for Baichuan's AlibcTrade: opens the page URL for viewing; no trade is made here, so the callback hears a failure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcPage;

import java.util.Map;

public class AlibcTrade {
    private static final int TRADE_NOT_DONE = -1;

    /**
     * Ignores showParams, taokeParams and trackParams, and always calls onFailure, never
     * onTradeSuccess, unlike Baichuan, which can report a finished trade.
     */
    public static void show(Activity activity, AlibcPage page, AlibcShowParams showParams, Object taokeParams,
                            Map<String, String> trackParams, final AlibcTradeCallback callback) {
        String msg = "trade not completed";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.url)));
        } catch (RuntimeException e) {
            msg = String.valueOf(e);
        }
        final String reason = msg;
        if (callback != null) activity.runOnUiThread(() -> callback.onFailure(TRADE_NOT_DONE, reason));
    }
}
