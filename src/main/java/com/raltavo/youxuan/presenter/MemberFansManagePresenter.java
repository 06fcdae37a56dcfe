/*
 * Runs the base getData step first, then enqueues getFansManage with the map and the callback that
 * setListener returns.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class MemberFansManagePresenter extends BasePresenter {

    public MemberFansManagePresenter(NetWorkListener listener) {
        super(listener);
    }


    @Override
    public void getData(Map map) {
        super.getData(map);
        iRetrofit.getFansManage(map).enqueue(setListener());
    }
}
