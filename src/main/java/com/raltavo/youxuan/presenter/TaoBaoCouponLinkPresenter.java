/*
 * Runs the parent getData, then requests a coupon link via getTaoCouponLink with the caller's map,
 * reporting through setListener's callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class TaoBaoCouponLinkPresenter extends BasePresenter {
    public TaoBaoCouponLinkPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        iRetrofit.getTaoCouponLink(map).enqueue(setListener());
    }

}
