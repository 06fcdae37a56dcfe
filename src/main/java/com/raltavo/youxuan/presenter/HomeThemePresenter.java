/*
 * Fetches home theme data with getHomeTheme, which takes no parameters, and relays the BaseBean or
 * the error through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class HomeThemePresenter extends BasePresenter<BaseBean>{

    public HomeThemePresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        // A null map is allowed: the token step is skipped, and the request does not depend on the
        // map.
        if(map!=null){
            super.getData(map);
        }
        iRetrofit.getHomeTheme().enqueue(setListener());
    }
}
