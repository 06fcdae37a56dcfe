/*
 * Sets up an empty-state notification list and, in the background, loads home-index data to
 * collect product category titles and their link ids. The message adapter is attached but never
 * filled here, so the status layout's empty view with a "go look" action is what the user acts on.
 * getBannerData's callback fills titles and opt_ids, and jump() later reads them to open
 * GoodsList2Activity. loadStaus is looked up in initViews and used in setViewListeners, so
 * initViews must run first.
 */
package com.raltavo.youxuan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsList2Activity;
import com.raltavo.youxuan.adapter.NoticationMessageAdapter;
import com.raltavo.youxuan.bean.HomeIndexBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NoticationMessageFragment extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Looked up by id in initViews rather than bound, so it is null until initViews runs.
     */
    StausLayout loadStaus;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_conn)
    LinearLayout llConn;


    private NoticationMessageAdapter adapter;
    /**
     * titles and opt_ids are parallel lists: index i of one belongs with index i of the other,
     * both filled in the same loop from the same AppGoodsOptBean.
     */
    ArrayList<String > titles=new ArrayList<>();
    ArrayList<String > opt_ids=new ArrayList<>();
    IRetrofit mApi;

    private HomeIndexBean.EntityBean.WebsiteImagesBean.GetAppSignAdvertisingBean getAppSignAdvertisingBean;
    @Override
    protected void initViews(View root) {
       // Must be assigned before the setContentView and setCallBack calls, which dereference it.
       loadStaus = (StausLayout) root.findViewById(R.id.load_staus2);

        adapter = new NoticationMessageAdapter<>(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(adapter);
        // Hands the status layout the container and list it switches between, before the
        // empty-state text and images are set.
        loadStaus.setContentView(llConn);
        loadStaus.setRecyclerView(recycleview);
        // Empty-state title, hint line, and two image resources for the action button and the
        // illustration.
        loadStaus.setEmptyInfo("您没有收到相关消息", "享受省钱购物,快去浏览更多商品吧", R.mipmap.img_golook, R.mipmap.img_notication_message_empty);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setViewListeners() {
        // refresh() is left empty, so only the jump action does anything for this screen.
        loadStaus.setCallBack(new StausLayout.CallBack() {
            @Override
            public void refresh() {
            }

            @Override
            public void jump() {
                Intent intent = new Intent(getActivity(), GoodsList2Activity.class);
                // Passes 0 as select_position along with the two parallel lists. If the network
                // call has not succeeded yet, both lists are still empty.
                intent.putExtra("select_position",0);
                intent.putStringArrayListExtra("titles",titles);
                intent.putStringArrayListExtra("opt_ids",opt_ids);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setViewData() {
        getBannerData();
    }

    @Override
    protected int getContentId() {
        return R.layout.notication_message;
    }
    /**
     * Builds its own Retrofit client on each call instead of using an inherited one. The result
     * only reaches the fields asynchronously, after enqueue returns.
     */
    public void getBannerData() {
        Retrofit  retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://shop-api.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        // The user token is the only request parameter.
        map.put("token", UserUtils.token());
        Call<HomeIndexBean> news = mApi.getHomeIndex(map);
        news.enqueue(new Callback<HomeIndexBean>() {
            @Override
            public void onResponse(Call<HomeIndexBean> call, Response<HomeIndexBean> response) {
                if (response.isSuccessful()) {
                    HomeIndexBean bean = response.body();
                    // Nothing is stored unless the HTTP call succeeds and the bean's own success
                    // flag is set.
                    if (bean.isSuccess()) {
                        List<HomeIndexBean.EntityBean.WebsiteImagesBean.AppGoodsOptBean> appGoodsOpt = bean.getEntity().getWebsiteImages().getAppGoodsOpt();
                        // Entries are appended without clearing, so each successful response adds
                        // to whatever the lists already hold.
                        for(int i=0;i<appGoodsOpt.size();i++){
                            opt_ids.add(appGoodsOpt.get(i).getLinkAddress());
                            titles.add(appGoodsOpt.get(i).getTitle());
                        }
                        List<HomeIndexBean.EntityBean.WebsiteImagesBean.GetAppSignAdvertisingBean> appGoodsOpt1 = bean.getEntity().getWebsiteImages().getGetAppSignAdvertising();
                        // Keeps only the first advertising entry, and only when the list is
                        // non-empty. Otherwise the field keeps its previous value.
                        if(appGoodsOpt1.size()!=0)
                            getAppSignAdvertisingBean=appGoodsOpt1.get(0);
                    }
                }
            }
            // Failures are ignored, leaving the lists as they were.
            @Override
            public void onFailure(Call<HomeIndexBean> call, Throwable t) {
            }
        });
    }

}
