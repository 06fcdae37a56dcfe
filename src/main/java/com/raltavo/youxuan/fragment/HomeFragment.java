/*
 * Drives the shop's home screen: a banner carousel, five category entries, a horizontal hot-picks
 * list, rows of theme images, a free-coupon counter, and a tabbed pager with one
 * HomeJinXuanFragment1 per goods category. Banner, category and article data come from Retrofit
 * calls made here, whose callbacks update views directly. The other sections go through presenters
 * that report back to Sucess or Fail, and Sucess picks the handler by the result's runtime type.
 * Pull-to-refresh re-sends the requests and passes refresh or load-more to the fragment on the
 * current page, which then ends the refresh animation. The fields fragments and
 * appGoodsOptBeanList stay null until their data arrives, and click handlers check them before
 * use.
 */
package com.raltavo.youxuan.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsList3Activity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.adapter.FragemtViewPageAdapter;
import com.raltavo.youxuan.adapter.HomeBoomAdapter;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.bean.HaowenListBean;
import com.raltavo.youxuan.bean.HomeIndexBean;
import com.raltavo.youxuan.bean.HomeJinXuanBarBean;
import com.raltavo.youxuan.bean.HomeThemeBean;
import com.raltavo.youxuan.bean.NewGiftBean;
import com.raltavo.youxuan.freedaily.activity.ThemeWebActivity;
import com.raltavo.youxuan.history.SeekActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.model.PicassoImageloader4Banner;
import com.raltavo.youxuan.my.SignActivity;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.HomeFirePresenter;
import com.raltavo.youxuan.presenter.HomeJinXuanBarPresenter;
import com.raltavo.youxuan.presenter.HomeThemePresenter;
import com.raltavo.youxuan.presenter.NewGiftPresenter;
import com.raltavo.youxuan.presenter.PhoneToMoneyPresenter;
import com.raltavo.youxuan.taobao.bean.PhotoToMoneyBean;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.MeasureUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.SpaceItemDecoration;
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

/**
 * Serves as the NetWorkListener for every presenter it creates and as the StausLayout callback,
 * whose refresh() reloads everything in the same way as a pull-down refresh.
 */
