/*
 * Runs the parent getData, then enqueues the getRushBean request with the caller's map, letting
 * the shared callback from setListener deliver the RushBuyBean or failure.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.RushBuyBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class RushBuyPresenter extends BasePresenter<RushBuyBean> {
    public RushBuyPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        Call<RushBuyBean> call = iRetrofit.getRushBean(map);
        call.enqueue(setListener());
    }
}
