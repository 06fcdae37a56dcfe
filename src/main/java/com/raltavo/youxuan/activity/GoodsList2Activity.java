/*
 * Shows a goods screen where a row of category tabs, a grid of sub-categories and a sort bar
 * together decide which goods page is fetched and shown. initView reads tab titles and ids from
 * the launching Intent, builds the tabs and calls loadSonOption for the chosen parent id. That
 * call fills the sub-category grid, picks its first entry and calls getOptGoodsList, which fills
 * or extends the goods list. Tab changes, sub-category clicks and sort clicks all re-enter this
 * chain, while pull-to-refresh and load-more call getOptGoodsList directly with m_current_opt_id.
 * The fields m_current_opt_id, m_goods_list_page and type carry the current sub-category, last
 * loaded page and sort code between these calls.
 */
package com.raltavo.youxuan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.GoodsListAdapter;
import com.raltavo.youxuan.adapter.ListTypeSonAdapter;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.bean.SonOptionBean;
import com.raltavo.youxuan.dao.LoginDao;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.ScrollInterceptScrollView;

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
 * Activity whose views are bound from activity_goods_list2 by the generated binding class; its
 * network replies touch views only while isViewBound is set.
 */
public class GoodsList2Activity extends BaseActivity {

    private final String TAG = GoodsList2Activity.class.getSimpleName();
    @BindView(R.id.img_goods_list2_back)
    ImageView imgGoodsList2Back;
    @BindView(R.id.tv_goods_list2_title)
    TextView tvGoodsList2Title;
    @BindView(R.id.img_goods_list2_history)
    ImageView imgGoodsList2History; //历史
    @BindView(R.id.tab_goods_list2)
    TabLayout tabGoodsList2;
    @BindView(R.id.recycler_goods_list2_opt_son)
    RecyclerView recyclerGoodsList2OptSon;
    @BindView(R.id.recycler_goods_list2_goods_list)
    RecyclerView recyclerGoodsList2GoodsList;
    @BindView(R.id.scroll_goods_list2)
    ScrollInterceptScrollView scrollGoodsList2;
    @BindView(R.id.refresh_goods_list2)
    SmartRefreshLayout refreshGoodsList2;
    /**
     * Id of the selected top tab's category; every sort click reloads sub-categories for this id.
     */
    private String m_parent_opt_id;
    /**
     * Rows read from the login table on a history click; only whether it is empty is used.
     */
    List<LoginDao> loginDaos;
    //选择排序方式
    @BindView(R.id.ll_choice)
    LinearLayout llChoice; //选择排序
    /**
     * Callers combine these as zonghe ? 0 : (xiaoliang ? m_sell_sort : m_price_sort); with the
     * initial values shown this gives 0.
     */
    private boolean m_select_zonghe = true;
    private boolean m_select_xiaoliang = false;
    private boolean m_select_price = false;
    private int m_sell_sort = 0;
    private int m_price_sort = 0;
    //多子规格
    ListTypeSonAdapter adapter_son;
    /**
     * Rebuilt by every init request in getOptGoodsList, so it holds only the current
     * sub-category's goods.
     */
    GoodsListAdapter adapter_goods_list;
    /**
     * Reassigned by each request method with a freshly built Retrofit client.
     */
    IRetrofit mApi;
    /**
     * Sub-category whose goods are shown; set from the first returned sub-category or a clicked
     * one, and reused by refresh and load-more.
     */
    private String m_current_opt_id;
    /**
     * Parallel lists from the Intent: the title at index i belongs to the id at index i, and tab
     * position i maps to both.
     */
    ArrayList<String> list_opt_id, list_opt_title;
    /**
     * Last page that returned goods; load-more asks for this value plus one.
     */
    private int m_goods_list_page = 1;
    /**
     * Page size for refresh and load-more; the initial and click loads pass "10" themselves.
     */
    private String m_goods_list_page_size = "10";

