/*
 * Two tests of the payment paths, each run on the order that checkout() creates. The Alipay test
 * first pays with the Alipay package installed but PayTask answering unpaid, and checks both the
 * failure screen and that the order list still offers payment. It then sets PayTask's test flag to
 * paid and pays again from the same payment screen. The WeChat test checks the outgoing pay
 * request, then feeds a cancel answer and then an OK answer to WXPayEntryActivity.
 */
package com.raltavo.youxuan.payment;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.my.OrderListActivity;
import com.raltavo.youxuan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.util.List;

/** Issue 9, job 2: paying the order by Alipay (the billing stand-in) and by WeChat (its answer delivered as WeChat sends it). */
public class PaymentTest extends PayAppTest {
    @Test
    public void alipaysUnpaidAnswerShowsTheFailureScreenAndLeavesTheOrderUnpaidAndItsPaidAnswerTheSuccessScreen() {
        PaymentActivity pay = checkout();
        // The Alipay package is installed before paying. PayTask answers unpaid until the flag
        // below is set.
        install("com.eg.android.AlipayGphone", null);
        FailureActivity failure = follow(pay.findViewById(R.id.textview), FailureActivity.class);
        OrderListActivity orders = follow(failure.findViewById(R.id.textview3), OrderListActivity.class);
        waitShows(orders, GIFT, "立即支付");
        // The flag is static and lives beyond this test, so the finally block resets it even when
        // an assertion fails.
        PayTask.setPaidForTest(true);
        try {
            // The same payment screen is tapped again after the failed round, so one order is paid
            // on its second attempt.
            SucceedActivity done = follow(pay.findViewById(R.id.textview), SucceedActivity.class);
            assertTrue(texts(root(done)).containsAll(List.of("支付宝", pay.getIntent().getStringExtra("orderNo"))));
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    @Test
    public void weChatsPayAnswerReachesTheMatchingScreen() {
        PaymentActivity pay = checkout();
        String orderNo = pay.getIntent().getStringExtra("orderNo");
        installWeChat();
        click(pay.findViewById(R.id.ll_wechat_pay));
        click(pay.findViewById(R.id.textview));
        // The first started intent, whatever its target, is the request sent to WeChat.
        Intent ask = next(i -> true);
        assertEquals("com.tencent.mm", ask.getComponent().getPackageName());
        // The prepay id is the order number prefixed with wx, which ties the request to this
        // order.
        assertEquals("wx" + orderNo, ask.getStringExtra("_wxapi_payreq_prepayid"));
        // A cancel answer must route to the failure screen and an OK answer to the success screen.
        // Each next() takes the intent that its answer started.
        weChatAnswers(WXPayEntryActivity.class, pay(BaseResp.ErrCode.ERR_USER_CANCEL));
        start(FailureActivity.class, next(FailureActivity.class));
        weChatAnswers(WXPayEntryActivity.class, pay(BaseResp.ErrCode.ERR_OK));
        SucceedActivity done = start(SucceedActivity.class, next(SucceedActivity.class));
        assertTrue(texts(root(done)).containsAll(List.of("微信", orderNo)));
    }

    /**
     * Builds a WeChat pay response that carries only an error code, the one field these tests
     * vary.
     */
    static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
