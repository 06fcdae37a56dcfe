/*
 * Runs the superclass getData hook, then builds IRetrofit's getPddLink request from the same map
 * and enqueues it in one expression with setListener()'s callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class getPddLinkPresenter extends BasePresenter<BaseBean> {

    public getPddLinkPresenter(NetWorkListener listener) {
        super(listener);
    }
    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getPddLink(map).enqueue(setListener());
    }
}
