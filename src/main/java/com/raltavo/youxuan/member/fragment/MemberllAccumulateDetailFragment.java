/*
 * Lists one month's earning records for one bounty kind, page by page, in a pull-to-refresh list.
 * The fragment arguments fix the month and kind once in initViews. setViewData sends them with the
 * page counter through the presenter, and the reply comes back to Sucess or Fail on this fragment
 * as its NetWorkListener. Refresh resets the counter to 1 so the next reply replaces the rows,
 * while load more reuses the counter that the last reply with rows advanced.
 */
package com.raltavo.youxuan.member.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.adapter.MemberAccumulateDetailAdapter;
import com.raltavo.youxuan.member.bean.MemberAccumulateDetailBean;
import com.raltavo.youxuan.presenter.MemberAccumulateDetailPresnter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * Paged earning records of one month ("year", "month") and one bounty kind ("postion", the tab).
 */
public class MemberllAccumulateDetailFragment extends BaseFragment implements NetWorkListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MemberAccumulateDetailAdapter adapter;
    private String year, month;
    /**
     * Tab index; sent to the server as "type" and also given to the adapter.
     */
    private int postion;
    /**
     * Next page to request, counted from 1; only a reply that brings rows advances it.
     */
    private int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.layout_screens_refresh_list;
    }

    @Override
    protected void initViews(View view) {
        // The arguments must carry "year", "month" and "postion"; without a bundle this line
        // throws.
        Bundle bundle = getArguments();
        year = bundle.getString("year");
        month = bundle.getString("month");
        postion = bundle.getInt("postion");
        adapter = new MemberAccumulateDetailAdapter(context, iRetrofit);
        adapter.setUserType(UserUtils.userType());
        adapter.setPostion(postion);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void setViewListeners() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: page already points one past the last page that returned rows.
                setViewData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                setViewData();
            }
        });
    }

    @Override
    protected void setViewData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("year", year);
        map.put("month", month);
        map.put("type", postion);
        map.put("currentPage", page);
        new MemberAccumulateDetailPresnter(this, iRetrofit).getDetail(map);
    }

    @Override
    public void Sucess(Object o) {
        if (!isBoundView || !(o instanceof MemberAccumulateDetailBean)) {
            return;
        }
        // A first-page reply replaces the list, so a refresh never appends to the old rows.
        if (page == 1) {
            adapter.cleanData();
            adapter.notifyDataSetChanged();
        }
        MemberAccumulateDetailBean.EntityBean entity = ((MemberAccumulateDetailBean) o).getEntity();
        List<MemberAccumulateDetailBean.EntityBean.AmontDetailBean> list = entity == null ? null : entity.getAmontDetail();
        // An empty or missing page leaves page unchanged, so the next load more asks for the same
        // page again; e.g. pages 1 and 2 brought rows, page is 3, and an empty page 3 keeps it at
        // 3.
        if (list != null && !list.isEmpty()) {
            adapter.addData(list);
            page++;
        }
        // Stops the refresh or load-more indicator whether or not rows arrived.
        finishRereshOrLoading(smartRefresh);
    }

    @Override
    public void Fail(Object message) {
        if (isBoundView) {
            ToastUtils.showToast(context, message + "");
            finishRereshOrLoading(smartRefresh);
        }
    }
}
