/*
 * Loads new-gift data for the map given to getData and passes the NewGiftBean or error text to the
 * listener. The parent getData runs first, then the request is enqueued asynchronously.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.NewGiftBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.Map;

import retrofit2.Call;

public class NewGiftPresenter extends BasePresenter<NewGiftBean> {
    public NewGiftPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        Call<NewGiftBean> call = iRetrofit.newGift(map);
        call.enqueue(new RetriftCallBack<NewGiftBean>() {
            @Override
            public void onSucess(NewGiftBean newGiftBean) {
                if (listener != null) {
                    listener.Sucess(newGiftBean);
                }
            }

            @Override
            public void onError(String message) {
                // The failure message is always delivered as a String, with null becoming "null".
                listener.Fail("" + message);
            }
        });
    }
}
