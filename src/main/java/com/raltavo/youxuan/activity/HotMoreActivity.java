/*
 * Shows a vertical list of recommended articles fetched from the server once, when loadData runs.
 * During initView, if a user token is present, it also posts a "readArticle" points record. Both
 * requests are asynchronous Retrofit calls. Only the article response touches the screen, and it
 * is dropped once isViewBound is false.
 */
package com.raltavo.youxuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.HaowenHotArticleAdapter;
import com.raltavo.youxuan.bean.HaowenListBean;
import com.raltavo.youxuan.bean.SignBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HotMoreActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Receives the fetched recommendation rows through addData; it starts empty and is only
     * appended to, never cleared.
     */
    private HaowenHotArticleAdapter adapter;
    private List<HaowenListBean.EntityBean.HomeRecommendBean> lists;
    private int page = 1;
    private int postion;



    IRetrofit mApi;


    @Override
    protected int getContentId() {
        return R.layout.activity_hot_more;
    }

    @Override
    protected void initView() {

        setTitle("今日热门", title);
       lists = new ArrayList<>();
       // Read from the launching intent; it falls back to -1 when the extra "postion" was not
       // supplied.
       postion = getIntent().getIntExtra("postion",-1);

        // The points record is sent only when a non-empty token exists, so users who are not
        // logged in trigger no request.
        if (!TextUtils.isEmpty(UserUtils.token()))
            recoder("readArticle");
        adapter = new HaowenHotArticleAdapter(HotMoreActivity.this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        getArticleList();
    }

    private void getArticleList() {

        // A new Retrofit client is built on every call; the Gson converter maps the JSON reply
        // straight into HaowenListBean.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();

        Map<String, Object> map = new HashMap<>();

        // Whatever UserUtils.token() returns is sent as-is, including an empty value when no user
        // is logged in.
        map.put("token", UserUtils.token());

        mApi = retrofit.create(IRetrofit.class);
        Call<HaowenListBean> news = mApi.getHaowenArticleList(map);
        news.enqueue(new Callback<HaowenListBean>() {
            @Override
            public void onResponse(Call<HaowenListBean> call, Response<HaowenListBean> response) {

                // The callback can arrive after the screen's views are unbound; returning early
                // keeps the adapter from being touched then.
                if (!isViewBound) {
                    return;
                }

                if (response.isSuccessful()) {
                    // A missing body or entity leaves the list exactly as it was, with no error
                    // shown.
                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getEntity() == null) {
                        return;
                    }

                    HaowenListBean bean = response.body();
                    // Appends the homeRecommend rows to whatever the adapter already holds.
                    adapter.addData(bean.getEntity().getHomeRecommend());

                }
            }

            // Network failures are silent, so the list simply stays empty.
            @Override
            public void onFailure(Call<HaowenListBean> call, Throwable t) {

            }
        });
    }

    /**
     * 积分
     */
    public void recoder(String tag) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        // The tag names the action being credited, for example "readArticle" from initView.
        map.put("integralKeyword", tag);
        Call<SignBean> ordeListBeanCall = mApi.addSign(map);
        ordeListBeanCall.enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {

                // Only the HTTP success flag and a non-null body are checked; the SignBean
                // contents never reach the UI.
                if (response.isSuccessful()) {

                    if (response.body() == null)
                        return;

                }
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {

            }
        });
    }


    /**
     * Tapping the back image closes this screen.
     */
    @OnClick(R.id.img_back)
    public void onClick() {

        finish();
    }
}
