/*
 * Runs the parent getData, then sends the caller's map to the getBanner endpoint and reports
 * through the callback from setListener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class TaoBaoBannerPresenter extends BasePresenter {
    public TaoBaoBannerPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        iRetrofit.getBanner(map).enqueue(setListener());
    }
}
