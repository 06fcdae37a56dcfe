/*
 * Runs the parent getData, then sends the caller's map to the getCommunity endpoint and delivers
 * the ReceiveCommunityBean outcome through the callback built by setListener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.ReceiveCommunityBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class ReceiveCommunityPresenter extends BasePresenter<ReceiveCommunityBean> {
    public ReceiveCommunityPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getCommunity(map).enqueue(setListener());
    }
}
