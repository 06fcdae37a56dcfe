/*
 * getCode asks getPlusMemberCode with the caller's map and hands the MemberGetCodeBean, or an
 * error text, to the listener kept by BasePresenter. The request runs asynchronously, and each
 * outcome is delivered only when a listener is set.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberGetCodeBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberGetCodePresenter extends BasePresenter {
    public MemberGetCodePresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    /**
     * Each call starts its own request; repeated calls are not merged, so the listener may be
     * called once for each of them.
     */
    public void getCode(HashMap<String, Object> map) {
        Call<MemberGetCodeBean> plusMemberCode = iRetrofit.getPlusMemberCode(map);
        plusMemberCode.enqueue(new RetriftCallBack<MemberGetCodeBean>() {
            @Override
            public void onSucess(MemberGetCodeBean memberGetCodeBean) {
                if (listener != null) {
                    listener.Sucess(memberGetCodeBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // Because of the "" prefix, a null message reaches Fail as the string "null".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
