/*
 * Runs the superclass getData hook with the caller's map, then sends that map through IRetrofit's
 * getFansManageDetail request and enqueues it asynchronously with setListener()'s callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class UserChoicePresenter extends BasePresenter {

    public UserChoicePresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call ric = iRetrofit.getFansManageDetail(map);
        ric.enqueue(setListener());
    }
}
