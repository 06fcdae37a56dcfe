/*
 * Shows a paged, pull-to-refresh list of articles for one category, whose type value comes from
 * the fragment arguments under "id". initViews hands one list object to a CrossAdapter. Later
 * responses change that same list in place and then call notifyDataSetChanged. setViewData starts
 * the first load, and the refresh layout's listeners start the later ones. Every load goes through
 * getArticleList, which sends pageSize, currentPage and type, then replaces or appends rows
 * depending on page. page is the shared cursor: refresh resets it to 1, and it advances only when
 * a page returns rows.
 */
package com.raltavo.youxuan.haowen;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.ArticleDetailActivity;
import com.raltavo.youxuan.adapter.CrossAdapter;
import com.raltavo.youxuan.adapter.IItemClickListener;
import com.raltavo.youxuan.bean.HaowuneitongBean;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.net.IRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CrossFragment extends BaseFragment {

    @BindView(R.id.recycler_haowu_hot_article)
    RecyclerView recycler_haowu_hot_article;
    IRetrofit mApi;
    @BindView(R.id.layout_home_refresh)
    SmartRefreshLayout layoutHomeRefresh;
    private CrossAdapter crossAdapter;
    /**
     * Next page to request. The value 1 also means the next successful response replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Sent as the "type" request value. It stays null when the arguments bundle carries no "id".
     */
    private String id;




    @Override
    protected int getContentId() {
        return R.layout.fragment_cross;
    }

    @Override
    protected void initViews(View view) {
        // getArguments() must not be null here. HaowenActivity sets a Bundle on every instance it
        // creates, but that bundle may lack "id".
        id = getArguments().getString("id");
        recycler_haowu_hot_article.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_haowu_hot_article.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The list must exist before the adapter is built, because this same object is passed to
        // CrossAdapter and later cleared and filled by the response callback.
        data = new ArrayList<>();
        crossAdapter = new CrossAdapter(getContext(),data);
        // A row click opens ArticleDetailActivity and passes the adapter's string argument as
        // "url_detail".
        crossAdapter.setOnItemClickListener(new IItemClickListener() {
            @Override
            public void onClick(int postion, String url) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ArticleDetailActivity.class);
                intent.putExtra("url_detail",url);
                startActivity(intent);
            }
        });
        recycler_haowu_hot_article.setAdapter(crossAdapter);
    }

    @Override
    protected void setViewListeners() {
        layoutHomeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current page, which already points one past the last page
                // that returned rows.
                getArticleList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the old rows before adding the new ones.
                page = 1;
                getArticleList();
            }
        });
    }


    @Override
    protected void setViewData() {
        getArticleList();
    }
    List<HaowuneitongBean.EntityBean.ArticleListBean> data;
    /**
     * Sends one page request and merges the result into data. Example: the first call with page 1
     * gets 20 rows, so data holds 20 and page becomes 2. Load-more with page 2 gets 5 rows, so
     * data holds 25 and page becomes 3. An empty reply leaves page at 3, so the next load-more
     * asks for page 3 again.
     */
    private void getArticleList() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("http://api.shop.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("currentPage", page);
        map.put("type", id);
        Call<HaowuneitongBean> news = mApi.getXuechaunda(map);
        news.enqueue(new Callback<HaowuneitongBean>() {
            @Override
            public void onResponse(Call<HaowuneitongBean> call, Response<HaowuneitongBean> response) {
                // Drops replies that arrive after the view is unbound. Replies that have no usable
                // body or entity only end the spinner.
                if (!isBoundView) {
                    return;
                }
                // A failed HTTP status, a null body or a null entity changes no data.
                if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                    finishRereshOrLoading(layoutHomeRefresh);
                    return;
                }
                HaowuneitongBean haowuneitongBean = response.body();
                // When isSuccess() is false, data and page stay unchanged, and only the spinner is
                // stopped below.
                if (haowuneitongBean.isSuccess()) {
                    HaowuneitongBean.EntityBean entity = haowuneitongBean.getEntity();
                    List<HaowuneitongBean.EntityBean.ArticleListBean> articleList = entity.getArticleList();


                    // Clearing only on page 1 makes refresh replace the list, while load-more
                    // appends to it.
                    if(page == 1){
                        data.clear();
                    }
                    data.addAll(articleList);
                    // page advances only when rows arrived, so an empty page is requested again on
                    // the next load-more.
                    if (articleList.size() > 0) {
                        page++;
                    }
                    crossAdapter.notifyDataSetChanged();
                }
                // Runs for both the isSuccess() true and false cases, so the refresh or load-more
                // indicator always ends.
                finishRereshOrLoading(layoutHomeRefresh);
            }

            @Override
            public void onFailure(Call<HaowuneitongBean> call, Throwable t) {
                // A transport failure keeps the current rows and page and only stops the
                // indicator.
                finishRereshOrLoading(layoutHomeRefresh);

            }
        });
    }
    /**
     * Reloads from the first page the same way pull-to-refresh does, for callers outside the
     * fragment.
     */
    public  void refreshdata(){
        page = 1;
        getArticleList();
    }
}
