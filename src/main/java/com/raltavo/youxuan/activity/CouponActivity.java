/*
 * Shows a coupon list with paged loading under an advertising banner. loadData and pull-to-refresh
 * both go through loadNormalData, which resets the page to 1, empties the adapter and sends two
 * async Retrofit requests: one for the banner ads and one for a page of coupons. Load-more raises
 * currentPage and fetches that page, and its rows are appended to the same adapter. The ad
 * response fills entity and list_banner_link in the same order, so a banner click position indexes
 * entity directly. Both callbacks change views only while isViewBound is true.
 */
package com.raltavo.youxuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.adapter.CouponListAdapter;
import com.raltavo.youxuan.bean.CouponADBean;
import com.raltavo.youxuan.bean.CouponListBean;
import com.raltavo.youxuan.bean.OptADBean;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_coupon_list)
    RecyclerView recyclerCouponList;
    @BindView(R.id.banner)
    Banner banner;
    //广告信息集合
    private List<OptADBean.EntityBean> entity;
    //轮播广告的图片地址
    private List<String> list_banner_link;
    /**
     * Replaced by a newly built Retrofit service on every call to getCouponAD or
     * getDiscountCouponData.
     */
    IRetrofit mApi;
    /**
     * Stays null until the first successful coupon response. Whether it exists decides if a page
     * creates the list or is appended to it, which is why loadNormalData clears it rather than
     * dropping it.
     */
    CouponListAdapter adapter = null;
    /**
     * Page number sent with the coupon request, starting at 1. For example, after two load-more
     * gestures it is 3, and a refresh sets it back to 1.
     */
    private int currentPage = 1;
    @BindView(R.id.refresh_coupon)
    SmartRefreshLayout refreshCouponLayout;

    /**
     * Set only from the response that creates the adapter. Later pages go straight to the adapter
     * and are not added here.
     */
    List<CouponListBean.EntityBean.DiscountcouponBean> couponList;

    @Override
    protected int getContentId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a parent.
        recyclerCouponList.setNestedScrollingEnabled(false);
        setTitle("优惠券", title);
        list_banner_link = new ArrayList<>();
        recyclerCouponList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshCouponLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, so the request asks for the
                // page after the last one shown.
                currentPage++;
                getDiscountCouponData(currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNormalData();
            }
        });
    }

    @Override
    protected void setListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks that arrive before the ad response are ignored. Afterwards, banner
                // position i maps to entity i because the image list is built in that order.
                if (entity != null) {
                    ActivityManager.Advertising(entity.get(position).getLinkAddress(), entity.get(position).getPreviewUrl(), CouponActivity.this, entity.get(position).getTitle(),
                            "" + entity.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        loadNormalData();
    }

    /**
     * 优惠券开始数据
     */
    public void loadNormalData() {
        // Resetting the page and clearing rows before either request goes out means a later page 1
        // response is appended to an empty adapter instead of building a new one.
        currentPage = 1;
        if (adapter != null) {
            adapter.clearData();
        }
        getCouponAD();
        getDiscountCouponData(currentPage);
    }

    public void getCouponAD() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.coupon-shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<CouponADBean> optionCall = mApi.getDiscountCouponAD();
        optionCall.enqueue(new Callback<CouponADBean>() {
            @Override
            public void onResponse(Call<CouponADBean> call, Response<CouponADBean> response) {
                // A failed response, a missing body or a null entity list leaves the current
                // banner unchanged.
                if (isViewBound && response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                    entity = response.body().getEntity();
                    // Clearing first stops a refresh from adding a second copy of every image URL.
                    list_banner_link.clear();
                    for (int i = 0; i < entity.size(); i++) {
                        list_banner_link.add("http://static.coupon-shop.example/" + File.separator + entity.get(i).getImagesUrl());
                    }
                    // Images, indicator, style and loader are all set before start, which begins
                    // display and auto-play.
                    banner.setImages(list_banner_link);
                    banner.setIndicatorGravity(BannerConfig.CENTER);
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new PicassoImageloader4Banner());
                    banner.start();
                }
            }

            @Override
            public void onFailure(Call<CouponADBean> call, Throwable t) {

            }
        });
    }

    public void getDiscountCouponData(int currentPage) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.coupon-shop.example/")
                .build();

        mApi = retrofit.create(IRetrofit.class);
        Call<CouponListBean> optionCall = mApi.getDiscountCoupon(currentPage);
        optionCall.enqueue(new Callback<CouponListBean>() {
            @Override
            public void onResponse(Call<CouponListBean> call, Response<CouponListBean> response) {
                // The list is updated only for a successful, non-null body with a non-null entity,
                // and only while views are bound.
                if (isViewBound && response.isSuccessful() && response.body() != null) {
                    CouponListBean couponListBean = response.body();
                    if (response.body().getEntity() != null) {
                        // The first successful page creates the adapter directly from the response
                        // list, even if that list is empty.
                        if (adapter == null) {
                            couponList = couponListBean.getEntity().getDiscountcoupon();
                            adapter = new CouponListAdapter(CouponActivity.this, couponListBean.getEntity().getDiscountcoupon());
                            recyclerCouponList.setAdapter(adapter);
                        } else {
                            if (couponListBean.getEntity().getDiscountcoupon().size() > 0) {
                                //只有返回的数据不为空，才会向列表添加新的数据
                                adapter.addData(couponListBean.getEntity().getDiscountcoupon());
                            } else {
                                // A refresh keeps the existing adapter, so an empty page 1 after a
                                // refresh also shows this toast.
                                ToastUtils.showToast(CouponActivity.this,"没有更多数据了");
                            }
                        }
                    }
                }
                // Runs on every response, including unbound or unusable ones, so the refresh or
                // load-more indicator always stops.
                finishRereshOrLoading(refreshCouponLayout);
            }

            @Override
            public void onFailure(Call<CouponListBean> call, Throwable t) {
                netIsAvailble();
                // Failures also stop the indicator, after the base class network check.
                finishRereshOrLoading(refreshCouponLayout);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Auto-play is stopped before the base teardown, and only if the banner view is still
        // bound.
        if (banner != null) {
            //结束轮播
            banner.stopAutoPlay();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
