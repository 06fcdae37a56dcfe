// Stand-in for Alipay's PayTask (a billing service, not rebuilt): every payment answers unpaid
// ("6001", cancelled) unless a test's own call to setPaidForTest(true) makes it answer "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /**
     * Answers at once with no payment screen, unlike Alipay's PayTask; isShowPayLoading is
     * ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "unpaid");
        return result;
    }
}
