/*
 * Runs the parent getData, then sends the caller's map to the getSplash endpoint, delivering the
 * BaseBean outcome through the setListener callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class SplashPresenter extends BasePresenter<BaseBean> {
    public SplashPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getSplash(map).enqueue(setListener());
    }
}
