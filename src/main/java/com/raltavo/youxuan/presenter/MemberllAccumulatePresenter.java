/*
 * Fetches accumulated member data through the injected IRetrofit, passing the caller's map as
 * request parameters, and forwards the MemberllAccumulateBean or error text to the listener. Each
 * call to getMemberllAccumulate issues one asynchronous request with no caching or deduplication.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberllAccumulateBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberllAccumulatePresenter extends BasePresenter {
    public MemberllAccumulatePresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getMemberllAccumulate(HashMap<String, Object> map) {
        Call<MemberllAccumulateBean> call = iRetrofit.getAccumulate(map);
        call.enqueue(new RetriftCallBack<MemberllAccumulateBean>() {
            @Override
            public void onSucess(MemberllAccumulateBean memberllAccumulateBean) {
                if (listener != null) {
                    listener.Sucess(memberllAccumulateBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // Error text is forced to a String, so null arrives as "null".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
