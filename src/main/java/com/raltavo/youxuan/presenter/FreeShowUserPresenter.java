/*
 * Calls getFreeShowUser, which takes no parameters, and relays the FreeShowUserBean or error
 * through the base callback; the map must be non-null.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.freedaily.bean.FreeShowUserBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class FreeShowUserPresenter extends BasePresenter<FreeShowUserBean>{
    public FreeShowUserPresenter(NetWorkListener listener) {
        super(listener);
    }
    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getFreeShowUser().enqueue(setListener());
    }
}
