/*
 * Shows a paged goods list fetched through HomeJinXuanPresenter, with the category id and position
 * read from the fragment's arguments. Each request builds a fresh parameter map. A response for
 * page 1 clears the adapter before adding its items; responses for later pages are appended.
 * loadmore and refresh(SmartRefreshLayout) both record the outer layout the first time so its
 * loading state can be ended. The no-argument refresh from StausLayout.CallBack reloads at the
 * current page without resetting it.
 */
package com.raltavo.youxuan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.HomeJinXuanAdapter;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.HomeJinXuanPresenter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.List;

public class HomeJinXuanFragment1 extends BaseFragment implements NetWorkListener, StausLayout.CallBack {

    RecyclerView recyclerHomeJingxuan;
    HomeJinXuanAdapter adapter_jingxuan;

    private String optid;
    private int postion;
    private int page = 1;
    private SmartRefreshLayout layout_home_refresh;


    @Nullable
    @Override
    protected void initViews(View root) {
        recyclerHomeJingxuan = (RecyclerView) root.findViewById(R.id.recycleview);
        recyclerHomeJingxuan.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_jingxuan = new HomeJinXuanAdapter(getActivity());
        recyclerHomeJingxuan.setAdapter(adapter_jingxuan);

        // Arguments must be set, or getArguments returns null and the next line throws. If a key
        // is absent, optid becomes null and postion becomes 0.
        Bundle bundle = getArguments();
        optid = bundle.getString("optid");
        postion = bundle.getInt("postion");

    }

    @Override
    protected void setViewListeners() {

    }

    @Override
    protected void setViewData() {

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
        // The toast shows message + "", which prints "null" for a null message.
        if (isBoundView) {
            ToastUtils.showToast(getActivity(), message + "");
            finishRereshOrLoading(layout_home_refresh);
        }
    }

    private void getJingxuan() {
        HashMap<String, Object> map_params_jingxuan = new HashMap<>();
        // Creates iRetrofit on demand if BaseFragment has not set it yet.
        if (iRetrofit == null) {
            initRequst();
        }
        HomeJinXuanPresenter presenter = new HomeJinXuanPresenter(this, iRetrofit);
        map_params_jingxuan.put("token", UserUtils.token());
        map_params_jingxuan.put("page", page);
        map_params_jingxuan.put("opt_id", optid);
        presenter.getJinXuan(map_params_jingxuan);
    }

    private void setHomeJinXuan(Object o) {
        GoodsDataListBean beans = (GoodsDataListBean) o;
        if (beans.getEntity() != null) {
            GoodsDataListBean.EntityBean entityBean1 = beans.getEntity();
            GoodsDataListBean.EntityBean.GoodsSearchResponseBean beans2 = entityBean1.getGoods_search_response();
            List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans1 = beans2.getGoods_list();
            // Page 1 marks a fresh load, so the old rows are cleared first; without this, a
            // refresh would duplicate the list.
            if (page == 1) {
                adapter_jingxuan.cleanData();
            }
            adapter_jingxuan.setUserType(UserUtils.userType());
            adapter_jingxuan.addData(goodsListBeans1);
            // An empty page leaves the counter unchanged, so the next loadmore repeats the same
            // page number.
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
     * Resetting page to 1 routes the response through the cleanData branch, so the new results
     * replace the list.
     */
    public void refresh(SmartRefreshLayout layout_home_refresh) {
        if (this.layout_home_refresh == null) {
            this.layout_home_refresh = layout_home_refresh;
        }
        page = 1;
        getJingxuan();
    }

    public void dataChangle() {
        if (adapter_jingxuan != null) {
            adapter_jingxuan.setUserType(UserUtils.userType());
            adapter_jingxuan.notifyDataSetChanged();
        }
    }

    /**
     * Called through StausLayout.CallBack. It keeps the current page, so after pages 1 and 2 have
     * loaded it requests page 3.
     */
    @Override
    public void refresh() {
        getJingxuan();

    }

    @Override
    public void jump() {

    }
}
