/*
 * Runs the superclass getData hook with the caller's map, then enqueues IRetrofit's parameterless
 * getTaoBaoTheme request with setListener()'s callback, so the map never reaches that request.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class TaoBaoThemePresenter extends BasePresenter {
    public TaoBaoThemePresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call ric = iRetrofit.getTaoBaoTheme();
        ric.enqueue(setListener());
    }
}
