/*
 * Sends the caller's map through addCart and hands the CollectionBean reply, or an error text, to
 * the inherited listener. The map is passed on as given; its keys and values are not checked here.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberAddGoodToCartPresenter extends BasePresenter {

    public MemberAddGoodToCartPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void addToCart(HashMap<String, Object> map) {
        // The call is enqueued, so addToCart returns at once and the listener hears back later,
        // once per request.
        Call<CollectionBean> collectionBeanCall = iRetrofit.addCart(map);
        collectionBeanCall.enqueue(new RetriftCallBack<CollectionBean>() {
            @Override
            public void onSucess(CollectionBean collectionBean) {
                if (listener != null) {
                    listener.Sucess(collectionBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // A null message reaches Fail as the string "null", because of the "" prefix.
                    listener.Fail("" + message);
                }
            }
        });
    }
}
