/*
 * Shows a brand-goods screen with an advertisement banner above a vertically scrolling, paged
 * goods list that supports pull-to-refresh and load-more. setViewData starts two independent
 * Retrofit requests: one fills the banner, and the other appends a page of goods to the data list
 * that the adapter displays. The page counter advances only after a non-empty page arrives, so
 * load-more asks for the following page, while refresh sets it back to 1 and empties the list.
 * Network callbacks touch views only while isBoundView is true. Three header buttons open the same
 * goods-list screen, each with a different page extra.
 */
package com.raltavo.youxuan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsList3Activity;
import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.adapter.MingpinAdapter;
import com.raltavo.youxuan.bean.FamousBrandBean;
import com.raltavo.youxuan.bean.MingpinADBean;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;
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

public class MingpinFragment extends BaseFragment implements StausLayout.CallBack {

    @BindView(R.id.recycler_mingpin)
    RecyclerView recycler_mingpin;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_home_refresh)
    SmartRefreshLayout layoutHomeRefresh;
    Unbinder unbinder;

    /**
     * Banner image URLs, rebuilt from entity on each non-empty ad response and left as they were
     * when a response has no entries.
     */
    private List<String> list_banner_link;
    /**
     * Latest ad entries; a banner position indexes into this list to find the link, preview URL,
     * title and id passed to ActivityManager.Advertising.
     */
    private List<MingpinADBean.EntityBean> entity;
    /**
     * 1-based page sent with the next goods request; after pages 1 and 2 both return items it
     * holds 3.
     */
    private int page = 1;

    /**
     * The adapter holds this same list, so it is changed in place and the adapter notified, never
     * reassigned.
     */
    private List<FamousBrandBean.EntityBean.MallSearchInfoVoListBean> data;
    private MingpinAdapter adapter;

    IRetrofit mApi;

    @Override
    protected int getContentId() {
        return R.layout.fragment_mingpin;
    }

    @Override
    protected void initViews(View root) {
        recycler_mingpin.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        recycler_mingpin.setNestedScrollingEnabled(false);
        data = new ArrayList<>();
        adapter = new MingpinAdapter(getActivity(), data);
        // The user type is read once here; dataChangle reads it again when it changes.
        adapter.setUserType(UserUtils.userType());
        recycler_mingpin.setAdapter(adapter);

        list_banner_link = new ArrayList<>();
    }

    @Override
    protected void setViewListeners() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // With no ad entries loaded, a click does nothing.
                if (entity != null && position >= 0 && position < entity.size()) {
                    ActivityManager.Advertising(entity.get(position).getLinkAddress(), entity.get(position).getPreviewUrl(), getActivity(), entity.get(position).getTitle(), "" + entity.get(position).getId());
                }
            }
        });

        layoutHomeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current page, which already points past the last
                // non-empty page received.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page and list are reset and the adapter told before the requests go out, so
                // the reloaded first page is not appended after old rows.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                getMingpinAD();
                loadData();
            }
        });
    }

    @Override
    protected void setViewData() {
        getMingpinAD();
        loadData();
    }

    public void getMingpinAD() {
        // A new client is built on every call; the Gson converter parses the JSON body into
        // MingpinADBean.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);

        Call<MingpinADBean> news = mApi.getMingpinAD();

        news.enqueue(new Callback<MingpinADBean>() {
            @Override
            public void onResponse(Call<MingpinADBean> call, Response<MingpinADBean> response) {
                // The response can arrive after the views are unbound, and the banner must not be
                // touched then.
                if (isBoundView && response.isSuccessful() && response.body() != null) {
                    MingpinADBean bean = response.body();
                    // Replaced even when the new list is empty, while the banner links below are
                    // not cleared then, so the click handler checks the index against entity.
                    entity = bean.getEntity();

                    if (entity != null && entity.size() != 0) {
                        list_banner_link.clear();
                        for (int i = 0; i < entity.size(); i++) {
                            // Each link is the static base, File.separator (a slash on Android)
                            // and the entry's image path, so an image path a.jpg gives the base, a
                            // slash, then a.jpg.
                            list_banner_link.add("http://static.example/" + File.separator + entity.get(i).getImagesUrl());
                        }
                    }
                    // The banner is reconfigured and restarted on every successful response,
                    // reusing the previous links when the new list was empty.
                    banner.setImages(list_banner_link);
                    banner.setIndicatorGravity(BannerConfig.CENTER);
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new PicassoImageloader4Banner());
                    banner.start();
                }
            }

            // A failed ad request leaves the banner as it was.
            @Override
            public void onFailure(Call<MingpinADBean> call, Throwable t) {

            }
        });
    }

    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);

        // The page is read when the call is made, not when the response arrives.
        Call<FamousBrandBean> news = mApi.getMingpinData(page);

        news.enqueue(new Callback<FamousBrandBean>() {
            @Override
            public void onResponse(Call<FamousBrandBean> call, Response<FamousBrandBean> response) {
                if (isBoundView) {
                    // If the body or its entity is missing, nothing is appended, but the indicator
                    // below is still stopped.
                    if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                        FamousBrandBean bean = response.body();
                        // This list may be missing from the body, so it is checked before use.
                        List<FamousBrandBean.EntityBean.MallSearchInfoVoListBean> entityBeanList = bean.getEntity().getMall_search_info_vo_list();

                        if (entityBeanList != null) {
                            data.addAll(entityBeanList);
                            adapter.notifyDataSetChanged();
                            // An empty page does not advance the counter, so if page 3 comes back
                            // empty the next load-more asks for page 3 again.
                            if (entityBeanList.size() != 0) {
                                page++;
                            }
                        }
                    }
                    // Stopping the refresh or loading indicator here, outside the success check,
                    // ends it for error responses too.
                    finishRereshOrLoading(layoutHomeRefresh);
                }
            }

            @Override
            public void onFailure(Call<FamousBrandBean> call, Throwable t) {
                if (isBoundView) {
                    // On a network failure, the base fragment's network check runs and the
                    // indicator is stopped.
                    netIsAvailble(getActivity());
                    finishRereshOrLoading(layoutHomeRefresh);
                }
            }
        });

    }

    @OnClick({R.id.mingpin_top, R.id.mingpin_roll, R.id.mingpin_public})
    public void onViewClicked(View view) {
        // Each button opens GoodsList3Activity with its own page extra: top passes 5, public
        // passes 6, roll passes 7.
        switch (view.getId()) {
            case R.id.mingpin_top: {
                Intent Intent = new Intent();
                Intent.setClass(context, GoodsList3Activity.class);
                Intent.putExtra("page", 5);
                startActivity(Intent);
            }
            break;
            case R.id.mingpin_roll: {
                Intent Intent = new Intent();
                Intent.setClass(context, GoodsList3Activity.class);
                Intent.putExtra("page", 7);
                startActivity(Intent);
            }
            break;
            case R.id.mingpin_public: {
                Intent Intent = new Intent();
                Intent.setClass(context, GoodsList3Activity.class);
                Intent.putExtra("page", 6);
                startActivity(Intent);
            }
            break;
        }
    }

    /**
     * Re-reads the user type and redraws every row; call this after the user type changes.
     */
    public void dataChangle(){
        adapter.setUserType(UserUtils.userType());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        page = 1;
        data.clear();
        getMingpinAD();
        loadData();
    }

    @Override
    public void jump() {

    }
}
