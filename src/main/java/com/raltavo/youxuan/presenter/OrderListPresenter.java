/*
 * Loads a user's order list by parsing the stored userId as a long, then hands only the inner
 * order list, not the whole OrdeListBean, to the listener. It keeps its own listener and takes the
 * IRetrofit on each call instead of extending BasePresenter.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.OrdeListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.List;

import retrofit2.Call;

public class OrderListPresenter {

    private NetWorkListener lisener;
    private String userId;

    public OrderListPresenter(NetWorkListener lisener, String userId) {
        this.lisener = lisener;
        this.userId = userId;
    }

    public void getOrderList(IRetrofit iRetrofit) {
        // Long.parseLong throws NumberFormatException if userId is null or not a number.
        Call<OrdeListBean> call = iRetrofit.getOrderList(Long.parseLong(userId));
        call.enqueue(new RetriftCallBack<OrdeListBean>() {
            @Override
            public void onSucess(OrdeListBean ordeListBean) {
                List<OrdeListBean.EntityBean.OrderListBean> entity = ordeListBean.getEntity().getOrderList();
                if (lisener != null)
                    lisener.Sucess(entity);
            }

            @Override
            public void onError(String message) {
                lisener.Fail(message);
            }
        });
    }
}
