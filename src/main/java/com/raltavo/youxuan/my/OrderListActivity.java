/*
 * Shows the user's gift orders in a RecyclerView wrapped by a StausLayout. It requests them from
 * OrderListPresenter on every onResume and whenever the layout calls refresh. Sucess and Fail
 * implement NetWorkListener, and the presenter receives this activity when it is constructed.
 * Sucess refills the shared list and notifies the adapter; Fail switches the layout to its error
 * state.
 */
package com.raltavo.youxuan.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.adapter.OrderListAdapter;
import com.raltavo.youxuan.bean.OrdeListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.OrderListPresenter;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements NetWorkListener, StausLayout.CallBack {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * The same list instance is handed to the adapter in initView. It is cleared and refilled but
     * never reassigned, so the adapter works from the updated contents.
     */
    private List<OrdeListBean.EntityBean.OrderListBean> listBeans;
    private OrderListAdapter adapter;
    private OrderListPresenter presenter;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;

    @Override
    protected int getContentId() {
        return R.layout.activity_indent;
    }

    @Override
    protected void initView() {
        setTitle("礼品订单",title);
         listBeans = new ArrayList<>();
        adapter = new OrderListAdapter(this, listBeans, UserUtils.userId());
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        loadStaus.setRecyclerView(recycleview);
        loadStaus.setEmptyInfo("当前暂无任何订单", "快去浏览更多商品吧", R.mipmap.img_golook, R.mipmap.img_empty_order);
        loadStaus.setCallBack(this);
        presenter = new OrderListPresenter(this, UserUtils.userId());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    public void getData(){
        presenter.getOrderList(iRetrofit);
    }
    @Override
    protected void onResume() {
        // Requesting here reloads the orders, through the inherited iRetrofit, each time the
        // screen comes back to the foreground.
        getData();
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void Sucess(Object object) {
        // This is an unchecked cast, so a non-list argument throws ClassCastException. A null list
        // keeps the previous rows, but the adapter is still notified.
        List<OrdeListBean.EntityBean.OrderListBean> entity = (List<OrdeListBean.EntityBean.OrderListBean>) object;
        if (entity != null) {
            listBeans.clear();
            listBeans.addAll(entity);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Fail(Object message) {
        if (!isViewBound) {
            return;
        }
        loadStaus.showError();
        // String concatenation turns a null message into the text "null" instead of throwing.
        loadStaus.showErrorInfo("" + message);
    }

    @Override
    public void refresh() {
        // Called by StausLayout through its CallBack to repeat the same order request.
        getData();
    }

    @Override
    public void jump(){

    }
}
