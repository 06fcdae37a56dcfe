/*
 * getCash sends the caller's map through getCashList and forwards the MemberCashBean, or an error
 * text, to the inherited listener. The call is enqueued, so getCash returns before any result and
 * the listener is called back later.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberCashBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberGetCashPresenter extends BasePresenter {
    public MemberGetCashPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getCash(HashMap<String, Object> map) {
        Call<MemberCashBean> cashList = iRetrofit.getCashList(map);
        cashList.enqueue(new RetriftCallBack<MemberCashBean>() {
            @Override
            public void onSucess(MemberCashBean memberCashBean) {
                // The null check lets this presenter exist without a listener; results are then
                // discarded.
                if (listener != null) {
                    listener.Sucess(memberCashBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // Concatenation with "" turns a null message into "null".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
