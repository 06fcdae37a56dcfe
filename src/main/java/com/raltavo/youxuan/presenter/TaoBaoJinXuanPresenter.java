/*
 * Runs the superclass getData hook with the caller's map, then sends that map through IRetrofit's
 * getTaoJinXuan request and enqueues it asynchronously with the callback from setListener().
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class TaoBaoJinXuanPresenter extends BasePresenter {
    public TaoBaoJinXuanPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call ric = iRetrofit.getTaoJinXuan(map);
        ric.enqueue(setListener());
    }
}
