/*
 * getMoneyBound sends the caller's map through getMemberMoneyBound and forwards the
 * MemberBoundBean, or an error text, to the listener held by BasePresenter. It shares its bean
 * type with getNewsBound in MemberNewBoundPresenter, so one screen can parse both replies the same
 * way.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberBoundBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberMoneyBoundPresenter extends BasePresenter {
    public MemberMoneyBoundPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getMoneyBound(HashMap<String, Object> map) {
        // The call is only enqueued here; the outcome comes back later through the callbacks.
        Call<MemberBoundBean> memberNewBound = iRetrofit.getMemberMoneyBound(map);
        memberNewBound.enqueue(new RetriftCallBack<MemberBoundBean>() {
            @Override
            public void onSucess(MemberBoundBean memberBoundBean) {
                if (listener != null) {
                    listener.Sucess(memberBoundBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // A null message arrives as the text "null" because it is concatenated with
                    // "".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
