/*
 * Sends the bind-coupon request: getData runs the base getData with the map, then enqueues
 * iRetrofit.BindCoupon for the same map with the callback from setListener(), so nothing is
 * returned directly.
 */
package com.raltavo.youxuan.freedaily.bean;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.BasePresenter;

import java.util.Map;

public class FreeBindCouponPresenter extends BasePresenter<BaseBean> {

    public FreeBindCouponPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.BindCoupon(map).enqueue(setListener());
    }
}
