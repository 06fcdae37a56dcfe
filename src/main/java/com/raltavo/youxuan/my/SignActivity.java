/*
 * Shows the daily sign-in screen: the sign-in button, a row of day markers, point tasks, a banner
 * and the user's point total. loadData fetches the banner and the category titles and ids.
 * onResume refreshes the point total and, for a logged-in user, the sign-in status. Clicking a
 * task posts its keyword through recoder, which then reloads the profile. The profile result
 * reaches Sucess and replaces the score first taken from the launching intent. Retrofit callbacks
 * check isViewBound before they touch views.
 */
package com.raltavo.youxuan.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.activity.GoodsList2Activity;
import com.raltavo.youxuan.activity.GoodsList3Activity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.CartBannerBean;
import com.raltavo.youxuan.bean.HomeIndexBean;
import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.bean.SignBean;
import com.raltavo.youxuan.bean.getSign;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.PersionCenterPresenter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.SignPopowindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SignActivity extends BaseActivity implements NetWorkListener {
    @BindView( R.id.iv_back )
    LinearLayout ivBack;
    @BindView( R.id.title )
    TextView title;
    @BindView( R.id.rl_scroll )
    ScrollView rlScroll;
    @BindView( R.id.sigin_image )
    ImageView siginImage;
    @BindView( R.id.sigin_image3 )
    ImageView siginImage3;
    @BindView( R.id.sigin_image4 )
    ImageView siginImage4;
    @BindView( R.id.sigin_image5 )
    ImageView siginImage5;
    @BindView( R.id.tc )
    TextView tc;
    @BindView( R.id.banner )
    Banner banner;
    @BindView( R.id.tv_home_top )
    TextView tvHomeTop;
    @BindView( R.id.tv_share )
    TextView tvShare;
    @BindView( R.id.signin_iv )
    ImageView signinIv;
    @BindView( R.id.ll_sign_iv )
    LinearLayout llSignIv;
    @BindView( R.id.tv_group )
    TextView tvGroup;
    @BindView( R.id.tv_sign_score )
    TextView tvSignScore;
    /**
     * Parallel lists filled by getBannerData1: index i of titles belongs to index i of opt_ids.
     * They are passed together to GoodsList2Activity.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> opt_ids = new ArrayList<>();
    /**
     * Reassigned by every request method, so it holds whichever service instance was built last.
     */
    IRetrofit mApi;
    private List<String> list_banner_link;
    /**
     * Set to true only by the sign-in button and never reset. After that press, any later
     * successful recoder response also marks tc as done.
     */
    private boolean isShow;
    private HomeIndexBean.EntityBean.WebsiteImagesBean.GetAppSignAdvertisingBean getAppSignAdvertisingBean;
    /**
     * Banner entries from the last successful getBannerData response. Banner positions index into
     * this list, because the image URLs are built from it in the same order.
     */
    private List<CartBannerBean.EntityBean> entity;

    @Override
    protected int getContentId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initView() {
        setTitle("每日签到", title);
        list_banner_link = new ArrayList<>();
        // Defaults to 0 when the launcher passes no score. The value is shown only until Sucess
        // writes the fetched total.
        int score = getIntent().getIntExtra("score", 0);
        tvSignScore.setText("我的积分:  " + score);

    }

    @Override
    protected void setListener() {
        //图片点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //只有本地版本不低于线上版本时才跳转网页
                int netVersion = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getCurentVersion());
                int versionCode = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getOldVersion());
                // Stays null until the banner request succeeds, so clicks before then do nothing.
                if (entity != null) {
                    String linkAddress = entity.get(position).getLinkAddress();
                    if (versionCode >= netVersion) {
                        // An entry with an empty or null link opens nothing.
                        if (!TextUtils.isEmpty(linkAddress)) {
                            Intent intent = new Intent(SignActivity.this, WebNormalActivity.class);
                            intent.putExtra("url_detail", linkAddress);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The two requests run independently, and their callbacks may arrive in either order.
        getBannerData();
        getBannerData1();
    }

    /**
     * Posts the user token and a task keyword ("login", "readTop", "group" or "share") to record
     * points for that task. tag must be non-null, since tag.equals is called in the callback.
     */
    public void recoder(final String tag) {
        String url = "https://api.mall.example/";
        Retrofit retrofit = new retrofit2.Retrofit.Builder().
                addConverterFactory(GsonConverterFactory.create()).baseUrl(url).build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("integralKeyword", tag);
        Call<SignBean> ordeListBeanCall = mApi.addSign(map);
        ordeListBeanCall.enqueue(new Callback<SignBean>() {


            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                // Nothing changes on screen unless the sign-in button has been pressed and the
                // views are still bound.
                if (isShow && isViewBound) {
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        //只有点击签到按钮后才处理
                        if (isShow) {
                            // Only the sign-in keyword opens the confirmation popup. Other
                            // keywords just restyle tc.
                            if (tag.equals("login")) {
                                ShowSign(response.body().isSuccess());
                            }
                            //修改ui
                            tc.setBackgroundResource(R.mipmap.img_sign_ok);
                            tc.setTextColor(Color.parseColor("#f3f3f3"));
                            tc.setText("已完成");
                            tc.setClickable(false);
                        }
                    }
                }
                // Runs on every response, successful or not, but not on network failure. This
                // reloads the point total after each attempt.
                getPersionInfo();
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {

            }
        });
    }

    /**
     * Each id either records a task keyword, opens a goods list, or does both, in the case of
     * tv_group.
     */
    @OnClick( {R.id.tc, R.id.sigin_image3, R.id.sigin_image4, R.id.sigin_image5, R.id.tv_share, R.id.tv_home_top, R.id.tv_group} )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sigin_image4:
                recoder("readTop");
                break;
            case R.id.sigin_image5:
                recoder("group");
                break;
            case R.id.sigin_image3://分享图片
                recoder("share");
                break;
            case R.id.tc://签到按钮
                isShow = true;
                recoder("login");
                break;
            case R.id.tv_share:
                // Starts on the first tab. If the category request has not finished yet, titles
                // and opt_ids are empty.
                Intent intent2 = new Intent(this, GoodsList2Activity.class);
                intent2.putExtra("select_position", 0);
                intent2.putStringArrayListExtra("titles", titles);
                intent2.putStringArrayListExtra("opt_ids", opt_ids);
                startActivity(intent2);
                break;
            case R.id.tv_home_top:
                Intent intent1 = new Intent();
                // tv_home_top opens page 5 without recording a task, unlike tv_group below, which
                // records "group" before opening page 2.
                intent1.putExtra("page", 5);
                intent1.setClass(SignActivity.this, GoodsList3Activity.class);
                startActivity(intent1);
                break;
            case R.id.tv_group:
                Intent intent4 = new Intent();
                recoder("group");
                intent4.setClass(SignActivity.this, GoodsList3Activity.class);
                intent4.putExtra("page", 2);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Fetches the user's sign-in status. The numbers of the signed days go to setWeekSign, and the
     * finished task records go to setHaveSign.
     */
    public void getSign() {
        String url = "https://api.mall.example/";
        Retrofit retrofit = new retrofit2.Retrofit.Builder().
                addConverterFactory(GsonConverterFactory.create()).baseUrl(url).build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        Call<getSign> sign = mApi.getSign(map);
        sign.enqueue(new Callback<getSign>() {


            @Override
            public void onResponse(Call<getSign> call, Response<getSign> response) {
                if (isViewBound && response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getEntity() != null) {
                            if (response.body().isSuccess()) {
                                //给出签过的天数
                                List<Integer> litt1 = response.body().getEntity().getLitt1();
                                setWeekSign(litt1);
                                //是否也签到过分享和签到  和其他的
                                List<getSign.EntityBean.List2Bean> list2 = response.body().getEntity().getList2();
                                setHaveSign(list2);
                            } else {
                                // An unsuccessful body with a non-null entity shows the server's
                                // message. A null body or null entity is ignored silently.
                                ToastUtils.showToast(SignActivity.this, response.body().getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<getSign> call, Throwable t) {

            }
        });
    }

    /**
     * Maps each value to a child index of llSignIv: 0 goes to the last slot (index 6), and n goes
     * to n-1. For example, [1, 3, 0] highlights children 0, 2 and 6.
     */
    public void setWeekSign(List<Integer> data) {
        //0 对应下标为6的位置，其余的值对应 值-1 的位置
        for (int i = 0; i < data.size(); i++) {
            Integer integer = data.get(i);
            if (integer == 0) {
                //第七下标为6的imageView
                ImageView imageView = getImageView(6);
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.img_sign_yellow);
                }
            } else {
                ImageView imageView = getImageView(integer - 1);
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.img_sign_yellow);
                }
            }
        }
    }

    /**
     * Returns the first child of the postion-th child layout of llSignIv. Each child must be a
     * LinearLayout whose first child is an ImageView, or the casts fail. Returns null only when
     * llSignIv is not bound.
     */
    public ImageView getImageView(int postion) {
        if (llSignIv != null) {
            LinearLayout ll_child = (LinearLayout) llSignIv.getChildAt(postion);
            ImageView imageView = (ImageView) ll_child.getChildAt(0);
            return imageView;
        }
        return null;
    }

    /**
     * Matches each record's description exactly against fixed task labels and marks the matching
     * button as done and unclickable. A null or unmatched description changes nothing. Duplicate
     * records just reapply the same style.
     */
    public void setHaveSign(List<getSign.EntityBean.List2Bean> data) {
        for (int i = 0; i < data.size(); i++) {
            getSign.EntityBean.List2Bean listBean = data.get(i);
            String test_description = listBean.getDescription();
            if (equal(test_description, "签到")) {
                tc.setBackgroundResource(R.mipmap.img_sign_ok);
                tc.setTextColor(Color.parseColor("#f3f3f3"));
                tc.setText("已完成");
                tc.setClickable(false);
            }
            if (equal(test_description, "阅读Top榜单得积分")) {
                tvHomeTop.setBackgroundResource(R.mipmap.img_sign_ok);
                tvHomeTop.setTextColor(Color.parseColor("#f3f3f3"));
                tvHomeTop.setText("已完成");
                tvHomeTop.setClickable(false);
            }
            equal(test_description, "阅读文章获取积分");
            if (equal(test_description, "参与拼团得积分")) {
                tvGroup.setBackgroundResource(R.mipmap.img_sign_ok);
                tvGroup.setTextColor(Color.parseColor("#f3f3f3"));
                tvGroup.setText("已完成");
                tvGroup.setClickable(false);
            }
            equal(test_description, "兑换优惠券加积分");
            if (equal(test_description, "分享商品得积分")) {
                tvShare.setBackgroundResource(R.mipmap.img_sign_ok);
                tvShare.setTextColor(Color.parseColor("#f3f3f3"));
                tvShare.setText("已完成");
                tvShare.setClickable(false);
            }
        }
    }

    /**
     * Uses TextUtils.equals, so two nulls compare equal and a single null compares unequal,
     * without throwing.
     */
    public boolean equal(String result, String tag) {
        return TextUtils.equals(tag, result);

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after creation, so the score from the
        // intent is quickly replaced.
        getPersionInfo();
        // Sign-in status needs a token. Without one, the buttons keep their default look.
        if (!TextUtils.isEmpty(UserUtils.token())) {
            getSign();
        }
        super.onResume();
    }

    /**
     * The parameter shadows the isShow field. Only the passed value decides whether the popup is
     * anchored to rlScroll.
     */
    public void ShowSign(boolean isShow) {
        if (isShow) {
            SignPopowindow.show(this, rlScroll);
        }
    }

    public void getBannerData() {
        String url = "https://api.mall.example/";
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(url).build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        Call<CartBannerBean> news = mApi.getSignBanner();
        news.enqueue(new Callback<CartBannerBean>() {
            @Override
            public void onResponse(Call<CartBannerBean> call, Response<CartBannerBean> response) {
                if (isViewBound && response.isSuccessful()) {
                    if (response.body() != null) {
                        CartBannerBean bean = response.body();
                        if (bean.isSuccess()) {
                            // entity and list_banner_link are rebuilt together, so click positions
                            // line up with the images.
                            entity = bean.getEntity();
                            list_banner_link.clear();
                            for (int i = 0; i < entity.size(); i++) {
                                list_banner_link.add("https://img.mall.example/" + File.separator + entity.get(i).getImagesUrl());
                            }
                        }
                        // Runs whenever a body arrives, even if isSuccess is false. In that case,
                        // the banner restarts with the previous or empty image list.
                        banner.setImages(list_banner_link);
                        //指示器位置
                        banner.setIndicatorGravity(BannerConfig.CENTER);
                        //banner样式
                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        //设置图片加载器
                        banner.setImageLoader(new PicassoImageloader4Banner());
                        //开始轮播
                        banner.start();
                    }
                }
            }

            @Override
            public void onFailure(Call<CartBannerBean> call, Throwable t) {

            }
        });
    }

    //获取公共数据
    public void getBannerData1() {
        String url = "https://api.mall.example/";
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(url).build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        // Sent with an empty parameter map. Only the goods-category part of the response is used.
        Call<HomeIndexBean> news = mApi.getHomeIndex(map);
        news.enqueue(new Callback<HomeIndexBean>() {
            @Override
            public void onResponse(Call<HomeIndexBean> call, Response<HomeIndexBean> response) {
                if (isViewBound && response.isSuccessful()) {
                    if (response.body() != null) {
                        HomeIndexBean bean = response.body();
                        if (bean.isSuccess()) {
                            List<HomeIndexBean.EntityBean.WebsiteImagesBean.AppGoodsOptBean> appGoodsOpt = bean.getEntity().getWebsiteImages().getAppGoodsOpt();
                            // Each successful response appends to titles and opt_ids, keeping the
                            // two lists the same length.
                            for (int i = 0; i < appGoodsOpt.size(); i++) {
                                opt_ids.add(appGoodsOpt.get(i).getLinkAddress());
                                titles.add(appGoodsOpt.get(i).getTitle());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeIndexBean> call, Throwable t) {

            }
        });
    }

    @OnClick( R.id.iv_back )
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Autoplay is stopped after the base teardown, and only if the banner view was bound.
        super.onDestroy();
        //释放资源
        if (banner != null)
            banner.stopAutoPlay();
    }

    /**
     * Uses this activity as the listener, so the result comes back through Sucess or Fail. The
     * presenter receives the inherited iRetrofit rather than mApi.
     */
    public void getPersionInfo() {
        PersionCenterPresenter persionCenterPresenter = new PersionCenterPresenter(this, iRetrofit);
        persionCenterPresenter.getAddress(UserUtils.token());
    }

    @Override
    public void Sucess(Object o) {
        if (isViewBound) {
            // Other result types from the presenter are ignored. This one replaces the score text
            // with the server's current point total.
            if (o instanceof PersionInfoBean.EntityBean) {
                //获取积分 并显示
                PersionInfoBean.EntityBean data1 = (PersionInfoBean.EntityBean) o;
                int currentIntegral = data1.getUserIntegralMap().getCurrentIntegral();
                tvSignScore.setText("我的积分:  " + currentIntegral);
            }
        }
    }

    @Override
    public void Fail(Object message) {

    }
}
