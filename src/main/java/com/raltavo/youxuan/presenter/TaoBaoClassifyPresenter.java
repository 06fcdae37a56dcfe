/*
 * Runs the parent getData, then passes the caller's map to getTaoClassify and lets the setListener
 * callback report the outcome.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class TaoBaoClassifyPresenter extends BasePresenter {
    public TaoBaoClassifyPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        iRetrofit.getTaoClassify(map).enqueue(setListener());
    }
}
