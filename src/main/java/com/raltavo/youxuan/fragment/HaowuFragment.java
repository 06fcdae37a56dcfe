/*
 * Fragment that shows a banner carousel above a paged list of recommended articles, with
 * pull-to-refresh and load-more. On first display, on pull-to-refresh and on the status layout's
 * refresh callback it starts four independent asynchronous requests: banner images, article types,
 * the article list and titles. Each request builds its own Retrofit client and stores it in mApi
 * before enqueuing its call. The shared page counter ties the list requests together: a refresh
 * resets it to 1 before fetching, and each non-empty reply advances it. Banner autoplay follows
 * the fragment's onStart and onStop.
 */
package com.raltavo.youxuan.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.adapter.HaowenHotArticleAdapter;
import com.raltavo.youxuan.bean.ArticleTypeBean;
import com.raltavo.youxuan.bean.HaowenListBean;
import com.raltavo.youxuan.bean.HomeIndexBean;
import com.raltavo.youxuan.bean.HomeWenTitleBean;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HaowuFragment extends BaseFragment implements StausLayout.CallBack {
    /**
     * Filled by getArticleType with the ids of at most the first five article types; slots past
     * the returned count keep their earlier values, 0 at first.
     */
    int[] articleIds = new int[5];
    /**
     * Link addresses kept index-aligned with the banner images and rebuilt each time the banner is
     * set up.
     */
    List<String> list_banner_link;
    /**
     * Overwritten by every request method; each in-flight call is held in its own local variable,
     * so replacing this field does not affect a pending request.
     */
    IRetrofit mApi;
    @BindView(R.id.recycler_haowu_hot_article)
    RecyclerView recycler_haowu_hot_article;
    @BindView(R.id.slider_article)
    Banner slider_article;
    @BindView(R.id.layout_home_refresh)
    SmartRefreshLayout layoutHomeRefresh;
    Unbinder unbinder;
    private HaowenHotArticleAdapter hotArticleAdapter;
    private List<HomeWenTitleBean.EntityBean> entity;
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * One-based number of the next list page to request, sent as currentPage.
     */
    private int page = 1;


    @Override
    protected int getContentId() {
        return R.layout.fragment_haowu;
    }

    @Override
    protected void initViews(View root) {
        hotArticleAdapter = new HaowenHotArticleAdapter(getActivity());
        recycler_haowu_hot_article.setAdapter(hotArticleAdapter);
        // Nested scrolling is turned off for the list, so scroll gestures are handled by the
        // enclosing layout rather than the list itself.
        recycler_haowu_hot_article.setNestedScrollingEnabled(false);
        recycler_haowu_hot_article.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_haowu_hot_article.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void setViewListeners() {
        layoutHomeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page value, so it fetches the page after the last
                // non-empty one.
                getArticleList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBannerData();
                getArticleType();
                // The reset must come before getArticleList, because that method reads page while
                // building its request map; otherwise a refresh would append the next page instead
                // of replacing the list.
                page = 1;
                getArticleList();
                getTitleData();
            }
        });
    }

    @Override
    protected void setViewData() {
        // Initial load relies on page still being 1 from its field initializer.
        getBannerData();
        getArticleType();
        getArticleList();
        getTitleData();
    }

    public void getBannerData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        // The banner request carries only the user's token.
        map.put("token", UserUtils.token());
        Call<HomeIndexBean> news = mApi.getHomeIndex(map);
        news.enqueue(new Callback<HomeIndexBean>() {
            @Override
            public void onResponse(Call<HomeIndexBean> call, Response<HomeIndexBean> response) {
                // Views are touched only while they are still bound, but the refresh indicator is
                // finished below whether or not the reply was usable.
                if (isBoundView) {
                    if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                        HomeIndexBean bean = response.body();
                        if (bean.isSuccess()) {
                            HomeIndexBean.EntityBean.WebsiteImagesBean entityBean = bean.getEntity().getWebsiteImages();
                            // The advertising entries inside websiteImages are the banner items.
                            List<HomeIndexBean.EntityBean.WebsiteImagesBean.AppArticleAdvertisingBean> bannerBeans = entityBean.getAppArticleAdvertising();
                            initBannerLayout(bannerBeans);
                        }
                    }
                }
                finishRereshOrLoading(layoutHomeRefresh);
            }

            @Override
            public void onFailure(Call<HomeIndexBean> call, Throwable t) {

            }
        });
    }

    public void getArticleType() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<ArticleTypeBean> news = mApi.getArticleTypeId();
        news.enqueue(new Callback<ArticleTypeBean>() {
            @Override
            public void onResponse(Call<ArticleTypeBean> call, Response<ArticleTypeBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                    ArticleTypeBean bean = response.body();
                    if (bean.isSuccess()) {
                        List<ArticleTypeBean.EntityBean> data = bean.getEntity();
                        // Only the first five types are kept: with seven types, indices 0 to 4 are
                        // stored and 5 and 6 are skipped.
                        for (int i = 0; i < data.size(); i++) {
                            if (i < 5) {
                                articleIds[i] = data.get(i).getId();
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ArticleTypeBean> call, Throwable t) {

            }
        });
    }


    private void initBannerLayout(final List<HomeIndexBean.EntityBean.WebsiteImagesBean.AppArticleAdvertisingBean> bannerBeans) {
        List<String> list_img = new ArrayList<>();
        list_banner_link = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            String item_url = "http://img.shop.example/" + bannerBeans.get(i).getImagesUrl();
            list_img.add(item_url);
            String linkUrl = bannerBeans.get(i).getLinkAddress();
            list_banner_link.add(linkUrl);
        }
        slider_article.setImages(list_img);
        slider_article.setIndicatorGravity(BannerConfig.CENTER);
        slider_article.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        slider_article.setImageLoader(new PicassoImageloader4Banner());
        slider_article.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click handler indexes the list captured when this banner was built and
                // passes that item's link, preview URL, title and id, as a string, to the
                // advertising navigation.
                ActivityManager.Advertising(bannerBeans.get(position).getLinkAddress(), bannerBeans.get(position).getPreviewUrl(), getActivity(), bannerBeans.get(position).getTitle(), "" + bannerBeans.get(position).getId());
            }
        });
        // start applies the images, indicator style and loader configured above.
        slider_article.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner field may still be null if views are not bound yet, so autoplay is started
        // only when it exists.
        if (slider_article != null) {
            slider_article.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (slider_article != null) {
            slider_article.stopAutoPlay();
        }
    }

    private void getArticleList() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        // The list request sends the token plus the page number.
        map.put("currentPage", page);
        Call<HaowenListBean> news = mApi.getHaowenArticleList(map);
        news.enqueue(new Callback<HaowenListBean>() {
            @Override
            public void onResponse(Call<HaowenListBean> call, Response<HaowenListBean> response) {
                // A null activity means the fragment is no longer attached, so the reply is
                // dropped.
                if (getActivity() != null) {
                    if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                        HaowenListBean bean = response.body();
                        if (bean.isSuccess()) {
                            List<HaowenListBean.EntityBean.HomeRecommendBean> recommendArticleList = bean.getEntity().getHomeRecommend();


                            // Page 1 replaces the adapter contents and later pages append.
                            // Example: a refresh sets page to 1, a reply with 10 items clears the
                            // list, adds 10 and moves page to 2; an empty reply for page 2 leaves
                            // page at 2, so the next load-more asks for page 2 again.
                            if (page == 1) {
                                hotArticleAdapter.cleanData();
                            }
                            hotArticleAdapter.addData(recommendArticleList);
                            if (recommendArticleList.size() != 0) {
                                page++;
                            }
                        }
                        // The indicator is finished here only when the reply had a body and
                        // entity.
                        finishRereshOrLoading(layoutHomeRefresh);
                    }
                }
            }

            @Override
            public void onFailure(Call<HaowenListBean> call, Throwable t) {
                // On a network failure, while views are bound, the connectivity check runs and the
                // refresh or load indicator is stopped.
                if (isBoundView) {
                    netIsAvailble(getActivity());
                    finishRereshOrLoading(layoutHomeRefresh);
                }
            }
        });
    }

    public void getTitleData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        // The titles request takes no parameters.
        Call<HomeWenTitleBean> haoWenTitle = mApi.getHaoWenTitle();
        haoWenTitle.enqueue(new Callback<HomeWenTitleBean>() {
            @Override
            public void onResponse(Call<HomeWenTitleBean> call, Response<HomeWenTitleBean> response) {
                if (response.isSuccessful()) {

                    if (response.body().isSuccess()) {
                        entity = response.body().getEntity();
                        for (int i = 0; i < entity.size(); i++) {
                            // Each title id is turned into a string by concatenating it with an
                            // empty string, then appended to ids.
                            ids.add("" + entity.get(i).getId());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<HomeWenTitleBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void refresh() {
        getBannerData();
        getArticleType();
        page = 1;
        getArticleList();
        getTitleData();
    }

    @Override
    public void jump() {
    }
}