    /**
     * Filled by setChoiceType in llChoice child order, so indexes 0, 1 and 2 in both lists match
     * the sort buttons' tags.
     */
    private List<TextView> textViews = new ArrayList<TextView>();    //存放选择的textview
    private List<ImageView> imageViews = new ArrayList<ImageView>();    //存放选择的imageView

    @Override
    protected int getContentId() {
        return R.layout.activity_goods_list2;
    }


    /**
     * The sort bar is set up before the Intent is read. Tabs are built only when at least five
     * titles arrive, and only the first five are added, so select_position must be 0 to 4 and
     * opt_ids must be at least as long as the titles used.
     */
    @Override
    protected void initView() {
        //滚动容器内套了recyclerview, recyclerview可以滚动，当多条商品时引起卡顿
        recyclerGoodsList2GoodsList.setNestedScrollingEnabled(false);
        recyclerGoodsList2OptSon.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        //初始化排序选择
        setChoiceType();

        if (null != intent) {
            list_opt_title = intent.getStringArrayListExtra("titles");
            list_opt_id = intent.getStringArrayListExtra("opt_ids");
            // Falls back to the first tab when the extra is absent.
            int selectInit = intent.getIntExtra("select_position", 0);
            if (null != list_opt_title && list_opt_title.size() >= 5) {
                // The title, the selected tab and the parent id all come from the same index
                // selectInit.
                tvGoodsList2Title.setText(list_opt_title.get(selectInit));
                for (int i = 0; i < 5; i++) {
                    tabGoodsList2.addTab(tabGoodsList2.newTab().setText(list_opt_title.get(i)));
                }
                tabGoodsList2.getTabAt(selectInit).select();
                m_parent_opt_id = list_opt_id.get(selectInit);
                loadSonOption(m_parent_opt_id);
            }
        }
        tabGoodsList2.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#FF5734"));
        tabGoodsList2.setSelectedTabIndicatorColor(Color.parseColor("#FF5734"));
        tabGoodsList2.setTabMode(TabLayout.MODE_FIXED); //控制滚动
        // The sub-category grid has four columns, so the eight-item cap set in loadSonOption fills
        // at most two rows.
        recyclerGoodsList2OptSon.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerGoodsList2GoodsList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @SuppressLint("NewApi")
    @Override
    protected void setListener() {
        // Glide image loading is paused while the goods list moves and resumed when it is idle
        // (state 0, RecyclerView.SCROLL_STATE_IDLE), but only while isViewBound is set.
        recyclerGoodsList2GoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (isViewBound) {
                    if (newState == 0) {
                        Glide.with(GoodsList2Activity.this).resumeRequests();
                    } else {
                        Glide.with(GoodsList2Activity.this).pauseRequests();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The tab position indexes list_opt_id and list_opt_title directly, so both lists must
        // cover every tab.
        tabGoodsList2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                m_parent_opt_id = list_opt_id.get(tab.getPosition());
                tvGoodsList2Title.setText(list_opt_title.get(tab.getPosition()));
                loadSonOption(m_parent_opt_id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting reloads sub-categories for the same parent without touching the title,
            // which restarts from the first sub-category.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                m_parent_opt_id = list_opt_id.get(tab.getPosition());
                loadSonOption(m_parent_opt_id);
            }
        });
        // Both paths request page m_goods_list_page + 1 with init false, so results are appended
        // to the existing adapter.
        refreshGoodsList2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 have loaded, m_goods_list_page is 2, so page 3 is
                // requested; the counter moves to 3 only if that page returns goods.
                getOptGoodsList(m_current_opt_id, (m_select_zonghe ? 0 : (m_select_xiaoliang ? m_sell_sort : m_price_sort)) + "", (m_goods_list_page + 1) + "", m_goods_list_page_size, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the page to 0 and clearing the adapter makes the next request page 1,
                // and a non-empty reply sets the counter to 1; with no adapter yet, the reply is
                // dropped because the append path needs one.
                m_goods_list_page = 0;
                if (null != adapter_goods_list) {
                    adapter_goods_list.cleanData();
                }
                getOptGoodsList(m_current_opt_id, ((m_select_zonghe ? 0 : (m_select_xiaoliang ? m_sell_sort : m_price_sort))) + "", (m_goods_list_page + 1) + "", m_goods_list_page_size, false);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Fetches the sub-categories of opt_id, shows up to eight of them, then picks the first and
     * requests its first goods page with the current sort. It runs on every tab change and every
     * sort click, so both reset the sub-category choice and the goods list.
     */
    public void loadSonOption(String opt_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Call<SonOptionBean> optionCall = mApi.getSonGoodsOption(opt_id);
        optionCall.enqueue(new Callback<SonOptionBean>() {
            @Override
            public void onResponse(Call<SonOptionBean> call, Response<SonOptionBean> response) {
                // A reply is used only while views are bound and the body and its entity list are
                // present; otherwise grid and goods stay as they were.
                if (isViewBound && response.isSuccessful() && null != response.body() && null != response.body().getEntity()) {
                    SonOptionBean optionBean = response.body();
                    List<SonOptionBean.EntityBean> entityBean = optionBean.getEntity();

                    // The adapter and its click listener are created once; later replies replace
                    // its data in place.
                    if (null == adapter_son) {
                        adapter_son = new ListTypeSonAdapter(
                                GoodsList2Activity.this, entityBean, new ListTypeSonAdapter.OnClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                //循环更改主界面选择分类颜色
                                for (int i = 0; i < adapter_son.getItemCount(); i++) {
                                    // Child i of the grid is taken as item i, and each item view
                                    // must be a FrameLayout holding a LinearLayout whose second
                                    // child is the label. Example: clicking position 2 turns child
                                    // 2 red and the rest gray.
                                    FrameLayout itemView = (FrameLayout) recyclerGoodsList2OptSon.getChildAt(i);
                                    LinearLayout item = (LinearLayout) itemView.getChildAt(0);
                                    TextView text = (TextView) item.getChildAt(1);
                                    if (position == i) {
                                        text.setTextColor(Color.parseColor("#e23d26"));
                                    } else {
                                        text.setTextColor(Color.parseColor("#ff333333"));
                                    }
                                }
                                // A clicked sub-category loads page 1 afresh, which replaces the
                                // goods adapter.
                                SonOptionBean.EntityBean bean = adapter_son.getItem(position);
                                m_current_opt_id = bean.getOpt_id() + "";

                                getOptGoodsList(m_current_opt_id, ((m_select_zonghe ? 0 : (m_select_xiaoliang ? m_sell_sort : m_price_sort))) + "", "1", "10", true);
                            }
                        });
                        // Caps the grid at eight entries.
                        adapter_son.setMaxItem(8);
                        recyclerGoodsList2OptSon.setAdapter(adapter_son);
                    } else {
                        adapter_son.clearData();
                        adapter_son.addData(entityBean);
                    }


                    // When the returned list is not empty, the first sub-category is chosen by
                    // default, and its goods are requested below.
                    if (!entityBean.isEmpty()) {
                        m_current_opt_id = entityBean.get(0).getOpt_id() + "";

                        getOptGoodsList(m_current_opt_id, ((m_select_zonghe ? 0 : (m_select_xiaoliang ? m_sell_sort : m_price_sort))) + "", "1", "10", true);
                    }
                }
                // Any running refresh or load-more indicator is stopped after every reply, used or
                // not.
                finishRereshOrLoading(refreshGoodsList2);
            }

            @Override
            public void onFailure(Call<SonOptionBean> call, Throwable t) {
                finishRereshOrLoading(refreshGoodsList2);

            }
        });
    }

    /**
     * Requests one goods page for a sub-category. With init true the reply replaces the goods
     * adapter and resets the page counter to 1; with init false non-empty results are appended and
     * the counter advances by one. The sort_type entry is taken from the field type, which the
     * sort bar sets.
     */
    public void getOptGoodsList(String opt_id, String sort_type, String page, String page_size, final boolean init) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        // All query values are sent as strings; opt_id, page and page_size pass through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("opt_id", opt_id);
        Log.i("wewwww", opt_id + ";" + type + ";" + page);
        map.put("sort_type", type + "");
        map.put("page", page);
        map.put("page_size", page_size);
        Call<GoodsDataListBean> optionCall = mApi.getOptGoodsList(map);
        optionCall.enqueue(new Callback<GoodsDataListBean>() {
            @Override
            public void onResponse(Call<GoodsDataListBean> call, Response<GoodsDataListBean> response) {
                // The indicator is finished after every reply, so an unsuccessful reply or a null
                // body does not leave a refresh or load-more spinner running.
                if (isViewBound && response.isSuccessful() && null != response.body()) {
                    GoodsDataListBean goodsDataListBean = response.body();
                    // A reply without an entity changes nothing but still stops the indicator
                    // below.
                    if (null != goodsDataListBean.getEntity()) {
                        GoodsDataListBean.EntityBean.GoodsSearchResponseBean goodsSearchResponseBean =
                                goodsDataListBean.getEntity().getGoods_search_response();
                        // A missing goods_search_response or goods_list is treated as an empty
                        // page.
                        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans =
                                null != goodsSearchResponseBean && null != goodsSearchResponseBean.getGoods_list()
                                        ? goodsSearchResponseBean.getGoods_list()
                                        : new ArrayList<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>();
                        /**
                         如果返回长度不是0，= 下一页; 0代表没有数据了，
                         */
                        if (goodsListBeans.size() != 0)
                            m_goods_list_page = init ? 1 : m_goods_list_page + 1;
                        // An init reply replaces the adapter even when the page is empty, which
                        // clears the list for a sub-category without goods.
                        if (init) {
                            adapter_goods_list = new GoodsListAdapter(GoodsList2Activity.this);
                            recyclerGoodsList2GoodsList.setAdapter(adapter_goods_list);
                            adapter_goods_list.setUserType(UserUtils.userType());
                            adapter_goods_list.addData(goodsListBeans);
                        } else {
                            // Appending needs an existing adapter and at least one item; an empty
                            // page leaves the list and m_goods_list_page unchanged, so a later
                            // load-more asks for the same page again.
                            if (null != adapter_goods_list && null != goodsListBeans && goodsListBeans.size() > 0){
                                adapter_goods_list.setUserType(UserUtils.userType());
                                adapter_goods_list.addData(goodsListBeans);}
                        }
                    }
                }
                finishRereshOrLoading(refreshGoodsList2);
            }

            @Override
            public void onFailure(Call<GoodsDataListBean> call, Throwable t) {
                finishRereshOrLoading(refreshGoodsList2);
            }
        });

    }

