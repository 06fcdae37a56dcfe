/*
 * Runs the superclass getData hook, then enqueues IRetrofit's getGift request, typed as
 * Call<GoodDetailUrlBean>, with the string-keyed map and the callback from setListener().
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class getGiftPresenter extends BasePresenter<BaseBean> {
    public getGiftPresenter(NetWorkListener listener) {
        super(listener);
    }
    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        Call<GoodDetailUrlBean> gift = iRetrofit.getGift(map);
        gift.enqueue(setListener());
    }
}
