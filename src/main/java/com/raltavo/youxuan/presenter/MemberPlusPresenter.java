/*
 * Enqueues a plus goods list request with the caller's parameter map and forwards the
 * MemberPlusBean or error text to the shared listener once the asynchronous call completes.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberPlusPresenter extends BasePresenter {
    public MemberPlusPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getPlus(HashMap<String, Object> map) {
        Call<MemberPlusBean> call = iRetrofit.getPlusGoodsList(map);
        call.enqueue(new RetriftCallBack<MemberPlusBean>() {
            @Override
            public void onSucess(MemberPlusBean memberPlusBean) {
                // The listener is checked in each callback because the response arrives after
                // getPlus has already returned.
                if (listener != null) {
                    listener.Sucess(memberPlusBean);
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