public class HomeFragment extends BaseFragment implements NetWorkListener, StausLayout.CallBack {
    /**
     * Stays null until the tab-bar response is handled; callers treat null as "tabs not built yet"
     * and request the bar data again on refresh.
     */
    private List<Fragment> fragments;
    private FragemtViewPageAdapter fragemtViewPageAdapter;
    /**
     * Reset to 1 on every refresh, and sent as "page" in map_params_jingxuan when setViewData
     * runs.
     */
    private int curpage = 1;
    /**
     * Replaced on each article response; it holds the keyWord of the first three articles, or
     * stays empty when fewer than three come back.
     */
    private ArrayList<String> list_ad_url = new ArrayList<>();
    /**
     * titles and opt_ids are parallel lists filled by initTabOptData from the five category
     * TextViews, in the same order as types_tv.
     */
    ArrayList<String> titles = null;
    ArrayList<String> opt_ids = null;
    private TextView tvFreeCount;
    Map<String, Object> map_params_boom = new HashMap<>();
    HashMap<String, Object> map_params_jingxuan = new HashMap<>();
    HomeBoomAdapter adapter_boom;
    /**
     * types_tv and types_img are index-aligned: slot i of each shows entry i of the category list
     * from the home index response.
     */
    TextView[] types_tv;
    ImageView[] types_img;
    List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans;
    private boolean iscreate;
    @BindView(R.id.slider_home)
    Banner slider_home;
    @BindView(R.id.ll_home_theme)
    LinearLayout llHomeTheme;
    @BindView(R.id.layout_home_refresh)
    SmartRefreshLayout layout_home_refresh;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.recycler_home_fire_boom)
    RecyclerView recycler_home_fire_boom;
    @BindView(R.id.tv_home_type_1)
    TextView tv_home_type_1;
    @BindView(R.id.tv_home_type_2)
    TextView tv_home_type_2;
    @BindView(R.id.tv_home_type_3)
    TextView tv_home_type_3;
    @BindView(R.id.tv_home_type_4)
    TextView tv_home_type_4;
    @BindView(R.id.tv_home_type_5)
    TextView tv_home_type_5;
    @BindView(R.id.img_home_type_1)
    ImageView img_home_type_1;
    @BindView(R.id.img_home_type_2)
    ImageView img_home_type_2;
    @BindView(R.id.img_home_type_3)
    ImageView img_home_type_3;
    @BindView(R.id.img_home_type_4)
    ImageView img_home_type_4;
    @BindView(R.id.img_home_type_5)
    ImageView img_home_type_5;

    @BindView(R.id.rl_home_search)
    RelativeLayout rl_home_search;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_home_head)
    LinearLayout llHomeHead;
    @BindView(R.id.ll_toolbar)
    Toolbar llToolbar;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.ll_content)
    CoordinatorLayout llContent;
    @BindView(R.id.tv_home_boom_more)
    TextView tvHomeBoomMore;
    @BindView(R.id.ll_home_opt_type2)
    LinearLayout llHomeOptType2;
    @BindView(R.id.tv_home_super_fire)
    TextView tvHomeSuperFire;
    @BindView(R.id.home_coll)
    CollapsingToolbarLayout homeColl;
    @BindView(R.id.home_titlebar)
    RelativeLayout homeTitlebar;
    @BindView(R.id.ll_tablayout)
    LinearLayout llTablayout;
    Unbinder unbinder;
    @BindView(R.id.ll_home_opt_type5)
    LinearLayout llHomeOptType5;
    @BindView(R.id.home_bar_and_title)
    RelativeLayout homeBarAndTitle;
    /**
     * Set only by initHomeTypes, and only when the response had at least five entries, so indexes
     * 0 to 4 are always present once this is non-null.
     */
    private List<HomeIndexBean.EntityBean.WebsiteImagesBean.AppGoodsOptBean> appGoodsOptBeanList;

    /**
     * Exposes the pager and its page fragments so other code can see or switch the current
     * category page.
     */
    public ViewPager getPager() {
        return pager;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home;
    }

    /**
     * Each tapped view opens a different screen. Entries 1 and 5 read URLs from
     * appGoodsOptBeanList, so they do nothing until banner data has loaded. Sign-in and entry 5
     * send users without a token to the WeChat login screen instead.
     */
    @OnClick({R.id.search_linear, R.id.ll_home_opt_type1, R.id.ll_home_opt_type2, R.id.ll_home_opt_type3, R.id.ll_home_opt_type5, R.id.ll_home_receivepoint, R.id.ll_home_opt_type4, R.id.tv_home_boom_more})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            //搜索
            case R.id.search_linear:
                intent.setClass(context, SeekActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_home_opt_type1:
                // Returns without navigating when category data is missing, because the preview
                // URL below comes from the first loaded entry.
                if (null == appGoodsOptBeanList || appGoodsOptBeanList.size() == 0) {
                    return;
                }
                Intent intent1 = new Intent(getActivity(), ThemeWebActivity.class);
                intent1.putExtra("url_detail", appGoodsOptBeanList.get(0).getPreviewUrl());
                startActivity(intent1);
                break;
            case R.id.ll_home_opt_type2:
                // Entries 2 and 3 open the same list screen and differ only in the "page" extra: 2
                // for this entry, 1 for the next.
                intent.setClass(context, GoodsList3Activity.class);
                intent.putExtra("page", 2);
                startActivity(intent);
                break;
            case R.id.ll_home_opt_type3:
                intent.setClass(context, GoodsList3Activity.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            case R.id.ll_home_receivepoint:
                //签到
                if (!TextUtils.isEmpty(UserUtils.token())) {
                    intent.setClass(context, SignActivity.class);
                    startActivity(intent);
                } else {
                    Intent intentlogin = new Intent(getActivity(), WeChatLoginActivity.class);
                    startActivity(intentlogin);
                }
                break;
            case R.id.ll_home_opt_type4:
                if (!loginActivity()) {
                    getPhoneToMoney();
                }
                break;
            case R.id.ll_home_opt_type5:
                if (!TextUtils.isEmpty(UserUtils.token())) {
                    if (null == appGoodsOptBeanList || appGoodsOptBeanList.size() == 0) {
                        return;
                    }
                    Intent intent2 = new Intent(getActivity(), WebNormalActivity.class);
                    // Index 4 is safe here because the list is only stored when it has five or
                    // more entries. The user token is appended to the preview URL, and "type" 2 is
                    // passed to the web screen.
                    intent2.putExtra("url_detail", appGoodsOptBeanList.get(4).getPreviewUrl() + UserUtils.token());
                    intent2.putExtra("type", 2);
                    startActivity(intent2);
                } else {
                    Intent intentlogin = new Intent(getActivity(), WeChatLoginActivity.class);
                    startActivity(intentlogin);
                }
                break;
            case R.id.tv_home_boom_more:
                //爆款推荐更多
                intent.setClass(context, GoodsList3Activity.class);
                // The "more" button's tag must hold a numeric string; Integer.parseInt throws
                // NumberFormatException for any other tag, and toString fails if the tag is null.
                intent.putExtra("page", Integer.parseInt(view.getTag().toString()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }





    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }


    /**
     * Re-requests the gift count each time the fragment resumes, so the coupon badge shows changes
     * made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNewGift();
    }


    //读取分类入口的标题和opt_id
    public void initTabOptData() {
        // Must run after initHomeTypes has set each TextView's text and tag. The tag holds the
        // entry's link address, so opt_ids gets link addresses in the same order as the tab
        // titles.
        titles = new ArrayList<>();
        opt_ids = new ArrayList<>();
        for (TextView tv : types_tv) {
            String content = tv.getText().toString();
            titles.add(content);
            String opt_id = (String) tv.getTag();
            opt_ids.add(opt_id);
        }
    }

    private void initPullToRefreshLayout() {
        // One listener handles both gestures; neither branch finishes the layout by itself when
        // fragments exist, because the page fragment receives layout_home_refresh and finishes it.
        layout_home_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//监听下拉刷新回调
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more applies only to the visible category page. Every element of fragments
                // is a HomeJinXuanFragment1, because setHomeJinXuanBar adds nothing else, so the
                // cast holds.
                int currentItem = pager.getCurrentItem();
                if (fragments != null) {
                    HomeJinXuanFragment1 homeJinXuanFragment1 = (HomeJinXuanFragment1) fragments.get(currentItem);
                    homeJinXuanFragment1.loadmore(layout_home_refresh);
                } else {
                    finishRereshOrLoading(layout_home_refresh);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads every section of the header. It mirrors refresh() except that it also
                // reloads the gift count and theme rows.
                getNewGift();
                getHomeTheme();
                map_params_boom.put("channel_type", 0);
                map_params_boom.put("limit", 20);
                curpage = 1;
                map_params_boom.put("page", 1);
                getBannerData();
                getArticleList();
                // The tab bar is built once. After fragments exists, a refresh only reloads the
                // selected page rather than recreating the pager.
                if (fragments == null) {
                    getTopBarData();
                }
                getHomeBoom();
                // Uses the TabLayout's selected position here, while onLoadMore uses the pager's
                // current item. The two agree because setupWithViewPager links them.
                int currentItem = tablayout.getSelectedTabPosition();
                if (fragments != null) {
                    HomeJinXuanFragment1 fragment = (HomeJinXuanFragment1) fragments.get(currentItem);
                    fragment.refresh(layout_home_refresh);
                } else {
                    finishRereshOrLoading(layout_home_refresh);
                }
            }
        });
    }

    @TargetApi(21)
    @RequiresApi(api = 21)
    @Override
    protected void initViews(View root) {
        int[] stringArray = getActivity().getResources().getIntArray(R.array.killarray); // 获取到Resouce对象，调用 getIntArray 方法
        for (int i : stringArray) {
            integers.add(i);
        }
        // Pushes the search bar down by the status bar height so it does not sit under the status
        // bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_home_search.getLayoutParams();
        params.setMargins(0, CommonUtils.getStatusHeight(getActivity()), 0, 0);
        rl_home_search.setLayoutParams(params);
        AppBarLayout mAppBarLayout = root.findViewById(R.id.appbar);
        //随折叠偏移改变toolbar背景透明度
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset goes from 0 (expanded) to minus the total scroll range
                // (collapsed), so dy is how far the app bar has collapsed.
                int toolbarHeight = appBarLayout.getTotalScrollRange();
                int dy = Math.abs(verticalOffset);
                if (dy <= toolbarHeight) {
                    // Background alpha grows linearly with collapse. With a scroll range of 300
                    // and an offset of -150: scale 0.5, alpha 127.5, cast to 127. A range of 0
                    // with dy 0 gives NaN, which the int cast turns into 0.
                    float scale = (float) dy / toolbarHeight;
                    float alpha = scale * 255;
                    llToolbar.setBackgroundColor(Color.argb((int) alpha, 0xFF, 0x57, 0x34));
                }
            }
        });
        goodsListBeans = new ArrayList<>();
        // Order matters: position i in both arrays matches category entry i in initHomeTypes and
        // the ll_home_opt_type(i+1) click cases.
        types_tv = new TextView[]{tv_home_type_1, tv_home_type_2, tv_home_type_3, tv_home_type_4, tv_home_type_5};
        //初始化首页小入口的图片
        types_img = new ImageView[]{img_home_type_1, img_home_type_2, img_home_type_3, img_home_type_4, img_home_type_5};
        //首页爆款推荐初始化
        recycler_home_fire_boom.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_home_fire_boom.addItemDecoration(new SpaceItemDecoration(10));//设置item的偏移量
        //解决嵌套滚动的冲突
        recycler_home_fire_boom.setNestedScrollingEnabled(false);
        adapter_boom = new HomeBoomAdapter(getActivity());
        recycler_home_fire_boom.setAdapter(adapter_boom);
        initView(root);
    }

    private List<Integer> integers = new ArrayList<>();




    @Override
    protected void setViewListeners() {
        // Styles tabs by swapping in a custom view on first use: the selected tab gets larger bold
        // coloured text, and unselected tabs return to normal size and colour.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs created by setupWithViewPager have no custom view at first, so one is
                // inflated before its text view is looked up.
                View view = tab.getCustomView();
                if (null == view) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(Color.parseColor("#FF4F00"));
                textView.setTextSize(18);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null == view) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(16);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(Typeface.DEFAULT);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Any refresh or load-more animation still running belongs to the page being left,
                // so it is ended when the page changes.
                finishRereshOrLoading(layout_home_refresh);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initPullToRefreshLayout();
        // While the footer is dragged or released, the app bar is shifted by the same offset so
        // the header moves with the content. isBoundView guards against touching views that are no
        // longer bound.
        layout_home_refresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                if(isBoundView){
                    appbar.setTranslationY(offset);
                }
                super.onFooterPulling(footer, percent, offset, footerHeight, extendHeight);
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                if(isBoundView){
                    appbar.setTranslationY(offset);
                }
                super.onFooterReleasing(footer, percent, offset, footerHeight, extendHeight);
            }
        });
    }




    @Override
    protected void setViewData() {
        //请求首页的Banner的数据和分类入口的数据
        //请求文章列表
        map_params_jingxuan.put("token", UserUtils.token());
        // curpage is 1 here, and the token is read at the moment of the call, so a later login is
        // not reflected in this map.
        map_params_jingxuan.put("page", curpage);

        getBannerData();
        getArticleList();
        getHomeBoom();
        getNewGift();
        getHomeTheme();
        // Same rule as refresh: bar data is only requested while the pager has not been built.
        if (fragments == null) {
            getTopBarData();
        }
    }

    private void getNewGift() {
        // Creates a new presenter on each call; its result returns as a NewGiftBean through Sucess
        // and ends up in setNewGift.
        NewGiftPresenter presenter = new NewGiftPresenter(this);
        Map<String, Object> map = new HashMap<>();
        presenter.getData(map);
    }

    private void initBannerLayout(List<HomeIndexBean.EntityBean.WebsiteImagesBean.IndexCenterBannerBean> bannerBeans) {
        List<String> list_img = new ArrayList<>();
        // Rebuilt on each banner response, in parallel with list_img: index i of both comes from
        // banner i.
        list_banner_link = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            // The server returns relative image paths, so the static host is prefixed. For
            // example, a path "a.jpg" becomes that host followed by "a.jpg".
            String item_url = "http://static.mall.example/" + bannerBeans.get(i).getImagesUrl();
            list_img.add(item_url);
            String linkUrl = bannerBeans.get(i).getLinkAddress();
            list_banner_link.add(linkUrl);
        }
        slider_home.setImages(list_img);
        slider_home.setIndicatorGravity(BannerConfig.CENTER);
        slider_home.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        slider_home.setImageLoader(new PicassoImageloader4Banner());
        slider_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Reads from the captured bannerBeans list instead of list_banner_link, so the
                // title and id can be passed to ActivityManager.Advertising together with both
                // URLs.
                String linkUrl = bannerBeans.get(position).getLinkAddress();
                String previewUrl = bannerBeans.get(position).getPreviewUrl();
                ActivityManager.Advertising(linkUrl, previewUrl, getActivity(), bannerBeans.get(position).getTitle(), bannerBeans.get(position).getId() + "");
            }
        });
        // start() must follow the setters above, since it applies the images, indicator style and
        // loader set before it.
        slider_home.start();
    }


    /**
     * 初始化首页的分类商品
     * @param appGoodsOptBeanList
     */
    public void initHomeTypes(List<HomeIndexBean.EntityBean.WebsiteImagesBean.AppGoodsOptBean> appGoodsOptBeanList) {
        // Lists with fewer than five entries are ignored entirely: the five slots keep their
        // previous text and images, and appGoodsOptBeanList is left as it was.
        if (appGoodsOptBeanList.size() >= 5) {
            for (int i = 0; i < types_tv.length; i++) {
                // Assigned inside the loop, but always to the same list; after the loop the field
                // refers to the response list.
                this.appGoodsOptBeanList = appGoodsOptBeanList;
                types_tv[i].setText(appGoodsOptBeanList.get(i).getTitle());
                GlideUtils.getInstance(getActivity(), "http://static.mall.example/" + appGoodsOptBeanList.get(i).getImagesUrl(), types_img[i], null);
                // Stores the link address as the tag; initTabOptData later reads it back as the
                // opt id.
                types_tv[i].setTag(appGoodsOptBeanList.get(i).getLinkAddress());
            }
            // Runs only after all five slots are filled, so titles and opt_ids always hold exactly
            // five items.
            initTabOptData();
        }
    }

    IRetrofit mApi;
    List<String> list_banner_link;

    public void getBannerData() {
        // A new Retrofit client is built on each call and kept in mApi; the response updates both
        // the banner and the five category entries.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("http://api.mall.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        Call<HomeIndexBean> news = mApi.getHomeIndex(map);
        news.enqueue(new Callback<HomeIndexBean>() {
            @Override
            public void onResponse(Call<HomeIndexBean> call, Response<HomeIndexBean> response) {
                // Responses that arrive after the views are unbound are dropped, and so is any
                // response with no body, no entity or a false success flag. onFailure does
                // nothing, so a failed request leaves the current content unchanged.
                if(isBoundView){
                    if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                        HomeIndexBean bean = response.body();
                        if (bean.isSuccess()) {
                            HomeIndexBean.EntityBean.WebsiteImagesBean entityBean = bean.getEntity().getWebsiteImages();
                            final List<HomeIndexBean.EntityBean.WebsiteImagesBean.IndexCenterBannerBean> bannerBeans = entityBean.getIndexCenterBanner();
                            // Banner and category entries come from the same websiteImages object,
                            // so they always refresh together.
                            initBannerLayout(bannerBeans);
                            List<HomeIndexBean.EntityBean.WebsiteImagesBean.AppGoodsOptBean> appGoodsOptBeanList = entityBean.getAppGoodsOpt();
                            initHomeTypes(appGoodsOptBeanList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeIndexBean> call, Throwable t) {
            }
        });
    }

    /*首页文章资料
     */
    private void getArticleList() {
        // Unlike the banner request, this one sends the user's token and goes over HTTPS.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.mall.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        Call<HaowenListBean> news = mApi.getHaowenArticleList(map);
        news.enqueue(new Callback<HaowenListBean>() {
            @Override
            public void onResponse(Call<HaowenListBean> call, Response<HaowenListBean> response) {
                if(isBoundView){
                    if (response.isSuccessful() && response.body() != null && response.body().getEntity() != null) {
                        HaowenListBean bean = response.body();
                        if (bean.isSuccess()) {
                            List<HaowenListBean.EntityBean.LastArticleBean> hotArticleList = bean.getEntity().getLastArticle();
                            bean.getEntity().getHomeRecommend();
                            /***
                             * 首页文章 初始化列表
                             */
                            List<String> info = new ArrayList<>();
                            list_ad_url = new ArrayList<String>();
                            // Requires at least three articles. With two or fewer, nothing is
                            // added, and list_ad_url stays as the empty list created just above.
                            if (hotArticleList != null && hotArticleList.size() >= 3) {
                                for (int i = 0; i < 3; i++) {
                                    info.add(hotArticleList.get(i).getTitle());
                                    list_ad_url.add(hotArticleList.get(i).getKeyWord());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HaowenListBean> call, Throwable t) {
            }
        });
    }


    @Override
    public void onStart() {
//开始自动翻页
        super.onStart();
        // The null check covers lifecycle calls made before the views are bound. Autoplay runs
        // only while the fragment is started, and onStop stops it.
        if (slider_home != null) {
            slider_home.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
//结束自动翻页
        super.onStop();
        if (slider_home != null) {
            slider_home.stopAutoPlay();
        }
    }

    /*
    *获取首页的爆款推荐部分
     */
    private void getHomeBoom() {//使用Mvp分层框架实现
        // Only the token is sent; the map_params_boom values set during refresh are not part of
        // this request. The result returns as GoodsDataListBean.EntityBean and is handled by
        // setHomeFire.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        HomeFirePresenter presenter = new HomeFirePresenter(this, iRetrofit);
        presenter.getFire(map);
    }

    private void setTitleBar() {
        // Sizes the title bar placeholder to full width and to the height from
        // MeasureUtils.getStateBar2.
        ViewGroup.LayoutParams layoutParams = homeTitlebar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = MeasureUtils.getStateBar2(getActivity());
        homeTitlebar.setLayoutParams(layoutParams);
    }

    private void initView(View rootView) {
        setTitleBar();
    }

    @Override
    public void Sucess(Object o) {
        // Results that arrive after the views are gone are dropped before any cast or view access.
        if(!isBoundView){
            return;
        }
        //数据成功之后的回调
        if (o instanceof GoodsDataListBean.EntityBean) {
            setHomeFire(o);
        }
        if (o instanceof HomeJinXuanBarBean) {
            setHomeJinXuanBar(o);
        }
        if (o instanceof NewGiftBean) {
            setNewGift(o);
        }
        if (o instanceof HomeThemeBean) {
            setHomeTheme(o);
        }
        if (o instanceof PhotoToMoneyBean) {
            setPhoneToMoney(o);
        }
    }

    private void setPhoneToMoney(Object o) {
        PhotoToMoneyBean bean = (PhotoToMoneyBean) o;
        Intent intentWeb = new Intent(getActivity(), WebNormalActivity.class);
        intentWeb.putExtra("url_detail", bean.getEntity().getSingle_url_list().getMobile_short_url());
        startActivity(intentWeb);
    }

    private void setHomeTheme(Object o) {
        HomeThemeBean bean = (HomeThemeBean) o;
        // Clearing the container first keeps refreshes from stacking duplicate theme rows.
        llHomeTheme.removeAllViews();
        final List<HomeThemeBean.EntityBean> entity = bean.getEntity();
        llHomeTheme.removeAllViews();
        for (int i = 0; i < entity.size(); i++) {
            final List<HomeThemeBean.EntityBean.ListBean> list = entity.get(i).getList();
            LinearLayout viewParent = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_theme_parent, null);
            for (int j = 0; j < list.size(); j++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_theme_one, null);
                // A zero width with weight 1 splits each row equally among its items. Three items
                // each take a third of the width at a fixed 110dp height.
                LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(0, DensityUtil.dp2px(getActivity(),110));
                layoutParams.weight = 1;
                view.setLayoutParams(layoutParams);
                ImageView ivLogo = view.findViewById(R.id.iv_logo);
                final int finalJ = j;
                ivLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finalJ holds this item's index; the click opens the item's URL with
                        // empty link, title and id arguments.
                        ActivityManager.Advertising("", list.get(finalJ).getUrl(), getActivity(), "", "");

                    }
                });
                ivLogo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 110)));
                viewParent.addView(view);
                GlideUtils.getInstance(getActivity(), "http://static.mall.example/" + list.get(j).getImage(), ivLogo, null);
            }

            // Adds one row per entity, in response order, each holding that entity's list of
            // images.
            llHomeTheme.addView(viewParent);
        }
    }

    private void setNewGift(Object o) {
        NewGiftBean bean = (NewGiftBean) o;
        NewGiftBean.EntityBean entity = bean.getEntity();
        if (entity != null) {
            // tvFreeCount is supplied from outside through setFreeCount. Until then it is null,
            // and the count is received but not shown.
            long selfCouponNumber = entity.getSelfCouponNumber();
            if (null != tvFreeCount) {
                // A count of 0 hides the badge; any other value shows it with the number as its
                // text.
                if(selfCouponNumber == 0){
                    tvFreeCount.setVisibility(View.GONE);
                }else{
                    tvFreeCount.setVisibility(View.VISIBLE);
                }
                tvFreeCount.setText(selfCouponNumber + "");
            }
        }
    }

    //设置金选部分：TabLayout配合ViewPager
    private void setHomeJinXuanBar(Object o) {
        HomeJinXuanBarBean barBean = (HomeJinXuanBarBean) o;
        // Builds a fresh list of pages, one per goods option, in the same order the adapter
        // receives them for tab titles.
        fragments = new ArrayList<>();
        List<HomeJinXuanBarBean.EntityBean.GoodsOptListBean> goods_opt_list = barBean.getEntity().getGoods_opt_list();
        for (int i = 0; i < goods_opt_list.size(); i++) {
            HomeJinXuanFragment1 homeJinXuanFragment = new HomeJinXuanFragment1();
            Bundle bundle = new Bundle();
            // Page fragments read their index from "postion" and their option id, as a string,
            // from "optid".
            bundle.putInt("postion", i);
            bundle.putString("optid", goods_opt_list.get(i).getOpt_id() + "");
            homeJinXuanFragment.setArguments(bundle);
            fragments.add(homeJinXuanFragment);
        }
        fragemtViewPageAdapter = new FragemtViewPageAdapter(getChildFragmentManager(), fragments, goods_opt_list);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置TabLayout的模式
        pager.setAdapter(fragemtViewPageAdapter);
        // Keeps every page alive offscreen, so switching tabs does not recreate pages and each
        // page's loaded data stays in place.
        pager.setOffscreenPageLimit(fragments.size());
        // Creates one tab per adapter page; the tab listener from setViewListeners then styles
        // them as they are selected.
        tablayout.setupWithViewPager(pager);
        iscreate = true;
    }

    private void setHomeFire(Object o) {
        GoodsDataListBean.EntityBean beans = (GoodsDataListBean.EntityBean) o;
        // Responses without a search result leave the current hot-picks list unchanged.
        if (beans.getGoods_search_response() != null) {
            GoodsDataListBean.EntityBean.GoodsSearchResponseBean bean = ((GoodsDataListBean.EntityBean) o).getGoods_search_response();
            List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = bean.getGoods_list();
            // Clearing before adding means each response replaces the list. The user type is set
            // first so prices or labels that depend on it are drawn correctly.
            adapter_boom.cleanData();
            adapter_boom.setUserType(UserUtils.userType());
            adapter_boom.addData(goodsListBeans);
        }
    }

    @Override
    public void Fail(Object message) {
        // After unbinding, failures are ignored. Otherwise any running refresh is ended so the
        // spinner does not hang, and the failure message is shown as a toast.
        if(!isBoundView){
            return;
        }
        finishRereshOrLoading(layout_home_refresh);
        ToastUtils.showToast(context, message + "");
    }

    public void getTopBarData() {
        HomeJinXuanBarPresenter presenter = new HomeJinXuanBarPresenter(this, iRetrofit);
        HashMap<String, Object> map = new HashMap<>();
        presenter.getBarList(map);
    }

    public void changleData() {
        // Re-reads the user type and redraws the existing hot-picks items without a new request,
        // for use after the login state changes.
        adapter_boom.setUserType(UserUtils.userType());
        adapter_boom.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // curpage goes back to the first page, as in a pull-down refresh. Unlike onRefresh, this
        // path does not reload the gift count or theme rows.
        map_params_boom.put("channel_type", 0);
        map_params_boom.put("limit", 20);
        curpage = 1;
        map_params_boom.put("page", 1);
        getBannerData();
        getArticleList();
        if (fragments == null) {
            getTopBarData();
        }
        getHomeBoom();
        // When pages exist, the selected page finishes the refresh layout; otherwise it is
        // finished here so the spinner stops.
        int currentItem = tablayout.getSelectedTabPosition();
        if (fragments != null) {
            HomeJinXuanFragment1 fragment = (HomeJinXuanFragment1) fragments.get(currentItem);
            fragment.refresh(layout_home_refresh);
        } else {
            finishRereshOrLoading(layout_home_refresh);
        }
    }

    @Override
    public void jump() {

    }

    void getHomeTheme() {
        HomeThemePresenter presenter = new HomeThemePresenter(this);
        // Passes null instead of a parameter map; the result returns as a HomeThemeBean through
        // Sucess.
        presenter.getData(null);
    }


    public void setFreeCount(TextView tvFreeCount) {
        // The badge is supplied by the caller; setNewGift uses it only after this has been called.
        this.tvFreeCount = tvFreeCount;
    }

    public void getPhoneToMoney() {
        // The presenter's PhotoToMoneyBean result reaches setPhoneToMoney, which opens the
        // returned mobile short URL in WebNormalActivity.
        PhoneToMoneyPresenter phoneToMoneyPresenter = new PhoneToMoneyPresenter(this);
        Map<String,Object> map = new HashMap<>();
        phoneToMoneyPresenter.getData(map);
    }
}
