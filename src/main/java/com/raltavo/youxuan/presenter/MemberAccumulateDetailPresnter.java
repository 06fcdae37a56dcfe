/*
 * Sends the caller's parameter map through getAcculateDetail and reports the result to the
 * NetWorkListener held by BasePresenter. The request runs asynchronously: a parsed
 * MemberAccumulateDetailBean goes to Sucess, and an error text goes to Fail.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberAccumulateDetailBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberAccumulateDetailPresnter extends BasePresenter {
    public MemberAccumulateDetailPresnter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getDetail(HashMap<String, Object> map) {
        Call<MemberAccumulateDetailBean> acculateDetail = iRetrofit.getAcculateDetail(map);
        acculateDetail.enqueue(new RetriftCallBack<MemberAccumulateDetailBean>() {
            @Override
            public void onSucess(MemberAccumulateDetailBean memberAccumulateDetailBean) {
                // With a null listener the result is dropped, and no error is raised.
                if (listener != null) {
                    listener.Sucess(memberAccumulateDetailBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // Concatenating with "" turns a null message into the text "null", so Fail
                    // never receives a null reference.
                    listener.Fail("" + message);
                }
            }
        });
    }
}
