/*
 * getNewsBound sends the caller's map through getMemberNewBound and forwards the MemberBoundBean,
 * or an error text, to the listener held by BasePresenter. It uses the same bean type as
 * MemberMoneyBoundPresenter, but a different endpoint.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberBoundBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberNewBoundPresenter extends BasePresenter {
    public MemberNewBoundPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getNewsBound(HashMap<String, Object> map) {
        // Enqueueing makes the request asynchronous, so getNewsBound returns before the server
        // replies.
        Call<MemberBoundBean> memberNewBound = iRetrofit.getMemberNewBound(map);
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
                    // A null error text reaches Fail as "null" because of the "" prefix.
                    listener.Fail("" + message);
                }
            }
        });
    }
}
