/*
 * Lists goods for one sub-category in pages of ten. The category id is read once from the
 * arguments. setViewData requests the current page in the current sort; on success it clears the
 * list if this was page 1, appends the results and advances page. Pull-to-refresh resets to page 1
 * through refresh, while load-more simply requests the next page.
 */
package com.raltavo.youxuan.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.GoodsListAdapter;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.bean.SonOptionBean;
import com.raltavo.youxuan.net.RetriftCallBack;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged goods of the sub-category at "postion" of the "data" SonOptionBean, in the chosen sort.
 */
public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private GoodsListAdapter adapter;
    private String optId;
    private int sortType;
    /**
     * The next page to request; 1 means the following response replaces the list.
     */
    private int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.layout_screens_refresh_list;
    }

    @Override
    protected void initViews(View view) {
        // Both arguments must be present, because a missing bundle or an out-of-range postion
        // throws here.
        SonOptionBean bean = (SonOptionBean) getArguments().getSerializable("data");
        optId = bean.getEntity().get(getArguments().getInt("postion")).getOpt_id() + "";
        adapter = new GoodsListAdapter(context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void setViewListeners() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                setViewData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh(sortType);
            }
        });
    }

    @Override
    protected void setViewData() {
        Map<String, String> map = new HashMap<>();
        map.put("opt_id", optId);
        map.put("sort_type", sortType + "");
        map.put("page", page + "");
        map.put("page_size", "10");
        iRetrofit.getOptGoodsList(map).enqueue(new RetriftCallBack<GoodsDataListBean>() {
            @Override
            public void onSucess(GoodsDataListBean body) {
                // A response that arrives after onDestroyView is dropped, because the bound views
                // are gone.
                if (!isBoundView) {
                    return;
                }
                // Clearing happens when the response arrives, not when refresh is called, so the
                // old rows stay visible until new data replaces them.
                if (page == 1) {
                    adapter.cleanData();
                    adapter.notifyDataSetChanged();
                }
                if (body.getEntity() != null && body.getEntity().getGoods_search_response() != null) {
                    List<GoodsDataListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> list = body.getEntity().getGoods_search_response().getGoods_list();
                    if (list != null && !list.isEmpty()) {
                        adapter.setUserType(UserUtils.userType());
                        adapter.addData(list);
                        // Page advances only when a page has items. After pages 1 and 2 load, page
                        // is 3; an empty page 3 leaves it at 3, so the next load-more asks for
                        // page 3 again.
                        page++;
                    }
                }
                // This runs on every success, empty or not, so the refresh header and the
                // load-more footer stop spinning.
                finishRereshOrLoading(smartRefresh);
            }

            @Override
            public void onError(String error) {
                if (isBoundView) {
                    ToastUtils.showToast(context, error);
                    finishRereshOrLoading(smartRefresh);
                }
            }
        });
    }

    /**
     * Reloads from the first page in the sort the sort row chose (0, 5/6 or 9/10).
     */
    public void refresh(int sortType) {
        // The sort is stored and page reset even while unbound, so the next setViewData, for
        // example from onCreateView, uses them.
        this.sortType = sortType;
        page = 1;
        if (isBoundView) {
            setViewData();
        }
    }
}
