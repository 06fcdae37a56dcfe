/*
 * Requests the plus list through the IRetrofit handed to the constructor and relays the parsed
 * MemberPlusListBean, or the error text, to the listener kept by BasePresenter. The request is
 * enqueued, so results arrive later through RetriftCallBack.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberPlusListPresenter extends BasePresenter {
    public MemberPlusListPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getPlusList(HashMap<String, Object> map) {
        Call<MemberPlusListBean> call = iRetrofit.getPlusList(map);
        call.enqueue(new RetriftCallBack<MemberPlusListBean>() {
            @Override
            public void onSucess(MemberPlusListBean memberPlusListBean) {
                if (listener != null) {
                    listener.Sucess(memberPlusListBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // Prefixing with "" means a null message reaches the listener as the text
                    // "null".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
