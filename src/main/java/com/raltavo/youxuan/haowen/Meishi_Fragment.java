/*
 * Loads articles from a remote service and lists only those of type 20 in a vertical RecyclerView
 * with row dividers. initViews sets up the list; setViewData calls getArticleList, which builds a
 * Retrofit client, asks getXuechaunda for channel_type 2 with limit 20, filters the reply and
 * installs a new CrossAdapter. Tapping an item opens ArticleDetailActivity with the string the
 * adapter passes, sent as the "url_detail" extra.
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

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Meishi_Fragment extends BaseFragment{
    /**
     * Meishi_Fragment_ViewBinding assigns this field directly from the view with this id, so it
     * cannot be private and is null until that binding has run.
     */
    @BindView(R.id.recycler_haowu_hot_article)
    RecyclerView recycler_haowu_hot_article;
    IRetrofit mApi;
    private CrossAdapter crossAdapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_meishi;
    }

    @Override
    protected void initViews(View v) {
        // A vertical, non-reversed linear layout shows the articles top to bottom in the order
        // they were kept by the filter.
        recycler_haowu_hot_article.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recycler_haowu_hot_article.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void setViewListeners() {

    }

    @Override
    protected void setViewData() {
        getArticleList();
    }

    /**
     * Every call builds a new Retrofit instance and IRetrofit proxy and overwrites mApi.
     */
    private void getArticleList() {
        Retrofit retrofit=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        // The query sends channel_type 2 and limit 20; what those values select is up to the
        // server.
        Map<String,Object> map=new HashMap<>();
        map.put("channel_type",2);
        map.put("limit",20);
        retrofit2.Call<HaowuneitongBean> news = mApi.getXuechaunda(map);
        // The request runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread, which is why the adapter can be set here.
        news.enqueue(new retrofit2.Callback<HaowuneitongBean>() {
            @Override
            public void onResponse(retrofit2.Call<HaowuneitongBean> call, Response<HaowuneitongBean> response) {

                HaowuneitongBean haowuneitongBean = response.body();
                // A null body, which Retrofit gives for a non-2xx reply, or a reply whose
                // isSuccess is false, leaves the list as it was.
                if (haowuneitongBean != null && haowuneitongBean.isSuccess()){
                    HaowuneitongBean.EntityBean entityBean = haowuneitongBean.getEntity();

                    List<HaowuneitongBean.EntityBean.ArticleListBean> articleListBeans=entityBean.getArticleList();

                    // keep only articles of type 20
                    ArrayList<HaowuneitongBean.EntityBean.ArticleListBean> ArticleListBeans=new ArrayList<>();
                    // Items keep their server order; for example, if 20 articles come back and 6
                    // have type 20, the adapter gets exactly those 6, and with none of type 20 it
                    // gets an empty list.
                    for (int i = 0; i < articleListBeans.size() ; i++) {
                        if (articleListBeans.get(i).getType()==20 ){
                            ArticleListBeans.add(articleListBeans.get(i));
                        }
                    }
                    // Each successful reply replaces any earlier adapter with a new one.
                    crossAdapter = new CrossAdapter(getContext(),ArticleListBeans);
                    crossAdapter.setOnItemClickListener(new IItemClickListener() {
                        @Override
                        public void onClick(int i, String s) {
                            Intent intent=new Intent();
                            intent.setClass(getContext(), ArticleDetailActivity.class);
                            intent.putExtra("url_detail",s);
                            startActivity(intent);
                        }
                    });
                    recycler_haowu_hot_article.setAdapter(crossAdapter);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HaowuneitongBean> call, Throwable throwable) {

            }
        });
    }
}
