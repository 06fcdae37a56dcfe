/*
 * Typed on FreeEveryDayBean; its getData only puts the token into the caller's map through the
 * base method, which changes that map in place.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.freedaily.bean.FreeEveryDayBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class FreeEveryDayPresenter extends BasePresenter<FreeEveryDayBean> {

    public FreeEveryDayPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
    }
}
