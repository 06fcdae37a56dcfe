/*
 * Runs the superclass getData hook, then enqueues IRetrofit's getCash request with setListener()'s
 * callback. One constructor hands a caller-supplied IRetrofit to the superclass; the other passes
 * only the listener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;

import java.util.Map;

import retrofit2.Call;

public class getWeChatMoneyPresenter  extends BasePresenter{
    public getWeChatMoneyPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public getWeChatMoneyPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call ric = iRetrofit.getCash(map);
        ric.enqueue(setListener());
    }
}
