/*
 * Fetches the main-dan banner data, a call that takes no parameters, and relays the BannerBean or
 * error through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BannerBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class BannerMainDanPresenter extends BasePresenter<BannerBean>{


    public BannerMainDanPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        // The map must be non-null, because the base method writes the token into it even though
        // getMainDan sends nothing.
        super.getData(map);
        iRetrofit.getMainDan().enqueue(setListener());
    }
}
