/*
 * Shows a paged goods list for one of seven channels, chosen by the "page" intent extra. Each load
 * runs loadParams to rebuild the shared params map from the channel and curentPage, then
 * getGoodsListData to pick and enqueue that channel's API call. A successful response appends its
 * goods to one of two lazily created adapters: goods_list for channel 3, adapter_goods_list for
 * every other channel. A non-empty response also advances curentPage, and every outcome stops the
 * refresh or load-more animation. Pull-to-refresh clears the adapter and resets curentPage to 1
 * before loading, while load-more just loads again with the advanced counter.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.HomeJinXuanAdapter;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.bean.SignBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoodsList3Activity extends BaseActivity {

    @BindView(R.id.img_goods_list3_back)
    ImageView imgGoodsList3Back;
    @BindView(R.id.tv_goods_list3_title)
    TextView tvGoodsList3Title;
    @BindView(R.id.rl_coupon_detail_title)
    RelativeLayout rlCouponDetailTitle;
    @BindView(R.id.recycler_goods_list3)
    RecyclerView recyclerGoodsList3;
    @BindView(R.id.refresh_goods_list3)
    SmartRefreshLayout refreshGoodsList3;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Reassigned to a freshly built service by every getGoodsListData and recoder call.
     */
    IRetrofit mApi;
    /**
     * Adapter for every channel except 3; created on the first successful response, so it is null
     * until then.
     */
    HomeJinXuanAdapter adapter_goods_list = null;
    /**
     * Adapter used only when page is 3.
     */
    HomeJinXuanAdapter goods_list = null;
    /**
     * Channel number from the "page" intent extra, or 0 when the extra is absent. It selects the
     * title, the request parameters and the API call.
     */
    private int page;
    /**
     * Shared request map, cleared and refilled by loadParams on each load and then handed to the
     * API call.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Next page number to request: starts at 1, is reset to 1 on refresh and goes up by one after
     * each non-empty response.
     */
    private int curentPage = 1;

    @Override
    protected int getContentId() {
        return R.layout.activity_goods_list3;
    }

    @Override
    protected void initView() {
        recyclerGoodsList3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Must be read here because loadParams, the refresh listener and both response callbacks
        // branch on it.
        page = getIntent().getIntExtra("page", 0);

        //如果已登录，就记获取的积分
        if (!TextUtils.isEmpty(UserUtils.token())) {
            // Sends "readTop" as the integralKeyword through recoder; this only happens when a
            // token is present.
            recoder("readTop");
        }
    }

    /**
     * Rebuilds params for the given channel and sets the title. For example, page 2 with
     * curentPage 3 gives {channel_type=0, page_size=20, page=3}. Channels 1 to 4 also hide the
     * history entry, while 5 to 7 leave it as it is. A page outside 1 to 7 leaves params empty.
     */
    private void loadParams(int page) {
        params.clear();
        switch (page) {
            case 1:
                tvGoodsList3Title.setText("品牌上新");
                params.put("channel_type", 2);
                llHistory.setVisibility(View.GONE);
                params.put("page_size", 20);
                params.put("page", curentPage);

                break;
            case 2:
                tvGoodsList3Title.setText("超值拼团");
                params.put("channel_type", 0);
                llHistory.setVisibility(View.GONE);
                params.put("page_size", 20);
                params.put("page", curentPage);
                break;
            // Channel 3 sends no channel_type, only page_size and page.
            case 3:
                tvGoodsList3Title.setText("拼美食");
                llHistory.setVisibility(View.GONE);
                params.put("page_size", 20);
                params.put("page", curentPage);
                break;
            case 4:
                tvGoodsList3Title.setText("超级爆款");
                params.put("channel_type", 1);
                params.put("page_size", 20);
                llHistory.setVisibility(View.GONE);
                // Marks the refresh layout as having no more data, so the load-more footer stops
                // asking for further pages. Channels 5 to 7 do the same, and it is applied again
                // on every load.
                refreshGoodsList3.setNoMoreData(true);
                params.put("page", curentPage);
                break;
            case 5:
                //Top排行榜
                refreshGoodsList3.setNoMoreData(true);
                tvGoodsList3Title.setText("Top榜单");
                params.put("channel_type", 0);
                params.put("page_size", 20);
                params.put("page", curentPage);
                break;
            case 6:
                //淘大牌
                refreshGoodsList3.setNoMoreData(true);

                tvGoodsList3Title.setText("淘大牌");
                params.put("channel_type", 0);
                params.put("page_size", 20);
                params.put("page", curentPage);
                break;
            case 7:
                //大额区
                refreshGoodsList3.setNoMoreData(true);
                tvGoodsList3Title.setText("大额券区");
                params.put("channel_type", 0);
                params.put("page_size", 20);
                params.put("page", curentPage);

                break;
        }
    }

    @Override
    protected void setListener() {
        refreshGoodsList3.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Clears the adapter that matches the channel: goods_list for channel 3,
                // adapter_goods_list for the rest. Either may still be null if no response has
                // arrived yet.
                if (page == 3) {
                    if (goods_list != null)
                        goods_list.cleanData();
                } else {
                    if (adapter_goods_list != null)
                        adapter_goods_list.cleanData();
                }

                // Must be reset before loadData, because loadParams copies curentPage into the
                // "page" parameter.
                curentPage = 1;
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        // Runs loadParams first so that params reflects the current channel and page counter when
        // it is sent.
        loadParams(page);
        getGoodsListData(params);
    }

    @OnClick({R.id.img_goods_list3_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_goods_list3_back:
                finish();
                break;
        }
    }

    /**
     * Builds a Retrofit service, picks the call for the current channel and enqueues it. Channel 3
     * uses meishiCall and its own callback; the other channels use optionCall. The callbacks
     * update the adapters and curentPage.
     */
    public void getGoodsListData(Map<String, Object> map) {
        //创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                //设置返回数据的解析器
                .addConverterFactory(GsonConverterFactory.create())
                //统一设置前缀地址
                .baseUrl("https://shop-api.example/")
                //创建该对象
                .build();

        //获取实体类对象
        mApi = retrofit.create(IRetrofit.class);

        // Only one of these two calls is assigned, depending on page.
        Call<GoodsDataListBean> optionCall = null;
        Call<GoodsDataListBean> meishiCall = null;
        switch (page) {
            case 1:
                optionCall = mApi.getRecommend(map);

                break;
            case 2:
                //超值拼团
                optionCall = mApi.getPinTuan(map);
                break;
            case 3:
                //拼美食
                meishiCall = mApi.getMeishi(map);
                break;

            case 4:
                //超级爆款
                optionCall = mApi.getMoreBaoKuan();
                break;
            case 5:
                //Top排行榜
                optionCall = mApi.getMingPinTopBanDan(map);
                break;
            case 6:
                //淘大牌
                optionCall = mApi.getMingPinTaoDaPai(map);
                break;
            case 7:
                //大额区
                optionCall = mApi.getMingPinDaEQuan(map);
                break;

        }
        // Channel 3 is handled separately because its results go into the goods_list adapter.
        if (page == 3) {
            Log.e("tuanzi", "page==3");
            meishiCall.enqueue(new retrofit2.Callback<GoodsDataListBean>() {
                @Override
                public void onResponse(Call<GoodsDataListBean> call, Response<GoodsDataListBean> response) {

                    //如果当前页面没有销毁，同时返回结果正常
                    if (isViewBound && response.isSuccessful()
                            && response.body() != null && response.body().getEntity() != null) {
                        GoodsDataListBean goodsDataListBean = response.body();

                        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list1 = goodsDataListBean.getEntity().getGoods_search_response().getGoods_list();
                        // The counter moves on only when the page had goods. An empty page keeps
                        // the same number, so the next load-more asks for it again.
                        if (goods_list1.size() != 0) {

                            curentPage++;
                        }
                        // On the first response the adapter is created and attached to the
                        // RecyclerView. Both branches set the user type before appending the
                        // goods.
                        if (goods_list == null) {
                            goods_list = new HomeJinXuanAdapter(GoodsList3Activity.this);
                            recyclerGoodsList3.setAdapter(goods_list);
                            goods_list.setUserType(UserUtils.userType());
                            goods_list.addData(goods_list1);
                        } else {
                            goods_list.setUserType(UserUtils.userType());
                            goods_list.addData(goods_list1);
                        }

                    }
                    //无论如何都要关闭加载界面
                    finishRereshOrLoading(refreshGoodsList3);


                }

                @Override
                public void onFailure(Call<GoodsDataListBean> call, Throwable t) {
                    finishRereshOrLoading(refreshGoodsList3);
                }

            });

        } else {
            optionCall.enqueue(new retrofit2.Callback<GoodsDataListBean>() {
                @Override
                public void onResponse(Call<GoodsDataListBean> call, Response<GoodsDataListBean> response) {

                    //如果当前页面没有销毁，同时返回结果正常
                    if (isViewBound && response.isSuccessful()
                            && response.body() != null && response.body().getEntity() != null) {
                        GoodsDataListBean goodsDataListBean = response.body();
                        GoodsDataListBean.EntityBean.GoodsSearchResponseBean goods_search_response1 = goodsDataListBean.getEntity().getGoods_search_response();
                        List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goods_list1 = goods_search_response1.getGoods_list();
                        // Both branches run the same steps: create and attach the adapter if
                        // needed, clear it when on page 1, set the user type, then append.
                        if (page == 4) {
                            if (adapter_goods_list == null) {
                                adapter_goods_list = new HomeJinXuanAdapter(GoodsList3Activity.this);
                                recyclerGoodsList3.setAdapter(adapter_goods_list);
                                adapter_goods_list.setUserType(UserUtils.userType());
                                adapter_goods_list.addData(goods_list1);
                            } else {
                                // curentPage is 1 only on the first load or right after a refresh,
                                // so old rows are dropped before the first page is added.
                                if (curentPage == 1) {
                                    adapter_goods_list.cleanData();

                                }
                                adapter_goods_list.setUserType(UserUtils.userType());
                                adapter_goods_list.addData(goods_list1);

                            }

                        } else {
                            if (adapter_goods_list == null) {
                                adapter_goods_list = new HomeJinXuanAdapter(GoodsList3Activity.this);
                                recyclerGoodsList3.setAdapter(adapter_goods_list);

                                adapter_goods_list.setUserType(UserUtils.userType());
                                adapter_goods_list.addData(goods_list1);
                            } else {
                                if (curentPage == 1) {
                                    adapter_goods_list.cleanData();

                                }
                                adapter_goods_list.setUserType(UserUtils.userType());
                                adapter_goods_list.addData(goods_list1);
                            }
                        }

                        // Advances after the goods are added. For example, curentPage 1 with 20
                        // goods becomes 2, and the next load-more requests page 2.
                        if (goods_list1.size() != 0) {

                            curentPage++;
                        }


                    }
                    //无论如何都要关闭加载界面
                    finishRereshOrLoading(refreshGoodsList3);

                }

                // A failed call leaves curentPage unchanged, so the next attempt asks for the same
                // page again.
                @Override
                public void onFailure(Call<GoodsDataListBean> call, Throwable t) {
                    finishRereshOrLoading(refreshGoodsList3);
                }

            });


        }


    }

    /**
     * Posts the user token and the given tag to addSign. A successful response is not used. On
     * failure the refresh animation is stopped, but only while the view is still bound.
     */
    public void recoder(String tag) {
        //创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                //设置返回数据的解析器
                .addConverterFactory(GsonConverterFactory.create())
                //统一设置前缀地址
                .baseUrl("https://shop-api.example/")
                //创建该对象
                .build();
        //获取实体类对象
        mApi = retrofit.create(IRetrofit.class);

        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("integralKeyword", tag);

        Call<SignBean> ordeListBeanCall = mApi.addSign(map);
        ordeListBeanCall.enqueue(new retrofit2.Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                if (response.isSuccessful()) {


                }

            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {
                if (isViewBound) {
                    finishRereshOrLoading(refreshGoodsList3);
                }
            }

        });

    }

    @OnClick(R.id.ll_history)
    public void onClick() {
        // If loginActivity() returns true, nothing more happens here; otherwise HistoryActivity is
        // opened.
        if (loginActivity()) {
            return;
        } else {
            Intent intent = new Intent(this, HistoryActivity.class);
            startActivity(intent);
        }
    }
}
