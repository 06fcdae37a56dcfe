/*
 * Fetches the person-info record for a token and hands its entity part to a NetWorkListener. The
 * constructor takes the IRetrofit service from the caller instead of building one. getAddress puts
 * the token under the "token" key, enqueues getPersionInfo, and the reply comes back through
 * RetriftCallBack's onSucess or onError.
 */
package com.raltavo.youxuan.presenter;

import android.content.Context;

import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class getAddressPresenter {
    private IRetrofit iRetrofit;
    private NetWorkListener getAddressListener;
    private Context context;

    public getAddressPresenter(NetWorkListener getAddressListener,IRetrofit iRetrofit) {
        this.iRetrofit=iRetrofit;
        this.getAddressListener=getAddressListener;
    }
    public void getAddress(String token){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",""+token);
        Call<PersionInfoBean> persionCenter = iRetrofit.getPersionInfo(map);
        persionCenter.enqueue(new RetriftCallBack<PersionInfoBean>() {
            @Override
            public void onSucess(PersionInfoBean persionInfoBean) {
                    // A success is dropped when no listener was given; otherwise only getEntity(),
                    // not the whole bean, reaches Sucess.
                    if (getAddressListener!=null){
                        PersionInfoBean.EntityBean  bean = persionInfoBean.getEntity();
                        getAddressListener.Sucess(bean);
                    }
            }
            @Override
            public void onError(String message) {
                getAddressListener.Fail(""+message);
            }
        });
    }
}
