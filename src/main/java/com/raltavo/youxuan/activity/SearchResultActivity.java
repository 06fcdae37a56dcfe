/*
 * Runs a paged product search for a keyword taken from the launching intent and shows the results
 * in a RecyclerView with pull-to-refresh and load-more. searchType chooses which presenter serves
 * the request and how the keyword parameter is spelled. A row of sort choices sets the sort_type
 * code sent with every request. Replies come back through Sucess and Fail. The requesting and
 * reloadPending flags hold back a refresh that starts while a request is still outstanding, then
 * request page 1 once that reply arrives, and that reply is dropped.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.HomeJinXuanAdapter;
import com.raltavo.youxuan.bean.ClassifyBean;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.SearchResultPresenter;
import com.raltavo.youxuan.presenter.TaoBaoSearchPresenter;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements NetWorkListener {


    IRetrofit mApi;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.refresh_goods_list2)
    SmartRefreshLayout refreshGoodsList2;
    private String keyword = "";
    private List<ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans;
    private HomeJinXuanAdapter adapter;
    /**
     * The next page to request; it is reset to 1 by a refresh and raised only after a non-empty
     * page has been added.
     */
    private int page = 1;
    /**
     * Sort codes: 0 for the first choice, 5 or 6 for the second, 9 or 10 for the third, toggled on
     * repeated taps.
     */
    private int type = 0;//搜索的排序类型
    private List<TextView> textViews;
    private List<ImageView> imageViews;
    private int searchType;//全部还是本店
    private boolean requesting;//有请求尚未返回
    private boolean reloadPending;//当前请求返回后需重新加载第一页

    @Override
    protected int getContentId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        setTitle("搜索结果", title);
        listBeans = new ArrayList<>();
        adapter = new HomeJinXuanAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        // Both lists must exist before setChoiceType runs, because it appends each choice's text
        // and icon to them.
        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();

        setChoiceType();
    }

    @Override
    protected void setListener() {
        refreshGoodsList2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the current value of page, which setSearch has already moved
                // past the last non-empty page.
                loaddata(UserUtils.userId(), page, 10, keyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page is reset before the pending check, so both a deferred reload and a direct
                // one treat the next reply as page 1 and clear the old rows.
                page = 1;
                // Example: the user taps a sort choice while page 2 is loading, so autoRefresh
                // reaches here with requesting true; only reloadPending is set, and when the
                // page-2 reply arrives it is discarded and page 1 is requested with the new sort
                // code.
                if (requesting) {
                    reloadPending = true;
                    return;
                }
                loaddata(UserUtils.userId(), 1, 10, keyword);
            }
        });
    }

    @Override
    protected void loadData() {
        //传递数据
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        keyword = intent.getStringExtra("keyword");
        searchType = intent.getIntExtra("searchType", 0);
        loaddata(UserUtils.userId(), page, 10, keyword);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    //按关键字搜索商品
    public void loaddata(String userId, int pageNo, int pagesize, String keyword) {
        // Set before sending and cleared only in reloadIfPending, which both reply callbacks go
        // through.
        requesting = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("page_size", pagesize);
        // The two searches take the keyword under different key spellings, "keyword" and
        // "keyWord".
        if (searchType == 0) {//全部
            map.put("keyword", keyword);
        } else {//本店
            map.put("keyWord", keyword);
        }
        map.put("sort_type", type);
        map.put("token", UserUtils.token());

        // A new presenter is made for each request, and this activity is passed as its
        // NetWorkListener.
        if (searchType == 0) {//全部
            SearchResultPresenter resultPresenter = new SearchResultPresenter(this, iRetrofit);
            resultPresenter.searchResult(map);
        } else {//本店
            TaoBaoSearchPresenter taoBaoSearchPresenter = new TaoBaoSearchPresenter(this);
            taoBaoSearchPresenter.getData(map);
        }
    }

    //选择类型
    public void setChoiceType() {
        // Each child must be a LinearLayout with a TextView at index 0 and an ImageView at index
        // 1. The click handler indexes the lists up to 2, so at least three choices are needed.
        for (int i = 0; i < llChoice.getChildCount(); i++) {
            final LinearLayout choice = (LinearLayout) llChoice.getChildAt(i);
            // The index stored as the tag is what the click handler reads to tell which choice was
            // tapped.
            choice.setTag(i);
            TextView title = (TextView) choice.getChildAt(0);
            ImageView imageView = (ImageView) choice.getChildAt(1);
            title.setTextColor(Color.parseColor("#333333"));
            textViews.add(title);
            imageViews.add(imageView);
            // At start the first choice is highlighted and the others show the unselected icon,
            // which matches the initial sort code 0.
            if (i == 0) {
                title.setTextColor(Color.parseColor("#f26343"));
                imageView.setSelected(true);
            }

            if (i != 0) {
                title.setTextColor(Color.parseColor("#333333"));
                imageViews.get(i).setImageResource(R.drawable.img_unselect);
            }
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any running refresh or load-more is finished first, and the autoRefresh call
                    // at the end then starts a new refresh.
                    if (refreshGoodsList2 != null) {
                        if (refreshGoodsList2.isRefreshing()) {
                            refreshGoodsList2.finishRefresh();
                        }

                        if (refreshGoodsList2.isLoading()) {
                            refreshGoodsList2.finishLoadMore();
                        }
                    }
                    int tag = (int) v.getTag();
                    if (tag == 0) {//综合
                        type = 0;
                        for (int j = 0; j < textViews.size(); j++) {
                            if (j != 0) {
                                textViews.get(j).setTextColor(Color.parseColor("#333333"));
                                imageViews.get(j).setImageResource(R.drawable.img_unselect);
                            }
                        }
                        textViews.get(0).setTextColor(Color.parseColor("#f26343"));
                        imageViews.get(0).setSelected(true);


                    } else if (tag == 1) {//销量

                        for (int i1 = 0; i1 < textViews.size(); i1++) {
                            textViews.get(i1).setTextColor(Color.parseColor("#333333"));
                        }
                        imageViews.get(1).setImageResource(R.drawable.selector_jiage);

                        // Repeated taps alternate between 6 with the icon selected and 5 with it
                        // unselected. Example: from 0, taps give 6, 5, 6.
                        if (type == 6) {
                            type = 5;
                            imageViews.get(1).setSelected(false);
                        } else if (type == 5) {
                            type = 6;
                            imageViews.get(1).setSelected(true);

                        } else {
                            type = 6;
                            imageViews.get(1).setSelected(true);
                        }

                        imageViews.get(0).setSelected(false);
                        // The other sortable choice goes back to its plain unselected icon, so
                        // only the tapped choice shows a direction.
                        imageViews.get(2).setImageResource(R.drawable.img_unselect);
                        textViews.get(1).setTextColor(Color.parseColor("#f26343"));

                    } else if (tag == 2) {//价格

                        for (int i1 = 0; i1 < textViews.size(); i1++) {
                            textViews.get(i1).setTextColor(Color.parseColor("#333333"));

                        }

                        imageViews.get(2).setImageResource(R.drawable.selector_jiage);


                        // Unlike the sales toggle, the first tap here gives 9 with the icon
                        // unselected. Example: from 0, taps give 9, 10, 9.
                        if (type == 10) {
                            type = 9;
                            imageViews.get(2).setSelected(false);

                        } else if (type == 9) {
                            imageViews.get(2).setSelected(true);
                            type = 10;

                        } else {
                            type = 9;
                            imageViews.get(2).setSelected(false);

                        }

                        imageViews.get(0).setSelected(false);
                        imageViews.get(1).setImageResource(R.drawable.img_unselect);
                        textViews.get(2).setTextColor(Color.parseColor("#f26343"));

                    }
                    // autoRefresh goes through the refresh listener above, so the new sort code is
                    // requested from page 1, or deferred if a request is still outstanding.
                    refreshGoodsList2.autoRefresh();
                }
            });
        }
    }


    @Override
    public void Sucess(Object jsondata) {
        // When a reload was waiting, this reply belongs to the old request and is dropped.
        if (reloadIfPending()) {
            return;
        }
        setSearch(jsondata);
    }

    /**
     * Returns true when it started the deferred page-1 request, which sets requesting again at
     * once. The refresh state is not finished on that path, so it carries over to the reload's
     * reply.
     */
    private boolean reloadIfPending() {
        requesting = false;
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        loaddata(UserUtils.userId(), 1, 10, keyword);
        return true;
    }


    private void setSearch(Object jsondata) {
        //界面已绑定且有数据时才刷新列表
        if (isViewBound) {
            // A reply equal to "" adds nothing. Any other value is cast to the goods list, so it
            // must be a List.
            if (!jsondata.equals("")) {
                List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list = (List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) jsondata;
                // A first-page reply replaces the current rows instead of being appended to them.
                if (page == 1) {
                    adapter.cleanData();
                }
                // An empty page does not raise page, so the next load-more asks for the same page
                // again.
                if (goods_list.size() != 0) {
                    page++;
                }
                adapter.setUserType(UserUtils.userType());
                adapter.addData(goods_list);
            }
        }
        // Reached even when the view is not bound or the reply was empty, so this path always
        // calls finishRereshOrLoading.
        finishRereshOrLoading(refreshGoodsList2);
    }

    @Override
    public void Fail(Object message) {
        // A waiting reload absorbs a failed reply as well, and starts page 1 in its place.
        if (reloadIfPending()) {
            return;
        }
        finishRereshOrLoading(refreshGoodsList2);
    }
}
