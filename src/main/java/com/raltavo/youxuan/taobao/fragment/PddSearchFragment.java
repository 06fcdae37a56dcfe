/*
 * Shows paged search results for a keyword in a pull-to-refresh list, with a row of three sort
 * choices above it. setViewData reads the keyword argument and loads page 1. Pulling down resets
 * page to 1 and reloads, pulling up loads the current page, and tapping a sort choice sets type
 * and triggers a refresh. loaddata sends page, size, keyword, sort type and token through
 * SearchResultPresenter, and only the reply to the newest request reaches Sucess or Fail.
 * setSearch clears the list on page 1, appends the items, and advances page after a non-empty
 * reply.
 */
package com.raltavo.youxuan.taobao.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.HomeJinXuanAdapter;
import com.raltavo.youxuan.bean.ClassifyBean;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.SearchResultPresenter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own NetWorkListener. loaddata wraps these callbacks in a filter, and both callbacks
 * end by stopping the refresh or load-more indicator.
 */
public class PddSearchFragment extends BaseFragment implements NetWorkListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private HomeJinXuanAdapter adapter;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.refresh_goods_list2)
    SmartRefreshLayout refreshGoodsList2;
    /**
     * The next page to request. It is reset to 1 on pull-down and advanced by setSearch only after
     * a non-empty page arrives, so after an empty reply the next load-more asks for the same page
     * again.
     */
    private int page = 1;
    private String keyword = "";
    /**
     * Filled by setChoiceType in child order, so index i in textViews and in imageViews is the
     * label and icon of the i-th sort choice.
     */
    private List<TextView> textViews;
    private List<ImageView> imageViews;
    /**
     * The sort code sent as sort_type: 0 for the first choice, 6 or 5 for the second, and 10 or 9
     * for the third, set by the choice click handler.
     */
    private int type = 0;
    private List<ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans;
    private int searchType;
    IRetrofit mApi;
    /**
     * Advanced on every request; only the response to the newest request is applied.
     */
    private int requestSeq = 0;
    @Override
    protected void initViews(View view) {
        listBeans = new ArrayList<>();
        adapter = new HomeJinXuanAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(adapter);
        // Both lists are created before setChoiceType runs, because it adds to them; reversing
        // these steps would throw on the first add.
        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();
        setChoiceType();
     }

    @Override
    protected void setViewListeners() {
        refreshGoodsList2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page, which setSearch has already advanced past the last
                // non-empty reply.
                loaddata(UserUtils.userId(),page, 10, keyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that setSearch sees page 1 and clears the old rows
                // when the reply arrives.
                page=1;
                loaddata(UserUtils.userId(),1, 10, keyword);
            }
        });

     }

    @Override
    protected void setViewData() {
        // Requires an arguments Bundle. The keyword read here is reused by every later refresh and
        // load-more.
        keyword = getArguments().getString("keyword");
        loaddata(UserUtils.userId(),page, 10, keyword);
    }


    @Override
    protected int getContentId() {
        return R.layout.fragment_taobao_search;
    }


    /**
     * Reads type at call time, so a refresh started after a sort tap sends the new sort.
     */
    public void loaddata(String userId, int pageNo, int pageSize, String keyword) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", pageNo);
        hashMap.put("page_size", pageSize);
        hashMap.put("keyword", keyword);
        hashMap.put("sort_type", type);
        hashMap.put("token", UserUtils.token());
        // Example: a load-more with seq 3 is still in flight when a sort tap starts a refresh with
        // seq 4. The late reply for 3 fails the check below and is dropped, so it cannot append
        // rows from the old sort after the clear.
        final int seq = ++requestSeq;
        SearchResultPresenter searchResultPresenter = new SearchResultPresenter(new NetWorkListener() {
            @Override
            public void Sucess(Object t) {
                if (seq == requestSeq) {
                    PddSearchFragment.this.Sucess(t);
                }
            }

            @Override
            public void Fail(Object msg) {
                if (seq == requestSeq) {
                    PddSearchFragment.this.Fail(msg);
                }
            }
        }, iRetrofit);
        searchResultPresenter.searchResult(hashMap);
    }

    public void setChoiceType() {
        // Assumes each child of llChoice is a LinearLayout whose child 0 is a TextView and child 1
        // an ImageView. The click handler also indexes 0 to 2, so at least three choices are
        // needed.
        for (int i = 0; i < llChoice.getChildCount(); i++) {
            final LinearLayout choice = (LinearLayout) llChoice.getChildAt(i);
            // The tag records the position, so the one handler shape used for every choice can
            // tell which choice was tapped.
            choice.setTag(i);
            final TextView textView = (TextView) choice.getChildAt(0);
            final ImageView imageView = (ImageView) choice.getChildAt(1);
            textView.setTextColor(Color.parseColor("#333333"));
            textViews.add(textView);
            imageViews.add(imageView);
            // The first choice starts highlighted, matching the initial type of 0.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#f26343"));
                imageView.setSelected(true);
            }
            if (i!= 0) {
                textView.setTextColor(Color.parseColor("#333333"));
                imageViews.get(i).setImageResource(R.drawable.img_unselect);
            }

            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //在切換分类中如果刷新正在进行中 去掉刷新动画
                    if (refreshGoodsList2 != null) {
                        if (refreshGoodsList2.isRefreshing()) {
                            refreshGoodsList2.finishRefresh();
                        }

                        if (refreshGoodsList2.isLoading()) {
                            refreshGoodsList2.finishLoadMore();
                        }
                    }

                    // Reads the position stored in the tag earlier; a choice without that tag
                    // would fail this cast.
                    int index = (Integer) view.getTag();
                    if (index == 0) {
                        type = 0;
                        for (int j = 0; j < textViews.size(); j++) {
                            if (j != 0) {
                                textViews.get(j).setTextColor(Color.parseColor("#333333"));
                                imageViews.get(j).setImageResource(R.drawable.img_unselect);
                            }
                        }
                        textViews.get(0).setTextColor(Color.parseColor("#f26343"));
                        imageViews.get(0).setSelected(true);

                    } else if (index == 1) {
                        for (int j = 0; j < textViews.size(); j++) {
                            textViews.get(j).setTextColor(Color.parseColor("#333333"));
                        }
                        // Switches the second choice to the selector drawable, whose look then
                        // follows the setSelected calls below. Example: coming from type 0, the
                        // first tap gives 6 (selected), the next gives 5 (unselected), then 6
                        // again.
                        imageViews.get(1).setImageResource(R.drawable.selector_jiage);
                        // toggle between sort types 6 and 5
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
                        imageViews.get(2).setImageResource(R.drawable.img_unselect);
                        textViews.get(1).setTextColor(Color.parseColor("#f26343"));

                    } else if (index == 2) {
                        for (int j = 0; j < textViews.size(); j++) {
                            textViews.get(j).setTextColor(Color.parseColor("#333333"));
                        }
                        // Example: coming from any other type, the first tap on the third choice
                        // gives 9 with an unselected icon, unlike the second choice, which starts
                        // at 6 selected; further taps alternate 10, 9.
                        imageViews.get(2).setImageResource(R.drawable.selector_jiage);
                        // toggle between sort types 10 and 9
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
                    // Starts a pull-down refresh. Its onRefresh resets page to 1 and reloads with
                    // the type just chosen.
                    refreshGoodsList2.autoRefresh();

                }
            });
        }
    }
    @Override
    public void Sucess(Object t) {
            // Only the filtered callbacks from loaddata call this, so the reply is already known
            // to belong to the newest request.
            setSearch(t);
    }


    private void setSearch(Object data) {
        if (isBoundView) {
                // An empty-string reply means there is nothing to show: the adapter and page stay
                // as they are, and only the indicator stops.
                if (!data.equals("")) {
                    List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans = (List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean>) data;
                    // Clears only on page 1, so a refresh replaces the rows while a load-more
                    // appends to them.
                    if (page == 1) {
                        adapter.cleanData();
                    }
                    // Example: page 1 returns 10 items, so the rows are replaced and page becomes
                    // 2. A later empty reply leaves page at 2.
                    if (goodsListBeans.size() != 0) {
                        page++;
                    }
                    // The user type is applied again on every reply, before the new rows are
                    // added.
                    adapter.setUserType(UserUtils.userType());
                    adapter.addData(goodsListBeans);
                }
                // Runs for empty-string replies too, so the indicator stops in every case where
                // the view is bound.
                finishRereshOrLoading(refreshGoodsList2);
            }
    }

    @Override
    public void Fail(Object msg) {
        // Skips all view work when isBoundView is false. String.valueOf turns a null msg into the
        // text null, and the indicator is stopped so a failed load does not leave it spinning.
        if (isBoundView) {
            ToastUtils.showToast(getActivity(), String.valueOf(msg));
            finishRereshOrLoading(refreshGoodsList2);
        }
    }
}
