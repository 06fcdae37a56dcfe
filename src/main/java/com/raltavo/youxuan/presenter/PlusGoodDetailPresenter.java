/*
 * Loads plus goods detail data using the caller's map and relays the MemberPlusGoodDetailBean or
 * error text to the listener kept by BasePresenter. getGood only enqueues the request; the
 * listener receives the outcome asynchronously.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberPlusGoodDetailBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class PlusGoodDetailPresenter extends BasePresenter {
    public PlusGoodDetailPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getGood(HashMap<String, Object> map) {
        // Whatever identifies the goods must already be in the map; nothing is added here.
        Call<MemberPlusGoodDetailBean> call = iRetrofit.getPlusGoodDetail(map);
        call.enqueue(new RetriftCallBack<MemberPlusGoodDetailBean>() {
            @Override
            public void onSucess(MemberPlusGoodDetailBean memberPlusGoodDetailBean) {
                if (listener != null) {
                    listener.Sucess(memberPlusGoodDetailBean);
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
