/*
 * Loads one batch of up to 20 articles for channel_type 2 when setViewData runs, and shows only
 * the entries whose type is 19. It has no paging and no pull-to-refresh. Every successful response
 * filters the batch into a new list, wraps it in a new CrossAdapter and sets that adapter on the
 * RecyclerView, so the list is blank until the first such response. A row click starts
 * ArticleDetailActivity with the adapter's string as "url_detail". Network errors and unusable
 * replies change nothing on screen.
 */
package com.raltavo.youxuan.haowen;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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

public class MakeFragment extends BaseFragment {



    @BindView(R.id.recycler_haowu_hot_article)
    RecyclerView recycler_haowu_hot_article;
    IRetrofit mApi;

    /**
     * Null before the first successful response. Each later one replaces it.
     */
    private CrossAdapter crossAdapter;



    @Override
    protected int getContentId() {
        return R.layout.fragment_cross;
    }

    @Override
    protected void initViews(final View view) {
        // Only layout and dividers are set here. The adapter comes from the response callback.
        recycler_haowu_hot_article.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_haowu_hot_article.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

    }

    /**
     * No listeners are needed, because the list loads once.
     */
    @Override
    protected void setViewListeners() {

    }


    @Override
    protected void setViewData() {
        getArticleList();
    }

    /**
     * Sends a single request and, on success, installs a filtered adapter.
     */
    private void getArticleList() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("http://api.shop.example/").build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        // No page value is sent, so every call asks for the same first batch of at most 20.
        map.put("channel_type", 2);
        map.put("limit", 20);
        Call<HaowuneitongBean> news = mApi.getXuechaunda(map);
        news.enqueue(new Callback<HaowuneitongBean>() {
            @Override
            public void onResponse(Call<HaowuneitongBean> call, Response<HaowuneitongBean> response) {
                // Unusable replies return without touching the list.
                if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                    return;
                }
                HaowuneitongBean haowuneitongBean = response.body();
                if (haowuneitongBean.isSuccess()) {
                    HaowuneitongBean.EntityBean entity = haowuneitongBean.getEntity();
                    List<HaowuneitongBean.EntityBean.ArticleListBean> articleList = entity.getArticleList();
                    List<HaowuneitongBean.EntityBean.ArticleListBean> articleListBeans = new ArrayList<>();
                    // Keeps entries whose type is 19, in their original order. For example, types
                    // 19, 18, 19 keep two entries. If none match, an empty list is shown.
                    for (int i = 0; i < articleList.size(); i++) {
                        if (articleList.get(i).getType() == 19) {
                            articleListBeans.add(articleList.get(i));
                        }

                    }
                    // A fresh adapter with its own click handler replaces the previous one.
                    crossAdapter = new CrossAdapter(getContext(),articleListBeans);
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
            }

            @Override
            public void onFailure(Call<HaowuneitongBean> call, Throwable t) {

            }
        });
    }
}
