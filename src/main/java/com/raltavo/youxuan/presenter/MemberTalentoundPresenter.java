/*
 * Sends the caller's map to the member talent bound endpoint and hands the resulting
 * MemberBoundBean, or the error text, to the listener kept by BasePresenter. Nothing is returned
 * directly; getNewsBound only enqueues the call.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberBoundBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberTalentoundPresenter extends BasePresenter {
    public MemberTalentoundPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getNewsBound(HashMap<String, Object> map) {
        Call<MemberBoundBean> call = iRetrofit.getMemberTalentBound(map);
        call.enqueue(new RetriftCallBack<MemberBoundBean>() {
            @Override
            public void onSucess(MemberBoundBean memberBoundBean) {
                if (listener != null) {
                    listener.Sucess(memberBoundBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // With a null listener both callbacks drop the outcome without any effect.
                    listener.Fail("" + message);
                }
            }
        });

    }
}
