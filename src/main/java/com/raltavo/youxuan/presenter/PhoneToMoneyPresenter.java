/*
 * Runs the parent getData, then sends the caller's map to the phoneToMoney endpoint and reports
 * the outcome through the callback from setListener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class PhoneToMoneyPresenter extends BasePresenter {
    public PhoneToMoneyPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        iRetrofit.phoneToMoney(map).enqueue(setListener());
    }
}
