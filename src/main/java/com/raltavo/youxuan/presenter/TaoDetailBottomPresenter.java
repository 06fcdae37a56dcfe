/*
 * Only forwards the map to the superclass getData hook; unlike the sibling presenters, it builds
 * and enqueues no request of its own.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class TaoDetailBottomPresenter extends BasePresenter {
    public TaoDetailBottomPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
    }
}
