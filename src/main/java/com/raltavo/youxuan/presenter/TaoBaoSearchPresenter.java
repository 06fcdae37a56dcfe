/*
 * Runs the superclass getData hook with the caller's map, then sends that map through IRetrofit's
 * getTaoSearch request and enqueues it asynchronously with the callback from setListener().
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class TaoBaoSearchPresenter extends BasePresenter {
    public TaoBaoSearchPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call ric = iRetrofit.getTaoSearch(map);
        ric.enqueue(setListener());
    }
}
