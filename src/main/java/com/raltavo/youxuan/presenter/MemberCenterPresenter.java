/*
 * Requests the member center data through getMemberCenter using the caller's map, and passes the
 * MemberCenterBean or the error text to the inherited listener. Both callbacks do nothing when the
 * listener is null.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberCenterBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberCenterPresenter extends BasePresenter {
    public MemberCenterPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }


    /**
     * The request is asynchronous, so several calls can be in flight at once, each reporting to
     * the same listener.
     */
    public void getMemberCenter(HashMap<String, Object> map) {
        Call<MemberCenterBean> memberCenter = iRetrofit.getMemberCenter(map);
        memberCenter.enqueue(new RetriftCallBack<MemberCenterBean>() {
            @Override
            public void onSucess(MemberCenterBean memberCenterBean) {
                if (listener != null) {
                    listener.Sucess(memberCenterBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // The message is passed on unchanged, so Fail can receive null here, while the
                    // other presenters in this package pass the text "null".
                    listener.Fail(message);
                }
            }
        });
    }
}
