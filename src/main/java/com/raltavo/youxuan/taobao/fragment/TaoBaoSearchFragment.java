/*
 * Runs a goods keyword search with a row of sort tabs and pull-to-refresh paging. The keyword
 * comes from the fragment arguments in setViewData, which also loads the first page. Each request
 * goes through TaoBaoSearchPresenter, which answers through Sucess or Fail. The sort tabs change
 * the shared sort type and then start a refresh, and the refresh listener resets the page to 1 and
 * reloads with that type. The page counter starts at 1 and only moves forward after a page that
 * returned goods, so load-more always asks for the page after the last one that had data.
 */
package com.raltavo.youxuan.taobao.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.raltavo.youxuan.bean.ClassifyBean;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.TaoBaoSearchPresenter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoSearchAdapter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaoBaoSearchFragment extends BaseFragment implements NetWorkListener {

    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.refresh_goods_list2)
    SmartRefreshLayout refreshGoodsList2;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private TaoBaoSearchAdapter adapter;
    private List<ClassifyBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans;
    private List<TextView> textViews;
    private List<ImageView> imageViews;
    /**
     * Empty until setViewData reads the "keyword" argument, and sent with every request.
     */
    private String keyword = "";
    /**
     * Next page for load-more; setSearch clears the adapter when this is 1 and increments it after
     * each page that returned goods.
     */
    private int page = 1;
    /**
     * Sort type sent as sort_type: 0 for the first tab, 5 or 6 for the second tab, 9 or 10 for the
     * third.
     */
    private int type = 0;

    IRetrofit mApi;

    @Override
    protected void initViews(View mRootView) {

        listBeans = new ArrayList<>();
        adapter = new TaoBaoSearchAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(adapter);

        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();
        // Needs the layout views bound, since it walks the children of llChoice.
        setChoiceType();
    }

    @Override
    protected void setViewListeners() {
        refreshGoodsList2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the page field, which already points past the last page that had goods.
                loaddata(UserUtils.userId(), page, 10, keyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The field must be reset as well as the argument, because setSearch checks the
                // field to decide whether to clear the list.
                page = 1;
                loaddata(UserUtils.userId(), 1, 10, keyword);
            }


        });

    }

    @Override
    protected void setViewData() {

        Bundle arguments = getArguments();
        keyword = arguments.getString("keyword");
        loaddata(UserUtils.userId(), page, 10, keyword);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_taobao_search;
    }

    /**
     * Sends page, page_size, keyword, the current sort type and the token; the userId parameter is
     * not put in the request.
     */
    public void loaddata(String userId, int page, int pagesize, String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", pagesize);
        map.put("keyword", keyword);
        map.put("sort_type", type);
        map.put("token", UserUtils.token());
        TaoBaoSearchPresenter presenter = new TaoBaoSearchPresenter(this);
        presenter.getData(map);
    }

    public void setChoiceType() {
        // Each child of llChoice is a tab layout with a TextView at index 0 and an ImageView at
        // index 1. The click handler below reads tabs 0, 1 and 2 by index, so the row needs at
        // least three tabs.
        for (int i = 0; i < llChoice.getChildCount(); i++) {
            final LinearLayout choice = (LinearLayout) llChoice.getChildAt(i);
            // The index stored as the tag lets the one click handler tell which tab was pressed.
            choice.setTag(i);
            TextView title = (TextView) choice.getChildAt(0);
            ImageView childAt = (ImageView) choice.getChildAt(1);
            title.setTextColor(Color.parseColor("#333333"));
            textViews.add(title);
            imageViews.add(childAt);
            // Tab 0 starts highlighted, matching the initial type of 0.
            if (i == 0) {
                //默认颜色
                title.setTextColor(Color.parseColor("#f26343"));
                childAt.setSelected(true);
            }

            if (i != 0) {
                title.setTextColor(Color.parseColor("#333333"));
                imageViews.get(i).setImageResource(R.drawable.img_unselect);
            }
            choice.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    // Any refresh or load still running is ended first, so autoRefresh below can
                    // start a new refresh with the new sort type.
                    if (refreshGoodsList2 != null) {
                        if (refreshGoodsList2.isRefreshing()) {
                            refreshGoodsList2.finishRefresh();
                        }
                        if (refreshGoodsList2.isLoading()) {
                            refreshGoodsList2.finishLoadMore();
                        }
                    }
                    int position = (int) v.getTag();
                    // The default tab sets type 0 and resets the arrow icons of the other tabs.
                    if (position == 0) {
                        type = 0;
                        for (int i2 = 0; i2 < textViews.size(); i2++) {
                            if (i2 != 0) {
                                textViews.get(i2).setTextColor(Color.parseColor("#333333"));

                                imageViews.get(i2).setImageResource(R.drawable.img_unselect);
                            }
                        }

                        textViews.get(0).setTextColor(Color.parseColor("#f26343"));
                        imageViews.get(0).setSelected(true);
                    } else if (position == 1) {
                        for (int i1 = 0; i1 < textViews.size(); i1++) {
                            textViews.get(i1).setTextColor(Color.parseColor("#333333"));
                        }
                        imageViews.get(1).setImageResource(R.drawable.selector_jiage);

                        // Repeated clicks switch the second tab between 6 and 5, and a first click
                        // from another tab gives 6. Example from the default: 0 becomes 6, then 5,
                        // then 6 again, with the arrow's selected state true, false, true.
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
                    } else if (position == 2) {
                        for (int i3 = 0; i3 < textViews.size(); i3++) {
                            textViews.get(i3).setTextColor(Color.parseColor("#333333"));

                        }
                        imageViews.get(2).setImageResource(R.drawable.selector_jiage);

                        // The third tab switches between 9 and 10, and a first click from another
                        // tab gives 9 with the arrow unselected. Example: 0 becomes 9, then 10
                        // (selected), then 9.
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

                    // Starts the refresh listener, which resets the page to 1 and reloads with the
                    // new type.
                    refreshGoodsList2.autoRefresh();
                }
            });
        }
    }


    @Override
    public void Sucess(Object o) {
        setSearch(o);
    }


    private void setSearch(Object o) {
        if (isBoundView) {
            // An empty-string result skips parsing, but the refresh or load animation is still
            // finished below.
            if (!o.equals("")) {
                GoodsDataListBean baoFreeShipBean = (GoodsDataListBean) o;
                if (baoFreeShipBean.getEntity() != null) {
                    // Every level of the response is null-checked, so a partial response leaves
                    // the list and page unchanged.
                    if (baoFreeShipBean.getEntity().getGoods_search_response() != null) {
                        if (baoFreeShipBean.getEntity().getGoods_search_response().getGoods_list() != null) {
                            List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list = baoFreeShipBean.getEntity().getGoods_search_response().getGoods_list();
                            if (page == 1) {
                                adapter.cleanData();
                            }
                            // An empty page keeps the counter, so the next load-more asks for the
                            // same page again.
                            if (goods_list.size() != 0) {
                                page++;
                            }
                            adapter.setUserType(UserUtils.userType());
                            adapter.addData(goods_list);
                        }
                    }
                }
            }
            // Runs for every bound result, including empty or partial ones, so the refresh or
            // load-more animation does not keep spinning.
            finishRereshOrLoading(refreshGoodsList2);
        }
    }

    @Override
    public void Fail(Object message) {
        if (isBoundView) {
            ToastUtils.showToast(getActivity(), String.valueOf(message));
            finishRereshOrLoading(refreshGoodsList2);
        }

    }

}
