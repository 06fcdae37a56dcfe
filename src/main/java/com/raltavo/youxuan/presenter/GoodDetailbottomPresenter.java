/*
 * Loads the lower section of the goods detail through the injected IRetrofit, using the caller's
 * map as the request parameters. It passes the GoodDetailBottomBean or the error text to the
 * listener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.GoodDetailBottomBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class GoodDetailbottomPresenter extends BasePresenter {

    public GoodDetailbottomPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }


    /**
     * The map is sent as given, without the base getData, so any token must already be in it; the
     * result arrives asynchronously.
     */
    public void getGoodDetailBottom(HashMap<String, Object> hashMap) {
        Call<GoodDetailBottomBean> goodDetailBottom = iRetrofit.getGoodDetailBottom(hashMap);
        goodDetailBottom.enqueue(new RetriftCallBack<GoodDetailBottomBean>() {
            @Override
            public void onSucess(GoodDetailBottomBean goodDetailBottomBean) {
                if (listener!=null){
                    listener.Sucess(goodDetailBottomBean);
                }
            }

            @Override
            public void onError(String message) {
                listener.Fail(""+message);
            }
        });
    }
}
