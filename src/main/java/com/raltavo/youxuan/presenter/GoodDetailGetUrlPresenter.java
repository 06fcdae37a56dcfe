/*
 * Requests the goods detail URL through the injected IRetrofit with the caller's map. It hands the
 * GoodDetailUrlBean or the error message to the listener when one is set.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class GoodDetailGetUrlPresenter extends BasePresenter {

    public GoodDetailGetUrlPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    /**
     * Nothing is added to the map here, so any token must already be in it; the reply arrives
     * later through the callback below.
     */
    public void getGoodDetailUrl(HashMap<String, Object> hashMap) {
        Call<GoodDetailUrlBean> goodDetailUrl = iRetrofit.getGoodDetailUrl(hashMap);
        goodDetailUrl.enqueue(new RetriftCallBack<GoodDetailUrlBean>() {
            @Override
            public void onSucess(GoodDetailUrlBean goodDetailUrlBean) {
                if (listener!=null){
                    listener.Sucess(goodDetailUrlBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener!=null){
                    listener.Fail(message);
                }
            }
        });

    }
}
