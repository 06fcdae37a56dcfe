/*
 * Runs the parent getData, then calls getPersionBanner, which takes no parameters, so the map
 * given here is not sent; results arrive through the setListener callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class PersionBannerPresenter extends BasePresenter {
    public PersionBannerPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        iRetrofit.getPersionBanner().enqueue(setListener());
    }
}
