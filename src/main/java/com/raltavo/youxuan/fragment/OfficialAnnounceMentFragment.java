/*
 * Shows one notification-message tab, chosen by the "postion" argument. Tab 0 loads through
 * NoticationMessagePresenter and tab 1 through NoticationMessageOfficalPresenter. The fragment
 * receives the results as the NetWorkListener, via Sucess or Fail. The status layout's retry
 * callback re-runs the load, and pull-to-refresh and load-more stay disabled.
 */
package com.raltavo.youxuan.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.NoticationMessageAdapter;
import com.raltavo.youxuan.bean.MessageBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.NoticationMessageOfficalPresenter;
import com.raltavo.youxuan.presenter.NoticationMessagePresenter;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;

public class OfficialAnnounceMentFragment extends BaseFragment implements  StausLayout.CallBack, NetWorkListener {


    @BindView(R.id.loading_staus)
    StausLayout loadingStaus;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private NoticationMessageAdapter adapter;
    /**
     * Tab index read from the arguments; it selects both the adapter's notification type and the
     * presenter.
     */
    private int postion;

    @Override
    protected void initViews(View root) {
        // getArguments() must be non-null. A missing "postion" key yields 0, the first tab.
        postion = getArguments().getInt("postion");
        loadingStaus.setEmptyInfo("您没有收到相关消息", "享受省钱购物，快去浏览更多商品吧～", R.mipmap.img_golook, R.mipmap.img_notication_message_empty);
        adapter = new NoticationMessageAdapter<>(getActivity());
        // Sets the user type once here; Sucess re-applies it before adding data.
        adapter.setUserType(UserUtils.userType());
        adapter.setNoticationType(postion);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);
        loadingStaus.setRecyclerView(recycleview);
        loadingStaus.setContentView(smartRefresh);
        //禁用刷新 和 加载更多
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
    }

    @Override
    protected void setViewListeners() {
        loadingStaus.setCallBack(this);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void setViewData() {
        loadingStaus.showLoading();
        HashMap<String,Object> map=new HashMap<>();
        map.put("token", UserUtils.token());
        // Any value other than 0 or 1 starts no request, so the loading state shown above stays
        // up.
        if(postion==0){
            NoticationMessagePresenter presenter=new NoticationMessagePresenter(this,iRetrofit);
            presenter.getMessage(map);
        }else if(postion==1){
            NoticationMessageOfficalPresenter presenter=new NoticationMessageOfficalPresenter(this,iRetrofit);
            presenter.getMessage(map);
        }

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_item_officialannouncement_item;
    }

    @Override
    public void Sucess(Object o) {
        // Results are applied only while isBoundView is true; otherwise they are dropped.
        if (isBoundView) {
            // Assumes both presenters deliver a MessageBean. Any other type throws
            // ClassCastException.
            MessageBean messageBean= (MessageBean) o;
            if(messageBean.getEntity()!=null){
                // Reads the user type again at response time, so the adapter uses the current
                // value rather than the one from initViews.
                adapter.setUserType(UserUtils.userType());
                adapter.addData(messageBean.getEntity());
            }
            // Runs even when the entity is null, so the list is redrawn either way.
            adapter.notifyDataSetChanged();
            finishRereshOrLoading(smartRefresh);
        }
    }

    @Override
    public void Fail(Object message) {
        if (isBoundView) {
            loadingStaus.showError();
            // Concatenating with "" turns a null message into the text "null" instead of throwing.
            loadingStaus.showErrorInfo(message+"");
            finishRereshOrLoading(smartRefresh);
        }
    }

    @Override
    public void refresh() {
        // Retry repeats the whole load: it shows loading again and creates a new presenter.
        setViewData();
    }

    @Override
    public void jump() {

    }
}
