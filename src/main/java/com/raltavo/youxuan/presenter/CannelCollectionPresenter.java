/*
 * Sends a cancel-collection request through the injected IRetrofit and hands the
 * CancelCollectionBean or the error text to the listener. It skips both when no listener is set.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class CannelCollectionPresenter extends BasePresenter {

    public CannelCollectionPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }


    /**
     * The map goes out unchanged; getData is not used here, so the caller must put any token in
     * itself.
     */
    public void cancelCollection(HashMap<String, Object> hashMap) {
        Call<CancelCollectionBean> collectionBeanCall = iRetrofit.cancelCollection(hashMap);
        collectionBeanCall.enqueue(new RetriftCallBack<CancelCollectionBean>() {
            @Override
            public void onSucess(CancelCollectionBean collectionBean) {
                if (listener!=null){
                    listener.Sucess(collectionBean);
                }

            }

            @Override
            public void onError(String message) {
                if (listener!=null){
                    // The empty-string prefix makes the argument a String, and a null message
                    // becomes the text null.
                    listener.Fail(""+message);
                }

            }
        });
    }
}
