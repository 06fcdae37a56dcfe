/*
 * Requests free-activity data with the caller's map plus the token, and relays the FreeActivtyBean
 * result or error message through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.FreeActivtyBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class FreeActivtyPresenter extends BasePresenter<FreeActivtyBean> {

    public FreeActivtyPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getFreeActivity(map).enqueue(setListener());
    }
}
