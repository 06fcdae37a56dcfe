/*
 * Shows the result of a finished payment and a rotating banner of ads. When the views are set up
 * it broadcasts a payment event and fills the time, payment-method and order-number fields from
 * the launching Intent's extras. loadData then fetches the ad list over Retrofit and turns each
 * entry into an image URL for the banner. The fetched entries stay in entity, so a banner click
 * can look up the link at the same position and open it in WebNormalActivity. Both return controls
 * close the screen and report RESULT_OK, while the back arrow closes it without a result.
 */
package com.raltavo.youxuan.payment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.HomeIndexBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.OptADBean;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SucceedActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.iv_pay_logo)
    ImageView ivPayLogo;
    @BindView(R.id.succeed_xiandan)
    TextView succeedXiandan;
    @BindView(R.id.succeed_jiangyifangshi)
    TextView succeedJiangyifangshi;
    @BindView(R.id.succeed_dingdanhao)
    TextView succeedDingdanhao;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.linearlayou)
    RelativeLayout linearlayou;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Image URLs for the banner, built in the same order as entity so one position indexes both
     * lists; created in initView and cleared and refilled on each successful banner response.
     */
    private List<String> list_banner_link;
    IRetrofit mApi;
    private int type;
    private String payNo;
    private String createTime;
    private HomeIndexBean.EntityBean.WebsiteImagesBean.AppPayAdvertisingBean appPayAdvertisingBean;
    /**
     * Ad entries from the last successful banner response; null until one arrives, and while null
     * banner clicks do nothing.
     */
    private List<OptADBean.EntityBean> entity;

    public void onClick(View view) {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_succeed;
    }

    @Override
    protected void initView() {
        setTitle("交易详情", title);
        // Posted to the default EventBus each time this screen sets up its views, before any
        // extras are read, so every subscriber registered at that moment receives the "paysucess"
        // message.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage("paysucess");
        EventBus.getDefault().post(messageEvent);
        Intent intent = getIntent();
        // type is -1 when the extra is absent; only 1 and 2 set a payment-method label, and any
        // other value leaves that view as the layout defines it.
        type = intent.getIntExtra("type", -1);
        payNo = intent.getStringExtra("payNo");
        createTime = intent.getStringExtra("createTime");
        //传递交易信息
        succeedXiandan.setText(createTime);
        if (type == 1) {
            succeedJiangyifangshi.setText("微信");

        } else if (type == 2) {
            succeedJiangyifangshi.setText("支付宝");

        }
        succeedDingdanhao.setText(payNo);
        //支付完成 展示广告页
        list_banner_link = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Both version strings are parsed as base-10 ints, and a link opens only when the
                // old value is at least the current one: current "5" with old "5" opens it,
                // current "6" with old "5" does not.
                int aInt = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getCurentVersion());
                int bInt = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getOldVersion());

                if (entity != null) {
                    // The banner position indexes entity directly, which lines up because
                    // list_banner_link was built from entity in the same order.
                    String clickurl = entity.get(position).getLinkAddress();
                    if (bInt >= aInt && !TextUtils.isEmpty(clickurl)) {
                        Intent intent = new Intent(SucceedActivity.this, WebNormalActivity.class);
                        intent.putExtra("url_detail",clickurl);
                        startActivity(intent);
                    }
                }
            }
        });

                // The back arrow finishes without calling setResult, so a caller waiting for a
                // result gets RESULT_CANCELED, unlike onClick() below, which reports RESULT_OK.
                ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        getBannerData();
    }

    @OnClick({R.id.tv_back, R.id.linearlayou})
    public void onClick() {
        setResult(RESULT_OK);
        finish();
    }

    public void getBannerData() {
        // A new Retrofit instance and service are built on each call, and the reply is parsed into
        // OptADBean by Gson.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());

        Call<OptADBean> news = mApi.getPayBanner();
        news.enqueue(new Callback<OptADBean>() {
            @Override
            public void onResponse(Call<OptADBean> call, Response<OptADBean> response) {
                // Acts only on a 2xx status while isViewBound is still true; otherwise the
                // response is dropped and the banner is left alone.
                if (response.isSuccessful() && isViewBound) {
                    OptADBean body = response.body();
                    boolean success = body.isSuccess();
                    if (success) {
                        entity = body.getEntity();
                        list_banner_link.clear();
                        for (int i = 0; i < entity.size(); i++) {
                            // Each URL is the static host prefix, File.separator and the entry's
                            // imagesUrl joined in that order, one URL per entry.
                            list_banner_link.add("http://static.example/"+File.separator+entity.get(i).getImagesUrl());
                        }
                    }
                    // The banner is configured and started even when success is false, and it then
                    // shows whatever list_banner_link already holds, which is empty on the first
                    // load.
                    banner.setImages(list_banner_link);
                    banner.setIndicatorGravity(BannerConfig.CENTER);
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new PicassoImageloader4Banner());
                    banner.start();
                }
            }

            @Override
            public void onFailure(Call<OptADBean> call, Throwable t) {

            }
        });
    }

}
