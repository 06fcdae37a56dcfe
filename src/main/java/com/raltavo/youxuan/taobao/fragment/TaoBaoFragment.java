/*
 * Builds a shopping home screen: a header with a search bar, a rotating banner, theme tiles, icon
 * shortcuts and two horizontal product strips, with a tabbed pager of category pages below.
 * setViewData starts one presenter request per section, and every presenter reports back through
 * Sucess or Fail, which route each result by its bean type to the matching setter. Pull-to-refresh
 * clears the strips and requests the sections again, while load-more goes only to the page of the
 * current tab. The fragments and titles lists are shared with the pager adapter, so adding to them
 * and notifying the adapter is how tabs appear.
 */
package com.raltavo.youxuan.taobao.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.bean.BannerBean;
import com.raltavo.youxuan.bean.HomeThemeBean;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.history.SeekActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberPlusInvatePlusActivity;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.my.SignActivity;
import com.raltavo.youxuan.presenter.TaoBaoBannerPresenter;
import com.raltavo.youxuan.presenter.TaoBaoClassifyPresenter;
import com.raltavo.youxuan.presenter.TaoBaoFreeShipPresenter;
import com.raltavo.youxuan.presenter.TaoBaoHotPresenter;
import com.raltavo.youxuan.presenter.TaoBaoLabelPresenter;
import com.raltavo.youxuan.presenter.TaoBaoThemePresenter;
import com.raltavo.youxuan.taobao.activity.TaoBaoHotMoreAcitvity;
import com.raltavo.youxuan.taobao.activity.TaoBaoThemeActivity;
import com.raltavo.youxuan.taobao.adapter.TaoBaoFreeAdapter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoHotAdapter;
import com.raltavo.youxuan.taobao.bean.TaoBaoClassifyBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoFreeShipBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoHotBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoLabelBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoUrlBean;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.TaoBaoBannerUtils;
import com.wikikii.bannerlib.banner.IndicatorLocation;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.LoopStyle;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoBaoFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, NetWorkListener {
    @BindView(R.id.ll_taobao_label)
    LinearLayout llTaobaoLabel;
    @BindView(R.id.ll_toolbar)
    Toolbar llToolbar;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.loop_layout)
    LoopLayout loopLayout;
    @BindView(R.id.ll_taobao_theme)
    LinearLayout llTaobaoTheme;
    @BindView(R.id.ll_taobao_top)
    LinearLayout llTaobaoTop;
    @BindView(R.id.rl_home_search)
    RelativeLayout rlHomeSearch;
    @BindView(R.id.layout_home_refresh)
    SmartRefreshLayout layoutHomeRefresh;
    @BindView(R.id.re_tao_recyview1)
    RecyclerView reTaoRecyview1;
    @BindView(R.id.re_tao_recyview2)
    RecyclerView reTaoRecyview2;
    @BindView(R.id.banner_bg_container)
    BannerBgContainer bannerBgContainer;
    /**
     * Tab labels, kept parallel to fragments by index; this same list instance is handed to
     * noticationAdapter in initViews.
     */
    private List<String> titles;
    /**
     * Category pages, all TaoBaoHomeFragment instances added by setClassFily; refresh and
     * load-more code casts entries to that type.
     */
    private List<Fragment> fragments;
    private NoticationAdapter noticationAdapter;
    /**
     * Horizontal strip filled from the subject_id 2 request in getFree; the tv_taobao_more1 button
     * opens the full list with id 2.
     */
    private TaoBaoFreeAdapter adapter;
    /**
     * Horizontal strip filled from the subject_id 3 request in getFree; the tv_taobao_more2 button
     * opens the full list with id 3.
     */
    private TaoBaoHotAdapter hotAdapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_taobao_taobao;
    }

    @Override
    protected void initViews(View root) {
        // Pushes the search bar down by the status bar height, so it sits below the system bar
        // instead of under it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlHomeSearch.getLayoutParams();
        params.setMargins(0, CommonUtils.getStatusHeight(getActivity()), 0, 0);
        rlHomeSearch.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParams = llTaobaoTop.getLayoutParams();
        // The top block grows by the same status bar height, so its visible content stays 160dp
        // tall; for example, a 24px status bar on a 3x screen gives 480 + 24 = 504px.
        layoutParams.height = DensityUtil.dp2px(getActivity(), 160) + CommonUtils.getStatusHeight(getActivity());
        llTaobaoTop.setLayoutParams(layoutParams);
        adapter = new TaoBaoFreeAdapter(getActivity());
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        reTaoRecyview1.setLayoutManager(manager1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        reTaoRecyview2.setLayoutManager(manager);
        reTaoRecyview1.setAdapter(adapter);

        hotAdapter = new TaoBaoHotAdapter(getActivity());
        reTaoRecyview2.setAdapter(hotAdapter);
        // The pager starts with empty lists; setClassFily fills them later and calls
        // notifyDataSetChanged, so the adapter must keep these same list instances.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        noticationAdapter = new NoticationAdapter(getChildFragmentManager(), fragments, titles);
        pager.setAdapter(noticationAdapter);
        // Tabs are created from the adapter's page titles, so they follow whatever setClassFily
        // adds.
        tablayout.setupWithViewPager(pager);
        // The banner advances every 3000 ms, with scale animation off and the indicator centered.
        loopLayout.setLoop_ms(3000);
        //设置切换时间
        loopLayout.setLoop_duration(400);
        loopLayout.setScaleAnimation(false);
        loopLayout.setLoop_style(LoopStyle.Empty);
        loopLayout.setIndicatorLocation(IndicatorLocation.Center);
        loopLayout.initializeData(context);

    }

    @Override
    protected void setViewListeners() {
        layoutHomeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                adapter.cleanData();
                hotAdapter.cleanData();
                getTheme();
                getBanner();
                getFree();
                getTaoBaoLabel();
                // Categories are requested only when no tabs exist yet. setClassFily appends
                // without clearing, so requesting them again would duplicate every tab.
                if (fragments.size() == 0) {
                    getTaoClassify();
                } else {
                    int currentItem = tablayout.getSelectedTabPosition();
                    if (fragments.size() != 0) {
                        // The refresh is handed to the selected category page together with the
                        // refresh layout, so that page can end the indicator when its own data
                        // arrives.
                        TaoBaoHomeFragment fragment = (TaoBaoHomeFragment) fragments.get(currentItem);
                        fragment.refresh(layoutHomeRefresh);
                    } else {
                        finishRereshOrLoading(layoutHomeRefresh);
                    }
                }

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more goes only to the current category page; the strips above do not page.
                // With no tabs there is nothing to load, so the indicator is stopped at once.
                int currentItem = pager.getCurrentItem();
                if (fragments.size() != 0) {
                    TaoBaoHomeFragment homeJinXuanFragment = (TaoBaoHomeFragment) fragments.get(currentItem);
                    homeJinXuanFragment.loadmore(layoutHomeRefresh);
                } else {
                    finishRereshOrLoading(layoutHomeRefresh);
                }
            }
        });
        layoutHomeRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                if (isBoundView)
                    appbar.setTranslationY(offset);
                super.onFooterPulling(footer, percent, offset, footerHeight, extendHeight);
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                if (isBoundView)
                    appbar.setTranslationY(offset);
                super.onFooterReleasing(footer, percent, offset, footerHeight, extendHeight);
            }
        });
        // Collapse progress is reported to onOffsetChanged, which fades in the toolbar color.
        appbar.addOnOffsetChangedListener(this);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs get their custom text layout lazily the first time they are selected or
                // unselected. After that, the style only switches between bold 18sp orange and
                // regular 16sp dark gray.
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextColor(Color.parseColor("#FF4F00"));
                tabTextView.setTextSize(18);
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextSize(16);
                tabTextView.setTextColor(Color.parseColor("#333333"));
                tabTextView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void setViewData() {
        // Starts all five section requests at once; their responses can arrive in any order, since
        // each is routed by type in Sucess.
        getTheme();
        getBanner();
        getFree();
        getTaoClassify();
        getTaoBaoLabel();
    }

    private void getTaoBaoLabel() {
        // The presenter gets this fragment as its listener, so the result comes back through
        // Sucess or Fail.
        TaoBaoLabelPresenter presenter = new TaoBaoLabelPresenter(this);
        Map<String, Object> map = new HashMap<String, Object>();
        presenter.getData(map);
    }

    private void getTaoClassify() {
        TaoBaoClassifyPresenter presenter = new TaoBaoClassifyPresenter(this);
        Map<String, Object> map = new HashMap<String, Object>();
        presenter.getData(map);
    }

    /**
     * Both strips use the same request shape, page 1, and differ only by subject_id: 2 fills the
     * free strip and 3 fills the hot strip.
     */
    private void getFree() {
        TaoBaoFreeShipPresenter presenter = new TaoBaoFreeShipPresenter(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("subject_id", 2);
        map.put("page", 1);
        presenter.getData(map);

        TaoBaoHotPresenter hotPresenter = new TaoBaoHotPresenter(this);
        map.put("subject_id", 3);
        map.put("page", 1);
        hotPresenter.getData(map);
    }


    /**
     * Returns the live list that backs the pager, not a copy.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    private void setTaoBaoTheme(Object o) {

        HomeThemeBean bean = (HomeThemeBean) o;
        // Every earlier tile row is removed before rebuilding, so repeated responses replace the
        // theme area instead of adding to it.
        llTaobaoTheme.removeAllViews();
        List<HomeThemeBean.EntityBean> entity = bean.getEntity();
        llTaobaoTheme.removeAllViews();
        if (entity != null) {
            // Each entity becomes one horizontal row from item_theme_parent. Each item in it gets
            // width 0 and weight 1, so n items split the row into n equal 110dp-high tiles.
            for (int i = 0; i < entity.size(); i++) {
                final List<HomeThemeBean.EntityBean.ListBean> list = entity.get(i).getList();
                LinearLayout viewParent = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_theme_parent, null);

                for (int j = 0; j < list.size(); j++) {
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_theme_one, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dp2px(getActivity(), 110));
                    layoutParams.weight = 1;
                    view.setLayoutParams(layoutParams);
                    ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                    // The index is copied into a final local so the click listener can read the
                    // list item when it is tapped.
                    final int finalJ = j;
                    ivLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 1 items get an isPlus query flag based on the current user
                            // type. For example, a plus user turns "a?x=1" into
                            // "a?x=1&isPlus=true". Other types pass the URL through unchanged.
                            if (list.get(finalJ).getType() == 1) {
                                Intent intent = new Intent(TaoBaoFragment.this.context, TaoBaoThemeActivity.class);
                                String url;
                                if (UserUtils.userType().equals("plus")) {
                                    url = list.get(finalJ).getUrl() + "&isPlus=true";
                                } else {
                                    url = list.get(finalJ).getUrl() + "&isPlus=false";
                                }
                                TaoBaoUrlBean baoUrlBean = new TaoBaoUrlBean();
                                // Both URL fields of the bean carry the same string, and it is
                                // also sent as url_detail, with flag set to false.
                                baoUrlBean.setPddurl(url);
                                baoUrlBean.setUrl(url);
                                intent.putExtra("flag", false);
                                intent.putExtra("url_bean", baoUrlBean);
                                intent.putExtra("url_detail", url);
                                TaoBaoFragment.this.context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(TaoBaoFragment.this.context, TaoBaoThemeActivity.class);

                                String url = list.get(finalJ).getUrl();
                                TaoBaoUrlBean baoUrlBean = new TaoBaoUrlBean();
                                baoUrlBean.setPddurl(url);
                                baoUrlBean.setUrl(url);
                                intent.putExtra("flag", false);
                                intent.putExtra("url_bean", baoUrlBean);
                                intent.putExtra("url_detail", url);
                                TaoBaoFragment.this.context.startActivity(intent);
                            }

                        }
                    });
                    ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 110)));
                    viewParent.addView(view);
                    // The image path from the data is joined to a fixed host prefix before
                    // loading.
                    GlideUtils.getInstance(getActivity(), "http://shop.example/" + list.get(j).getImage(), ivLogo, null);
                }

                llTaobaoTheme.addView(viewParent);
            }

        }

    }

    private void setTaoBaoLabel(Object o) {
        final TaoBaoLabelBean labelBean = (TaoBaoLabelBean) o;
        // The icon area is rebuilt from scratch on each response. Each inner list of the entity
        // becomes one row with a 20dp top margin, and a new LinearLayout defaults to horizontal.
        llTaobaoLabel.removeAllViews();
        for (int i = 0; i < labelBean.getEntity().size(); i++) {
            LinearLayout llParent = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lpParentParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpParentParames.topMargin = DensityUtil.dp2px(getActivity(), 20);
            llParent.setLayoutParams(lpParentParames);
            // Each cell has width 0 and weight 1, so the cells of a row share its width equally;
            // four entries give four quarter-width cells.
            for (int j = 0; j < labelBean.getEntity().get(i).size(); j++) {
                LinearLayout llChild = new LinearLayout(getActivity());
                ImageView imageView = new ImageView(getActivity());
                TextView textView = new TextView(getActivity());
                llChild.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(12);
                //1 means VERTICAL: the icon sits above the title
                llChild.setOrientation(1);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every icon is fixed at 45dp square with the title 5dp below it, so rows line up
                // whatever the image size.
                LinearLayout.LayoutParams ivParames = new LinearLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 45), DensityUtil.dp2px(getActivity(), 45));
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                llChild.setLayoutParams(layoutParams);
                imageView.setLayoutParams(ivParames);
                tvParams.topMargin = DensityUtil.dp2px(getActivity(), 5);
                textView.setLayoutParams(tvParams);
                GlideUtils.getInstance(getActivity(), "http://shop.example/" + labelBean.getEntity().get(i).get(j).getImagesUrl(), imageView, 0);
                textView.setText(labelBean.getEntity().get(i).get(j).getTitle());
                llChild.addView(imageView);
                llChild.addView(textView);
                llParent.addView(llChild);
                // Row and column indexes are captured so the click reads the entry again from
                // labelBean and passes it to setLabelClick.
                final int finalJ = j;
                final int finalI1 = i;
                llChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaoBaoLabelBean.EntityBean entityBean = labelBean.getEntity().get(finalI1).get(finalJ);
                        setLabelClick(entityBean);
                    }
                });
            }
            llTaobaoLabel.addView(llParent);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float scale;
        // The toolbar's opacity follows how far the app bar has collapsed, measured against its
        // full scroll range. For example, a range of 400 and an offset of -200 give scale 0.5 and
        // alpha 127. At a range of 0, 0f/0 is NaN, which casts to alpha 0.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int maxOverScrollDistance = totalScrollRange;
        int abs = Math.abs(verticalOffset);
        // Offsets beyond the range leave the last color unchanged, so alpha never goes above 255.
        if (abs <= maxOverScrollDistance) {
            scale = ((float) abs) / maxOverScrollDistance;
            llToolbar.setBackgroundColor(Color.argb((int) (255 * scale), 255, 87, 52));
        }
    }

    public void getTheme() {
        TaoBaoThemePresenter presenter = new TaoBaoThemePresenter(this);
        Map<String, Object> map = new HashMap<String, Object>();
        presenter.getData(map);
    }

    public void getBanner() {
        TaoBaoBannerPresenter presenter = new TaoBaoBannerPresenter(this);
        Map<String, Object> map = new HashMap<>();
        // Asks for the banner together with its background, using the indexTaobaoBanner image
        // type.
        map.put("withBg", 1);
        map.put("imageType", "indexTaobaoBanner");
        presenter.getData(map);
    }

    @Override
    public void Sucess(Object o) {
        // Responses are handled only while isBoundView is true, the same guard used in Fail and
        // the footer callbacks.
        if (isBoundView) {
            if (o instanceof HomeThemeBean) {
                setTaoBaoTheme(o);
            }
            if (o instanceof BannerBean) {
                setBanner(o);
            }
            if (o instanceof TaoBaoFreeShipBean) {
                setFree(o);
            }
            if (o instanceof TaoBaoHotBean) {
                setHot(o);
            }
            if (o instanceof TaoBaoClassifyBean) {
                setClassFily(o);
            }
            if (o instanceof TaoBaoLabelBean) {
                setTaoBaoLabel(o);
            }
            // Every successful response of any type stops the refresh or loading indicator,
            // whichever one is running.
            finishRereshOrLoading(layoutHomeRefresh);
        }

    }

    private void setClassFily(Object o) {
        TaoBaoClassifyBean baoClassifyBean = (TaoBaoClassifyBean) o;
        // One category page is created per option and gets its opt_id under the key "optid". Its
        // name is added to titles at the same index, keeping the two lists aligned.
        List<TaoBaoClassifyBean.EntityBean.GoodsOptListBean> goods_opt_list = baoClassifyBean.getEntity().getGoods_opt_list();
        for (int i = 0; i < goods_opt_list.size(); i++) {
            int opt_id = goods_opt_list.get(i).getOpt_id();
            String opt_name = goods_opt_list.get(i).getOpt_name();
            TaoBaoHomeFragment taoBaoHomeFragment = new TaoBaoHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("optid", opt_id);
            taoBaoHomeFragment.setArguments(bundle);
            fragments.add(taoBaoHomeFragment);
            titles.add(opt_name);
        }

        // Telling the adapter about the change is what makes the new pages and tabs appear,
        // because it reads the shared lists.
        noticationAdapter.notifyDataSetChanged();
    }

    private void setHot(Object o) {
        TaoBaoHotBean baoHotBean = (TaoBaoHotBean) o;
        List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list = baoHotBean.getEntity().getGoods_search_response().getGoods_list();

        // A null goods list is skipped and the strip keeps its contents. Clearing is left to
        // onRefresh.
        if (goods_list != null) {
            hotAdapter.addData(goods_list);
        }
    }

    private void setFree(Object o) {
        TaoBaoFreeShipBean shipBean = (TaoBaoFreeShipBean) o;
        List<TaoBaoFreeShipBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list = shipBean.getEntity().getGoods_search_response().getGoods_list();
        // Unlike setHot, this clears the strip itself, so a repeated response replaces the free
        // list rather than extending it.
        adapter.cleanData();
        if (goods_list != null) {
            adapter.addData(goods_list);
        }
    }

    private void setBanner(Object o) {

        BannerBean bannerBean = (BannerBean) o;
        TaoBaoBannerUtils taoBaoBannerUtils = new TaoBaoBannerUtils();
        // Old banner backgrounds are removed before TaoBaoBannerUtils fills the container and loop
        // layout again.
        bannerBgContainer.removeAllViews();
        taoBaoBannerUtils.show(bannerBean, getActivity(), bannerBgContainer, loopLayout);
    }

    @Override
    public void Fail(Object message) {
        if (isBoundView) {
            finishRereshOrLoading(layoutHomeRefresh);
            // String.valueOf turns a null message into the text "null" instead of throwing.
            ToastUtils.showToast(getActivity(), String.valueOf(message));
        }
    }

    @OnClick({R.id.ll_home_receivepoint, R.id.search_linear, R.id.tv_taobao_more1, R.id.tv_taobao_more2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_receivepoint:
                // Opens the sign screen only when loginActivity() returns false; the same check
                // guards the PLUS and HAOLI shortcuts.
                if (!loginActivity()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, SignActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.search_linear:
                Intent intent1 = new Intent(getActivity(), SeekActivity.class);
                intent1.putExtra("searchType", 1);
                startActivity(intent1);
                break;
            case R.id.tv_taobao_more1:
                Intent intent = new Intent(getActivity(), TaoBaoHotMoreAcitvity.class);
                // The ids 2 and 3 sent to the full-list screen match the subject_ids that getFree
                // uses for the free and hot strips.
                intent.putExtra("id", 2);
                startActivity(intent);
                break;
            case R.id.tv_taobao_more2:
                Intent intent2 = new Intent(getActivity(), TaoBaoHotMoreAcitvity.class);
                intent2.putExtra("id", 3);
                startActivity(intent2);
                break;
        }


    }

    /**
     * Passes the current user type to both strips and redraws them, so price labels that depend on
     * it update without a new request.
     */
    public void changleData() {
        adapter.setUserType(UserUtils.userType());
        hotAdapter.setUserType(UserUtils.userType());
        adapter.notifyDataSetChanged();
        hotAdapter.notifyDataSetChanged();
    }

    private void setLabelClick(TaoBaoLabelBean.EntityBean entityBean) {
        String type = entityBean.getType();
        // TextUtils.equals is null-safe, so an entry with no type goes to the final branch and
        // opens a category list.
        if (TextUtils.equals(type, "PLUS")) {
            if (!loginActivity()) {
                // Logged-in plus members go to the invite screen. Other users get a web page of
                // type 2 with an empty plusCode parameter.
                if (UserUtils.isPlus()) {
                    Intent intentPlus = new Intent(getActivity(), MemberPlusInvatePlusActivity.class);
                    startActivity(intentPlus);
                } else {
                    Intent intentweb = new Intent(getActivity(), MemberWebViewActivity.class);
                    intentweb.putExtra("type", 2);
                    intentweb.putExtra("url", "http://shop.example//plus/pullPlus.html?plusCode=");
                    startActivity(intentweb);
                }
            }

        } else if (TextUtils.equals(type, "HAOLI")) {
            if (!loginActivity()) {
                Intent webIntent = new Intent(getActivity(), WebNormalActivity.class);
                // The user's token is appended to the page URL, and this branch requires passing
                // the loginActivity() check first.
                webIntent.putExtra("url_detail", "https://shop.example//plus/inviteGifts.html?token=" + UserUtils.token());
                webIntent.putExtra("type", 2);
                startActivity(webIntent);
            }
        } else if (TextUtils.equals(type, "QUAN")) {
            // Coupon entries open their own link with no login check.
            Intent webIntent = new Intent(getActivity(), WebNormalActivity.class);
            webIntent.putExtra("url_detail", entityBean.getLinkAddress());
            startActivity(webIntent);
        } else {
            // Any other type opens the full-list screen for the entry's opt_id, using its title as
            // the heading.
            Intent intent = new Intent(getActivity(), TaoBaoHotMoreAcitvity.class);
            int opt_id = entityBean.getOpt_id();
            intent.putExtra("opt_id", opt_id);
            intent.putExtra("title", entityBean.getTitle());
            startActivity(intent);
        }
    }
}
