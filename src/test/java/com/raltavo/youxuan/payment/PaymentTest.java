package com.raltavo.youxuan.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.my.OrderListActivity;
import com.raltavo.youxuan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Issue 9, job 2: paying the order by Alipay (the billing stand-in) and by WeChat (its answer delivered as WeChat sends it). */
public class PaymentTest extends PayAppTest {
    static final String ALIPAY = "com.eg.android.AlipayGphone";

    @Test
    public void alipayAnswersUnpaidSoTheFailureScreenShowsAndTheOrderStaysUnpaid() {
        PaymentActivity pay = checkout();
        install(ALIPAY, null);
        Screens.click(pay.findViewById(R.id.textview));
        FailureActivity failure = follow(pay, FailureActivity.class).get();
        Screens.click(failure.findViewById(R.id.textview3));
        OrderListActivity orders = follow(failure, OrderListActivity.class).get();
        waitShows(orders, GIFT, "立即支付");
    }

    @Test
    public void alipayAnsweringPaidReachesTheSuccessScreen() {
        PaymentActivity pay = checkout();
        install(ALIPAY, null);
        PayTask.setPaidForTest(true);
        try {
            Screens.click(pay.findViewById(R.id.textview));
            SucceedActivity done = follow(pay, SucceedActivity.class).get();
            assertTrue(Screens.texts(root(done)).containsAll(List.of("支付宝", pay.getIntent().getStringExtra("orderNo"))));
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    @Test
    public void weChatsPayAnswerReachesTheMatchingScreen() {
        PaymentActivity pay = checkout();
        String orderNo = pay.getIntent().getStringExtra("orderNo");
        installWeChat();
        Screens.click(pay.findViewById(R.id.ll_wechat_pay));
        Screens.click(pay.findViewById(R.id.textview));
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", ask.getComponent().getPackageName());
        assertEquals("wx" + orderNo, ask.getStringExtra("_wxapi_payreq_prepayid"));
        weChatAnswers(WXPayEntryActivity.class, pay(BaseResp.ErrCode.ERR_USER_CANCEL));
        follow(pay, FailureActivity.class);
        weChatAnswers(WXPayEntryActivity.class, pay(BaseResp.ErrCode.ERR_OK));
        SucceedActivity done = follow(pay, SucceedActivity.class).get();
        assertTrue(Screens.texts(root(done)).containsAll(List.of("微信", orderNo)));
    }

    static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