    /**
     * Back closes the screen. History opens HistoryActivity when the local login table has any row
     * and WeChatLoginActivity otherwise, so a stored login row is the only check.
     */
    @OnClick({R.id.img_goods_list2_back, R.id.img_goods_list2_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_goods_list2_back:
                finish();
                break;
            case R.id.img_goods_list2_history:
                loginDaos = YouxuanApp.getDaoSession().getLoginDaoDao().loadAll();
                if (loginDaos != null && loginDaos.size() != 0) {
                    Intent intent = new Intent(this, HistoryActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, WeChatLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Closes the activity whatever view is passed.
     */
    public void onClick(View v) {
        finish();
    }

    /*  设置排序选择 */
    public void setChoiceType() {
        /* 默认状态 */
        for (int i = 0; i < llChoice.getChildCount(); i++) {
            // llChoice must hold LinearLayout children, each with a TextView first and an
            // ImageView second; the child's index is stored as its tag and identifies the sort
            // option on click.
            LinearLayout view = (LinearLayout) llChoice.getChildAt(i);
            view.setTag(i);

            TextView text = (TextView) view.getChildAt(0);
            ImageView imageView = (ImageView) view.getChildAt(1);
            text.setTextColor(Color.parseColor("#333333"));
            //综合，价格，销量
            if (i == 0) {
                // Child 0 starts highlighted, matching the default type of 0.
                text.setTextColor(Color.parseColor("#f26343"));
                imageView.setSelected(true);
            } else {
                text.setTextColor(Color.parseColor("#333333"));
                imageView.setImageResource(R.drawable.img_unselect);
            }

            // Views are appended in child order, so a list index equals the tag.
            textViews.add(text);
            imageViews.add(imageView);
            //监听
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag 0 sets type to 0, tag 1 toggles price codes 6 and 5, and tag 2 toggles
                    // sales codes 9 and 10. Example: from type 0, three price clicks give 6, 5, 6;
                    // a following sales click gives 9, then 10.
                    int tag = (int) v.getTag();
                    if (tag == 0) {  //选择综合
                        type = 0;
                        //第一个选中，其他都是Unselect
                        for (int i = 0; i < textViews.size(); i++) {
                            if (i == 0) {

                            } else {
                                textViews.get(i).setTextColor(Color.parseColor("#333333"));
                                imageViews.get(i).setImageResource(R.drawable.img_unselect);
                            }
                        }
                        textViews.get(0).setTextColor(Color.parseColor("#f26343"));
                        imageViews.get(0).setSelected(true);
                    } else if (tag == 1) {
                        //把所有文字都重置为黑色
                        for (int i = 0; i < textViews.size(); i++) {
                            textViews.get(i).setTextColor(Color.parseColor("#333333"));
                        }
                        //设置选择器
                        imageViews.get(1).setImageResource(R.drawable.selector_jiage);
                        //价格排序在6和5之间切换，首次点击为6
                        if (type == 6) {
                            // The price arrow's selected state follows the code: selected for 6,
                            // not selected for 5.
                            type = 5;
                            imageViews.get(1).setSelected(false);
                        } else if (type == 5) {
                            type = 6;
                            imageViews.get(1).setSelected(true);
                        } else {
                            type = 6;
                            imageViews.get(1).setSelected(true);
                        }

                        // The other two options are reset to the unselected look.
                        imageViews.get(0).setSelected(false);
                        imageViews.get(2).setImageResource(R.drawable.img_unselect);
                        textViews.get(1).setTextColor(Color.parseColor("#f26343"));
                    } else if (tag == 2) {
                        //把所有文字都重置为黑色
                        for (int i = 0; i < textViews.size(); i++) {
                            textViews.get(i).setTextColor(Color.parseColor("#333333"));
                        }
                        //设置选择器
                        imageViews.get(2).setImageResource(R.drawable.selector_jiage);
                        //销量排序在10和9之间切换，首次点击为9
                        if (type == 10) {
                            // The sales arrow is selected for 10 and not for 9, including the
                            // first click that sets 9.
                            type = 9;
                            imageViews.get(2).setSelected(false);
                        } else if (type == 9) {
                            type = 10;
                            imageViews.get(2).setSelected(true);
                        } else {
                            type = 9;
                            imageViews.get(2).setSelected(false);
                        }
                        imageViews.get(0).setSelected(false);
                        imageViews.get(1).setImageResource(R.drawable.img_unselect);
                        textViews.get(2).setTextColor(Color.parseColor("#f26343"));
                    }
                    // Every sort click reloads the parent's sub-categories, which reselects the
                    // first one and fetches its page 1 with the new type.
                    loadSonOption(m_parent_opt_id);
                }
            });
        }
    }

    //    排序类型（0综合，5/6价格，9/10销量）
    int type = 0;//默认是综合
}
