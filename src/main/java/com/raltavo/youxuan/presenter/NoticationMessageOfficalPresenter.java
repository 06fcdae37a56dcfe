/*
 * Requests the official announcement list with the caller's map and forwards the MessageBean or
 * error text to the listener. It shares the MessageBean type with NoticationMessagePresenter but
 * calls getOfficialAnnounceList instead of getMessageList.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.MessageBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class NoticationMessageOfficalPresenter extends BasePresenter {
    public NoticationMessageOfficalPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getMessage(HashMap<String, Object> map) {
        // The map is forwarded untouched, so the caller must supply every parameter the endpoint
        // expects.
        Call<MessageBean> call = iRetrofit.getOfficialAnnounceList(map);
        call.enqueue(new RetriftCallBack<MessageBean>() {
            @Override
            public void onSucess(MessageBean messageBean) {
                if (listener != null) {
                    listener.Sucess(messageBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    listener.Fail("" + message);
                }
            }
        });
    }
}
