/*
 * Runs the superclass getData hook with the caller's map, then enqueues IRetrofit's parameterless
 * getTaoBaoLabel request with setListener()'s callback, so the map never reaches that request.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class TaoBaoLabelPresenter extends BasePresenter{
    public TaoBaoLabelPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call ric = iRetrofit.getTaoBaoLabel();
        ric.enqueue(setListener());
    }
}
