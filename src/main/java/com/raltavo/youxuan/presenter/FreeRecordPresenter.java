/*
 * Calls getFreeRecord with the caller's map after the token is added, then relays the
 * FreeRecordBean result or the error message through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.freedaily.bean.FreeRecordBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class FreeRecordPresenter extends BasePresenter<FreeRecordBean>{

    public FreeRecordPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getFreeRecord(map).enqueue(setListener());
    }
}
