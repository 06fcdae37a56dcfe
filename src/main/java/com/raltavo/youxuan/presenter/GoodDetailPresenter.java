/*
 * Loads goods detail through the injected IRetrofit using the caller's map, and passes the whole
 * GoodsDetailBean or the error text to the listener when one is set.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.GoodsDetailBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class GoodDetailPresenter extends BasePresenter {
    public GoodDetailPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    /**
     * The map is sent unchanged, so the caller supplies any token and goods parameters.
     */
    public void getGoodDetail(HashMap<String, Object> hashMap) {
        Call<GoodsDetailBean> goodsDetail = iRetrofit.getGoodsDetail(hashMap);
        goodsDetail.enqueue(new RetriftCallBack<GoodsDetailBean>() {
            @Override
            public void onSucess(GoodsDetailBean goodsDetailBean) {
                if (listener!=null){
                    listener.Sucess(goodsDetailBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener!=null) {
                    // A null message reaches the listener as the text null.
                    listener.Fail(""+message);
                }
            }
        });
    }
}
