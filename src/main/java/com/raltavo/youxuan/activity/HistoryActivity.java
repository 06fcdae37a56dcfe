/*
 * Paged list screen: the first page loads from onCreate, pull-to-refresh restarts at page 1, and
 * load-more asks for the current page. Replies come back through Sucess and Fail. Sucess clears
 * the rows for page 1, appends the items, and moves page forward only when the page brought items.
 * Subclasses change what is listed by overriding newAdapter, loadData and items.
 */
package com.raltavo.youxuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.GoodsListAdapter;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.HistoryPresenter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * The signed-in user's browsing history of goods, paged; subclasses list other goods the same way.
 */
public class HistoryActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private BaseAdapter adapter;
    /**
     * Next page to request. It only moves forward after a non-empty reply, so an empty page is
     * requested again on the next load-more.
     */
    protected int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.activity_screens_title_list;
    }

    @Override
    protected void initView() {
        setBack(ivBack);
        setTitle("浏览记录", title);
        adapter = newAdapter();
        // Set before the adapter is attached so the first rows bind with the user's type.
        adapter.setUserType(UserUtils.userType());
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    /**
     * Subclasses override this to supply their own adapter; whatever it returns is what initView
     * attaches.
     */
    protected BaseAdapter newAdapter() {
        return new GoodsListAdapter(this);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so that Sucess treats the reply as a fresh first page and
                // clears the old rows.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtils.userId());
        map.put("token", UserUtils.token());
        map.put("page", page);
        // The presenter is given this screen, and Sucess and Fail below handle the reply.
        new HistoryPresenter(this, iRetrofit).getHistory(map);
    }

    /**
     * The goods of one page reply, null when it has none.
     */
    protected List items(Object o) {
        return o instanceof List ? (List) o : null;
    }

    @Override
    public void Sucess(Object o) {
        // A reply that arrives after onDestroy must not touch the unbound views.
        if (!isViewBound) {
            return;
        }
        // Example: after a refresh page is 1, so the old rows are cleared; if that reply is empty,
        // the list stays empty and page stays 1.
        if (page == 1) {
            adapter.cleanData();
            adapter.notifyDataSetChanged();
        }
        List list = items(o);
        // Example: page 1 brings 10 goods, they are appended and page becomes 2, so the next
        // load-more requests page 2.
        if (list != null && !list.isEmpty()) {
            adapter.addData(list);
            page++;
        }
        finishRereshOrLoading(smartRefresh);
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            // String concatenation turns any message object, even null, into text for the toast.
            ToastUtils.showToast(this, message + "");
            finishRereshOrLoading(smartRefresh);
        }
    }
}
