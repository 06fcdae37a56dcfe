/*
 * Shows a goods list in a RecyclerView, loaded page by page through HomeJinXuanPresenter, with
 * this fragment as the NetWorkListener that receives the results. setViewData creates the request
 * map and sends the first request. loadmore is called with an outer SmartRefreshLayout; it
 * requests the next page and remembers that layout, so that later responses and failures can end
 * its loading state. Items from each response are passed to addData without clearing the adapter,
 * and the page counter advances only when a response contains items.
 */
package com.raltavo.youxuan.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.HomeJinXuanAdapter;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.HomeJinXuanPresenter;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class HomeJinXuanFragment extends BaseFragment implements NetWorkListener {

    /**
     * Assigned with findViewById in initViews; it carries no binding annotation.
     */
    RecyclerView recyclerHomeJingxuan;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;
    Unbinder unbinder;
    HomeJinXuanAdapter adapter_jingxuan;
    private HashMap<String, Object> map_params_jingxuan;

    /**
     * Set to "99" in initViews and sent as opt_id on every request.
     */
    private String optid;
    private int postion;
    /**
     * Next page to request. It starts at 1 and grows by one after each non-empty response.
     */
    private int page = 1;
    /**
     * Taken from the first loadmore call and null until then, so the first page's response ends no
     * loading indicator.
     */
    private SmartRefreshLayout layout_home_refresh;

    public HomeJinXuanAdapter getAdapter_jingxuan() {
        return adapter_jingxuan;
    }

    @Override
    protected void initViews(View root) {
        recyclerHomeJingxuan = (RecyclerView) root.findViewById(R.id.recycleview);
        recyclerHomeJingxuan.setNestedScrollingEnabled(false);
        adapter_jingxuan = new HomeJinXuanAdapter(getActivity());
        recyclerHomeJingxuan.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerHomeJingxuan.setAdapter(adapter_jingxuan);
        postion = 1;
        optid = "99";
        Log.i("wewwwww", "" + postion);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setViewListeners() {

        recyclerHomeJingxuan.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void setViewData() {

        // Created once and reused, so each request overwrites the same three keys.
        map_params_jingxuan = new HashMap<>();

        getJingxuan();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home_jinxuan_item;
    }

    @Override
    public void Sucess(Object o) {
        if (o instanceof GoodsDataListBean) {
            setHomeJinXuan(o);
        }
    }

    @Override
    public void Fail(Object message) {
        // isBoundView keeps this from touching views after the fragment's view is gone.
        if (isBoundView) {
            finishRereshOrLoading(layout_home_refresh);
        }
    }

    private void getJingxuan() {
        // A new presenter is made for each request, using iRetrofit from BaseFragment.
        // map_params_jingxuan must already exist, so this cannot run before setViewData.
        HomeJinXuanPresenter presenter = new HomeJinXuanPresenter(this, iRetrofit);
        map_params_jingxuan.put("token", UserUtils.token());
        map_params_jingxuan.put("page", page);
        map_params_jingxuan.put("opt_id", optid);
        presenter.getJinXuan(map_params_jingxuan);
    }

    private void setHomeJinXuan(Object o) {
        GoodsDataListBean beans = (GoodsDataListBean) o;
        // A response without an entity adds nothing and leaves page unchanged, but the loading
        // state is still ended below.
        if (beans.getEntity() != null) {
            GoodsDataListBean.EntityBean entityBean1 = beans.getEntity();
            GoodsDataListBean.EntityBean.GoodsSearchResponseBean beans2 = entityBean1.getGoods_search_response();
            List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans1 = beans2.getGoods_list();

            adapter_jingxuan.setUserType(UserUtils.userType());
            adapter_jingxuan.addData(goodsListBeans1);
            // An empty list keeps page the same, so the next request asks for that page again. For
            // example, if pages 1 and 2 returned items and page 3 came back empty, the next
            // loadmore requests page 3 again.
            if (goodsListBeans1.size() > 0) {
                page++;
            }
        }
        if (layout_home_refresh != null) {
            finishRereshOrLoading(layout_home_refresh);
        }
    }

    public void loadmore(SmartRefreshLayout layout_home_refresh) {
        if (this.layout_home_refresh == null) {
            this.layout_home_refresh = layout_home_refresh;
        }
        getJingxuan();
    }

    /**
     * Re-reads the user type and redraws the rows. The null check covers calls made before
     * initViews.
     */
    public void dataChangle() {
        if (adapter_jingxuan != null) {
            adapter_jingxuan.setUserType(UserUtils.userType());
            adapter_jingxuan.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view returned by super. The matching unbind runs
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
