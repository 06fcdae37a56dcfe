/*
 * Shows a paged list of goods for the category id passed in the fragment arguments as "optid".
 * setViewData loads the first page, and the parent screen drives later pages through refresh and
 * loadmore. Each request goes through TaoBaoJinXuanPresenter, which answers through Sucess or
 * Fail. The page counter is shared by all three calls and only moves forward after a page that
 * returned goods. The refresh layout belongs to the parent and is only known here once refresh or
 * loadmore has handed it over.
 */
package com.raltavo.youxuan.taobao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.TaoBaoJinXuanPresenter;
import com.raltavo.youxuan.taobao.adapter.TaoBaoHomeAdapter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.List;

public class TaoBaoHomeFragment extends BaseFragment implements NetWorkListener, StausLayout.CallBack {

    RecyclerView recyclerHomeJingxuan;

    /**
     * Next page to request, starting at 1; page 1 tells setHomeJinXuan to clear the adapter before
     * adding rows.
     */
    private int page = 1;
    TaoBaoHomeAdapter adapter_jingxuan;
    /**
     * Set by the first call to loadmore or refresh, and later calls keep that first one; until
     * then it is null, so a result from the initial load finishes no refresh animation.
     */
    private SmartRefreshLayout layout_home_refresh;
    private int optid;
    private int postion;


    @Override
    protected void initViews(View mRootView) {

        recyclerHomeJingxuan = (RecyclerView) mRootView.findViewById(R.id.recycleview);
        recyclerHomeJingxuan.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_jingxuan = new TaoBaoHomeAdapter(getActivity());
        recyclerHomeJingxuan.setAdapter(adapter_jingxuan);

        Bundle arguments = getArguments();
        // Falls back to -1 when no "optid" argument was given, and that -1 is sent as opt_id.
        optid = arguments.getInt("optid", -1);
        postion = arguments.getInt("postion");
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
        return R.layout.fragment_taobao_home;
    }


    @Override
    public void Sucess(Object o) {
        // Other result types are ignored, so the list and any running refresh animation are left
        // as they were.
        if (o instanceof GoodsDataListBean) {
            setHomeJinXuan(o);

        }
    }

    @Override
    public void Fail(Object message) {
        // Skips the toast and layout update once the views are no longer bound.
        if (isBoundView) {
            ToastUtils.showToast(getActivity(), "" + message);
            finishRereshOrLoading(layout_home_refresh);
        }
    }

    private void getJingxuan() {
        HashMap<String, Object> map = new HashMap<>();
        // A new presenter is made per request with this fragment as its listener, so each result
        // comes back to Sucess or Fail.
        TaoBaoJinXuanPresenter presenter = new TaoBaoJinXuanPresenter(this);
        map.put("token", UserUtils.token());
        map.put("page", page);
        map.put("opt_id", optid);
        presenter.getData(map);
    }

    private void setHomeJinXuan(Object o) {
        GoodsDataListBean beans = (GoodsDataListBean) o;
        // A response without an entity adds nothing and keeps the page number, but still stops the
        // refresh animation below.
        if (beans.getEntity() != null) {
            GoodsDataListBean bean = beans;
            GoodsDataListBean.EntityBean entityBean = bean.getEntity();

            GoodsDataListBean.EntityBean.GoodsSearchResponseBean goodsSearchResponseBean = entityBean.getGoods_search_response();

            List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> goodsListBeans1 = goodsSearchResponseBean.getGoods_list();


            if (page == 1) {
                adapter_jingxuan.cleanData();
            }
            adapter_jingxuan.setUserType(UserUtils.userType());
            adapter_jingxuan.addData(goodsListBeans1);
            // An empty page leaves the counter unchanged, so the next loadmore asks for the same
            // page again, e.g. page stays 3 after an empty third page.
            if (goodsListBeans1.size() > 0) {
                page++;
            }
        }


        if (layout_home_refresh != null) {
            finishRereshOrLoading(layout_home_refresh);
        }

    }

    /**
     * 加载跟多精选界面的数据
     */
    public void loadmore(SmartRefreshLayout layout_home_refresh) {
        if (this.layout_home_refresh == null) {
            this.layout_home_refresh = layout_home_refresh;
        }

        getJingxuan();
    }

    /**
     * 刷新精选的界面
     */
    public void refresh(SmartRefreshLayout layout_home_refresh) {
        if (this.layout_home_refresh == null) {
            this.layout_home_refresh = layout_home_refresh;
        }
        // Resetting to 1 makes the reply replace the list instead of being appended to it.
        page = 1;
        getJingxuan();
    }

    /**
     * 更新会员状态并刷新列表
     */
    public void dataChangle() {
        Log.i("qwwewewe", "qewewew");
        if (adapter_jingxuan != null) {
            // Re-reads the user type so prices that depend on membership are redrawn without a new
            // request.
            adapter_jingxuan.setUserType(UserUtils.userType());
            adapter_jingxuan.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // Retry from the status layout requests the current page without resetting it, so after a
        // page-1 failure it reloads from the start.
        getJingxuan();
    }

    @Override
    public void jump() {
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter_jingxuan != null) {
            adapter_jingxuan.notifyDataSetChanged();
        }
    }
}
