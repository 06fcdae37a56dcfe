/*
 * Lets the user pay for one order with Alipay or WeChat Pay, then routes the outcome to a success
 * or failure screen. initView reads the order from the intent and preselects Alipay. The pay
 * button checks that the chosen client app is installed, asks the server for signed payment data
 * and hands it to that SDK. Alipay results come back through a worker thread and mHandler, WeChat
 * results through an EventBus MessageEvent, and both end in paySucess or payFail. paytype is the
 * shared state that picks the path.
 */
package com.raltavo.youxuan.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.OrderInfoBean;
import com.raltavo.youxuan.bean.PayBean;
import com.raltavo.youxuan.bean.PayResult;
import com.raltavo.youxuan.bean.WeiXinPayBean;
import com.raltavo.youxuan.net.APP_URL;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentActivity extends BaseActivity {



    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.iv_zhifubao_pay)
    ImageView ivZhifubaoPay;
    IRetrofit mApi;
    @BindView(R.id.textview)
    TextView textview;
    private String time;//支付时间
    private String orderNo;//订单号码
    /**
     * Stays -1 when the sumPrice extra is missing; the price label is then left as the layout set
     * it.
     */
    private double totalPrcie;
    /**
     * Signed order string from the server; written in loadPayInfo before payRunnable reads it.
     */
    private String orderInfo;
    private long id;
    /**
     * 1 selects WeChat Pay and 2 selects Alipay; it starts at 2 to match the Alipay row selected
     * in initView.
     */
    private int paytype = 2;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    OrderInfoBean.EntityBean entity;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            HashMap obj = (HashMap) msg.obj;

            // payV2 returns a String map, and PayResult reads resultStatus from it; any status
            // other than "9000" goes to payFail.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */

            String resultInfo = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {

                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                paySucess();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                payFail();


            }
        }
    };
    private void payFail()
    {
        // Opens FailureActivity with request 53 and keeps this screen open, so the user can come
        // back and try another method.
        Intent intent1 = new Intent(PaymentActivity.this, FailureActivity.class);
        intent1.putExtra("data", entity);
        startActivityForResult(intent1, 53);
        ToastUtils.showToast(PaymentActivity.this, "支付失败");
    }
    /**
     * Starts SucceedActivity with request 54, then at once sets RESULT_OK and finishes, so this
     * screen's caller learns of success while SucceedActivity shows the details.
     */
    private void paySucess() {

        ToastUtils.showToast(PaymentActivity.this, "支付成功");

        Intent intent = new Intent();
        intent.setClass(PaymentActivity.this, SucceedActivity.class);
        intent.putExtra("payNo", orderNo);
        intent.putExtra("createTime", time);
        intent.putExtra("data", entity);
        intent.putExtra("type", paytype);
        startActivityForResult(intent, 54);
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_payment;
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and passes the
     * result map back through mHandler.
     */
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(PaymentActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        time = intent.getStringExtra("time");

        entity= (OrderInfoBean.EntityBean)intent.getSerializableExtra("data");
        orderNo = intent.getStringExtra("orderNo");
        // Example: sumPrice 12.5 gives the label 支付宝支付12.5元; a missing extra gives -1 and the
        // label is not set.
        totalPrcie = intent.getDoubleExtra("sumPrice", -1);

        id = intent.getLongExtra("id",-1L);
        if (totalPrcie != -1) {
            textview.setText("支付宝支付" + totalPrcie + "元");
        }

        ivZhifubaoPay.setSelected(true);
        llWechatPay.setSelected(false);
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.ll_wechat_pay,  R.id.rl_zhifubao_pay,R.id.textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_pay:
                ivWxPay.setSelected(true);
                ivZhifubaoPay.setSelected(false);
                paytype = 1;
                if (totalPrcie != -1) {
                    textview.setText("微信支付" + totalPrcie + "元");
                }

                break;

            case R.id.rl_zhifubao_pay:
                ivWxPay.setSelected(false);
                ivZhifubaoPay.setSelected(true);
                paytype = 2;
                if (totalPrcie != -1) {
                    textview.setText("支付宝支付" + totalPrcie + "元");
                }
                break;
            case R.id.textview:


                // Each branch checks for the matching client app first and contacts the server
                // only after that, so no request is made when the app is missing.
                if (paytype == 2) { //支付宝

                    if (ToolUtils.checkAliPayInstalled(this)) {
                        loadPayInfo();
                    } else {
                        com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(this,"您还未安装支付宝客户端");
                    }
                } else  if (paytype == 1) { //微信

                    if (YouxuanApp.getWxInstance().isWXAppInstalled()) {
                        loadWeiXinPay();
                    } else {
                        com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(this,"您还未安装微信客户端");
                    }
                }
                break;
        }
    }



    /**
     * Builds a fresh Retrofit with the default OkHttp client on every tap, so the RetriftUtils
     * timeout, logging and cache do not apply. UserUtils.userId() must parse as a long, or
     * parseLong throws NumberFormatException.
     */
    public void loadPayInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(APP_URL.BASE_URL)
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<PayBean> payBeanCall = mApi.payZhiFuBao(totalPrcie, orderNo,Long.parseLong( UserUtils.userId()));
        payBeanCall.enqueue(new Callback<PayBean>() {
            @Override
            public void onResponse(Call<PayBean> call, Response<PayBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {


                        // If the entity is null, no payment thread starts and nothing is shown.
                        orderInfo = response.body().getEntity() ;

                        // 必须异步调用
                        if (orderInfo != null) {
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    } else {
                        com.lljjcoder.style.citylist.Toast.ToastUtils.showMomentToast(PaymentActivity.this,PaymentActivity.this,""+response.body().getMessage());
                    }

                }
            }

            // Transport failures end here, with no message and no navigation.
            @Override
            public void onFailure(Call<PayBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // & binds tighter than ||, so request 54 finishes this screen on any result, while request
        // 53 finishes it only with RESULT_OK.
        if (requestCode == 54 || requestCode == 53 & resultCode == RESULT_OK) {

            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Appending "" turns a null message into "null", which matches no case, so the String
        // switch cannot throw.
        String message = messageEvent.getMessage() + "";
        switch (message)
        {
            //微信支付成功
            case  "sucess":
                paySucess();
                break;
                //微信支付失败
                case "fail":
                //微信支付中断
                    case "cancel":
                      // Reached for both "fail" and "cancel", because the "fail" case falls
                      // through.
                      payFail();
                    break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView; without it, EventBus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same server flow as loadPayInfo, but the entity carries the fields of a WeChat PayReq.
     * sendReq hands off to the WeChat app, and the outcome comes back later through Event.
     */
    public void loadWeiXinPay() {

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(APP_URL.BASE_URL)
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<WeiXinPayBean> payBeanCall = mApi.payWeiXin(totalPrcie, orderNo,Long.parseLong( UserUtils.userId()));
        payBeanCall.enqueue(new Callback<WeiXinPayBean>() {
            @Override
            public void onResponse(Call<WeiXinPayBean> call, Response<WeiXinPayBean> response) {
                if (response.isSuccessful()) {


                    if (response.body().isSuccess()) {
                        if (response.body() != null) {
                            if (response.body().getEntity() != null) {
                                weixinPay = response.body().getEntity();
                                if (weixinPay != null) {
                                    PayReq request = new PayReq();

                                    request.appId = weixinPay.getAppid(); //appid
                                    request.partnerId = weixinPay.getPartnerid(); //商户号
                                    request.prepayId = weixinPay.getPrepayid();// 预支付交易会话ID
                                    request.packageValue = weixinPay.getPackageX();
                                    request.nonceStr = weixinPay.getNoncestr();// 随机字符串
                                    request.timeStamp = weixinPay.getTimestamp();// 时间戳
                                    request.sign = weixinPay.getPaySign();

                                    YouxuanApp.getWxInstance().sendReq(request);
                                }
                            }
                        }

                    } else {
                        com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(PaymentActivity.this,""+response.body().getMessage());
                    }
                } else {
                    // A non-2xx response shows the HTTP status message here, while the Alipay path
                    // shows nothing in that case.
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(PaymentActivity.this,""+response.message());
                }
            }

            @Override
            public void onFailure(Call<WeiXinPayBean> call, Throwable t) {

            }
        });
    }

    /**
     * Last WeChat payment entity received; written only in the loadWeiXinPay callback.
     */
    private WeiXinPayBean.EntityBean weixinPay;
}
