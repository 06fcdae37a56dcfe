/*
 * Fetches user info for a token and passes only the entity part of PersionInfoBean to the
 * listener, and only when the response reports success. It holds its own listener and IRetrofit
 * instead of extending BasePresenter.
 */
package com.raltavo.youxuan.presenter;

import android.content.Context;

import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class PersionCenterPresenter {
    private NetWorkListener getAddressListener;
    private Context context;
    private IRetrofit iRetrofit;

    public PersionCenterPresenter(NetWorkListener getAddressListener, IRetrofit iRetrofit) {
        this.iRetrofit = iRetrofit;
        this.getAddressListener = getAddressListener;
    }

    public void getAddress(String token) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A null token leaves the map empty rather than storing a null value under "token".
        if (token != null) {
            hashMap.put("token", token);
        }
        Call<PersionInfoBean> call = iRetrofit.getPersionInfo(hashMap);
        call.enqueue(new RetriftCallBack<PersionInfoBean>() {
            @Override
            public void onSucess(PersionInfoBean persionInfoBean) {
                // When isSuccess is false the listener hears nothing, neither Sucess nor Fail.
                if (persionInfoBean.isSuccess()) {
                    PersionInfoBean.EntityBean userExpand = persionInfoBean.getEntity();
                    getAddressListener.Sucess(userExpand);
                }
            }

            @Override
            public void onError(String message) {
                getAddressListener.Fail("" + message);
            }
        });

    }
}
